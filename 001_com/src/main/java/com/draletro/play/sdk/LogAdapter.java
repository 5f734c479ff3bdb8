/*
 * Logging sink the app gives through setLogAdapter; SdkProxyTest shows that with a null adapter,
 * isLoggable and write answer false.
 */
package com.draletro.play.sdk;

import java.util.Map;

/**
 * Consumes the SDK's log.
 */
public interface LogAdapter {
    void log(int priority, String tag, String msg);

    boolean isLoggable(int priority, String tag);

    boolean write(int priority, int type, String tag, Map data);

    void release();
}
