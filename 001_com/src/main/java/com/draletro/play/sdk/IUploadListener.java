/*
 * Single-method callback carrying a result code and a message after a log upload.
 */
package com.draletro.play.sdk;

/**
 * Answers uploadLocalLog.
 */
public interface IUploadListener {
    void onUpload(int code, String msg);
}
