/*
 * Callback with a code and a message; in SdkProxyTest, getScreenShotFile gives the file path, such
 * as /d/tag.png.
 */
package com.draletro.play.sdk;

/**
 * Answers getScreenShotFile.
 */
public interface OnResultCallBack {
    void onResult(int code, String msg);
}
