/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Told when the session is released.
 */
public interface OnPlayReleasedListener {
    void onReleased(int code, int extra, boolean active, String msg);
}
