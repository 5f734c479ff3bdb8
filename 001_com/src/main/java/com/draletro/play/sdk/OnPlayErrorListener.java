/*
 * Listener taking an error code, an extra integer and a message.
 */
package com.draletro.play.sdk;

/**
 * Receives errors of the session.
 */
public interface OnPlayErrorListener {
    void onError(int code, int extra, String msg);
}
