/*
 * Listener with a status, three integer arguments and a message; several may be registered at
 * once.
 */
package com.draletro.play.sdk;

/**
 * Receives status events of the session.
 */
public interface OnPlayStatusListener {
    void onStatus(int status, int arg1, int arg2, int arg3, String msg);
}
