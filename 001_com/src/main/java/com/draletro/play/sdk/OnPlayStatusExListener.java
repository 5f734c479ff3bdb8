/*
 * Listener with status, value and message; getVolumeAsync answers through it as status 1.
 */
package com.draletro.play.sdk;

/**
 * Receives extended status events of the session.
 */
public interface OnPlayStatusExListener {
    void onStatusEx(int status, int value, String msg);
}
