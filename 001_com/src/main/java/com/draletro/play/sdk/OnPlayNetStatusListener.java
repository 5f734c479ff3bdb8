/*
 * Listener receiving a NetStatusInfo filled from the core SDK's own copy.
 */
package com.draletro.play.sdk;

/**
 * Receives the network state of the stream.
 */
public interface OnPlayNetStatusListener {
    void onNetStatus(NetStatusInfo info);
}
