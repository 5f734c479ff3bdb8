/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Receives errors of the session.
 */
public interface OnPlayErrorListener {
    void onError(int code, int extra, String msg);
}
