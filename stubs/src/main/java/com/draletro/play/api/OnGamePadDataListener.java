/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Receives game pad data sent back from the cloud.
 */
public interface OnGamePadDataListener {
    void onGamePadData(byte[] data);
}
