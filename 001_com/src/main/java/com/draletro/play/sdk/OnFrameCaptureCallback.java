/*
 * Single-method callback taking an Android Bitmap produced for a captureFrame request.
 */
package com.draletro.play.sdk;

import android.graphics.Bitmap;

/**
 * Answers captureFrame with the frame, null when none could be taken.
 */
public interface OnFrameCaptureCallback {
    void onFrameCapture(Bitmap frame);
}
