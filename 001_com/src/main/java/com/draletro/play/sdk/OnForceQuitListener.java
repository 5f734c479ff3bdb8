/*
 * Listener taking a code and a message; SdkProxyTest shows the core's values arriving unchanged.
 */
package com.draletro.play.sdk;

/**
 * Told when the server ends the session.
 */
public interface OnForceQuitListener {
    void onForceQuit(int code, String msg);
}
