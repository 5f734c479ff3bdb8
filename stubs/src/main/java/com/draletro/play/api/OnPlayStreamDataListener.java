/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

import io.xrouter.JavaI420Buffer;

/**
 * Receives each decoded I420 frame.
 */
public interface OnPlayStreamDataListener {
    void onStreamData(JavaI420Buffer buffer, int width, int height);
}
