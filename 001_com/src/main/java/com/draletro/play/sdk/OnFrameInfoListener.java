/*
 * Listener receiving a frame time in milliseconds together with a text description.
 */
package com.draletro.play.sdk;

/**
 * Receives timing information of each frame.
 */
public interface OnFrameInfoListener {
    void onFrameMsInfo(long frameMs, String info);
}
