/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

import android.graphics.Bitmap;

/**
 * Answers startScreenshot with the picture, null when none could be taken.
 */
public interface OnScreenshotCallBack {
    void onScreenshot(Bitmap bitmap);
}
