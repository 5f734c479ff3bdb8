/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Receives decoded PCM audio.
 */
public interface OnAudioDataListener {
    void onAudioData(byte[] data, int sampleRate, int channels);
}
