/*
 * Callback with a result code and the bytes read for a getFileData request.
 */
package com.draletro.play.sdk;

/**
 * Answers getFileData with the file's content.
 */
public interface OnFileDataCallBack {
    void onFileData(int code, byte[] data);
}
