/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Receives timing information of each frame.
 */
public interface OnFrameInfoListener {
    void onFrameMsInfo(long frameMs, String info);
}
