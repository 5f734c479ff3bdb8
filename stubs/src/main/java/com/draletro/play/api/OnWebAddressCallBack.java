/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Answers a web address request.
 */
public interface OnWebAddressCallBack {
    void onWebAddress(int code, String address);
}
