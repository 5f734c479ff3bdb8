/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.core.common.upload;

/**
 * Answers uploadLocalLog.
 */
public interface IUploadListener {
    void onUpload(int code, String msg);
}
