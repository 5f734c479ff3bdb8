/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Told when a frame has been rendered.
 */
public interface OnFrameRenderedListener {
    void onFrameRendered(long timestampMs);
}
