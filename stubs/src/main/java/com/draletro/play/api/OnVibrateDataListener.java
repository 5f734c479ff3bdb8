/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Receives the game's vibration requests.
 */
public interface OnVibrateDataListener {
    void onVibrateData(int strength, long durationMs);
}
