/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.core.common.log.logger;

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
