/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Answers getFileData with the file's content.
 */
public interface OnFileDataCallBack {
    void onFileData(int code, byte[] data);
}
