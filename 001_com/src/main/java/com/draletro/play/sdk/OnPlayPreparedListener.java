/*
 * No-argument listener; in SdkProxyTest it fires when the core's startPlay runs.
 */
package com.draletro.play.sdk;

/**
 * Told when the stream is ready to play.
 */
public interface OnPlayPreparedListener {
    void onPrepared();
}
