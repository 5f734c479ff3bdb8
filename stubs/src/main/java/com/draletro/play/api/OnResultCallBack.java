/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Answers getScreenShotFile.
 */
public interface OnResultCallBack {
    void onResult(int code, String msg);
}
