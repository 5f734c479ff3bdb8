/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Told when the stream parameters change.
 */
public interface OnPlayStreamParamsListener {
    void onParamsUpdate(String params);
}
