/*
 * Three quality levels; getQuality answers null when the SDK is not ready.
 */
package com.draletro.play.sdk;

/**
 * Picture quality level of the stream.
 */
public enum PlayQualityLevel {
    SD,
    HD,
    FHD
}
