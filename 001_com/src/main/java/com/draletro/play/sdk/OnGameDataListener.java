/*
 * Single-method listener receiving the game's bytes as an unparsed array.
 */
package com.draletro.play.sdk;

/**
 * Receives data that the game sends to the app.
 */
public interface OnGameDataListener {
    void onGameData(byte[] data);
}
