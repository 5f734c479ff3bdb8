/*
 * Single-method listener taking a millisecond timestamp for each rendered frame.
 */
package com.draletro.play.sdk;

/**
 * Told when a frame has been rendered.
 */
public interface OnFrameRenderedListener {
    void onFrameRendered(long timestampMs);
}
