/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Told when the stream is ready to play.
 */
public interface OnPlayPreparedListener {
    void onPrepared();
}
