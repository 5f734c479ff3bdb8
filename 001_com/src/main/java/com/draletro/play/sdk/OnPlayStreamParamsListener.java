/*
 * Listener given the new stream parameters as a single string.
 */
package com.draletro.play.sdk;

/**
 * Told when the stream parameters change.
 */
public interface OnPlayStreamParamsListener {
    void onParamsUpdate(String params);
}
