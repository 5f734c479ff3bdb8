/*
 * Has a single method, so a lambda can serve as the callback.
 */
package com.draletro.play.sdk;

/**
 * Answers updateBaseInfo.
 */
public interface BaseCallBack {
    void onResult(int code, String msg);
}
