/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Answers updateBaseInfo.
 */
public interface BaseCallBack {
    void onResult(int code, String msg);
}
