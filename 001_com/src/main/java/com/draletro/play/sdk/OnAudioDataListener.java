/*
 * Callback receiving raw audio bytes together with their sample rate and channel count.
 */
package com.draletro.play.sdk;

/**
 * Receives decoded PCM audio.
 */
public interface OnAudioDataListener {
    void onAudioData(byte[] data, int sampleRate, int channels);
}
