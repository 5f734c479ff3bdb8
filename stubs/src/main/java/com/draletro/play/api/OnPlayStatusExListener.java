/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Receives extended status events of the session.
 */
public interface OnPlayStatusExListener {
    void onStatusEx(int status, int value, String msg);
}
