/*
 * Callback with a result code and the address string produced by the request.
 */
package com.draletro.play.sdk;

/**
 * Answers a web address request.
 */
public interface OnWebAddressCallBack {
    void onWebAddress(int code, String address);
}
