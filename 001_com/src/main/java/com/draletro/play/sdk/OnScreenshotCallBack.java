/*
 * Single-method callback taking an Android Bitmap produced for a startScreenshot request.
 */
package com.draletro.play.sdk;

import android.graphics.Bitmap;

/**
 * Answers startScreenshot with the picture, null when none could be taken.
 */
public interface OnScreenshotCallBack {
    void onScreenshot(Bitmap bitmap);
}
