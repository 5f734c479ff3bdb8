/*
 * Chosen per listener when setOnStreamDataListener or setOnAudioDataListener is called.
 */
package com.draletro.play.sdk;

/**
 * Whether stream or audio data handed to a listener is also rendered or played by the SDK.
 */
public enum EDataScene {
    WITH_RENDER,
    WITHOUT_RENDER
}
