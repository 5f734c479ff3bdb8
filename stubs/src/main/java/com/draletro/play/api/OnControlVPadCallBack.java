/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Answers a virtual pad request with the pad index.
 */
public interface OnControlVPadCallBack {
    void onControlVPad(int code, int vPadIndex);
}
