/*
 * Single-method completion callback with a result code and a message.
 */
package com.draletro.play.sdk;

/**
 * Answers setSessionTimeout once the settings are applied.
 */
public interface OnAsyncTaskCallback {
    void onComplete(int code, String msg);
}
