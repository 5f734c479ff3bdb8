/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Receives data that the game sends to the app.
 */
public interface OnGameDataListener {
    void onGameData(byte[] data);
}
