/*
 * Single-method listener; SdkProxyTest shows the core's stall value reaching the app unchanged.
 */
package com.draletro.play.sdk;

/**
 * Told when the stream stalls, with the stall time in ms.
 */
public interface OnCatonListener {
    void onCaton(long catonMs);
}
