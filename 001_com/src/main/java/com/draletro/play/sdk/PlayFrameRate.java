/*
 * Two rates; getFrameRate answers F60 when the SDK is not ready.
 */
package com.draletro.play.sdk;

/**
 * Frame rate of the stream.
 */
public enum PlayFrameRate {
    F30,
    F60
}
