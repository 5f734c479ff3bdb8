/*
 * Listener receiving raw bytes; SdkProxyTest shows the array length reaching the app unchanged.
 */
package com.draletro.play.sdk;

/**
 * Receives game pad data sent back from the cloud.
 */
public interface OnGamePadDataListener {
    void onGamePadData(byte[] data);
}
