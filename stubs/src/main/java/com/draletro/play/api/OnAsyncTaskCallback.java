/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Answers setSessionTimeout once the settings are applied.
 */
public interface OnAsyncTaskCallback {
    void onComplete(int code, String msg);
}
