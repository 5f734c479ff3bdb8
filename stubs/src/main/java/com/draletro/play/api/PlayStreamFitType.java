/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * How the stream picture fits into the play view.
 */
public enum PlayStreamFitType {
    FIT,
    FILL,
    STRETCH
}
