/*
 * Three levels in ascending order; getBitRate answers MIDDLE when the SDK is not ready.
 */
package com.draletro.play.sdk;

/**
 * Logical bit rate level of the stream.
 */
public enum PlayBitRate {
    LOW,
    MIDDLE,
    HIGH
}
