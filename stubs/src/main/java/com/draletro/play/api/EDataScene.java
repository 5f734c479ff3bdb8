/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Whether stream or audio data handed to a listener is also rendered or played by the SDK.
 */
public enum EDataScene {
    WITH_RENDER,
    WITHOUT_RENDER
}
