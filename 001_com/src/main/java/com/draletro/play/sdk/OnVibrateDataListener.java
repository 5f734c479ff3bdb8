/*
 * Listener taking a vibration strength and its duration in milliseconds.
 */
package com.draletro.play.sdk;

/**
 * Receives the game's vibration requests.
 */
public interface OnVibrateDataListener {
    void onVibrateData(int strength, long durationMs);
}
