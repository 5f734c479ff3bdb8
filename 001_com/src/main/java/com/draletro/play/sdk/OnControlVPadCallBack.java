/*
 * Callback with a result code and the pad index that allocateControlVPad obtained.
 */
package com.draletro.play.sdk;

/**
 * Answers a virtual pad request with the pad index.
 */
public interface OnControlVPadCallBack {
    void onControlVPad(int code, int vPadIndex);
}
