/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

import android.graphics.Bitmap;

/**
 * Answers captureFrame with the frame, null when none could be taken.
 */
public interface OnFrameCaptureCallback {
    void onFrameCapture(Bitmap frame);
}
