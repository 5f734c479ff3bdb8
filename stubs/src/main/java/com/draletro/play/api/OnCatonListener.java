/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Told when the stream stalls, with the stall time in ms.
 */
public interface OnCatonListener {
    void onCaton(long catonMs);
}
