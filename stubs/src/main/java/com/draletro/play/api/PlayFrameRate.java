/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Frame rate of the stream.
 */
public enum PlayFrameRate {
    F30,
    F60
}
