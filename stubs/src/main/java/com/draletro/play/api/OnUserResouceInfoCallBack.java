/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Answers getAllUserResourceInfo.
 */
public interface OnUserResouceInfoCallBack {
    void onUserResourceInfo(String info);
}
