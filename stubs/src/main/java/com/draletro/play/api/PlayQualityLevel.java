/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Picture quality level of the stream.
 */
public enum PlayQualityLevel {
    SD,
    HD,
    FHD
}
