/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Told when the server ends the session.
 */
public interface OnForceQuitListener {
    void onForceQuit(int code, String msg);
}
