/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Logical bit rate level of the stream.
 */
public enum PlayBitRate {
    LOW,
    MIDDLE,
    HIGH
}
