/*
 * Listener with a code, an extra integer, a boolean active flag and a message.
 */
package com.draletro.play.sdk;

/**
 * Told when the session is released.
 */
public interface OnPlayReleasedListener {
    void onReleased(int code, int extra, boolean active, String msg);
}
