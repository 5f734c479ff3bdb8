/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Receives the network state of the stream.
 */
public interface OnPlayNetStatusListener {
    void onNetStatus(NetStatusInfo info);
}
