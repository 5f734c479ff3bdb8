/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Screen orientation of the play view.
 */
public enum PlayOrientation {
    PORTRAIT,
    LANDSCAPE,
    AUTO
}
