/*
 * Two modes; setSupportPlayMode passes a list of them to the core, keeping the list's order.
 */
package com.draletro.play.sdk;

/**
 * How the user joins a session: playing or watching.
 */
public enum PlayMode {
    PLAY,
    WATCH
}
