/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Receives status events of the session.
 */
public interface OnPlayStatusListener {
    void onStatus(int status, int arg1, int arg2, int arg3, String msg);
}
