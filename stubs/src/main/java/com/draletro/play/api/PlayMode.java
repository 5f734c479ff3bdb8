/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * How the user joins a session: playing or watching.
 */
public enum PlayMode {
    PLAY,
    WATCH
}
