/*
 * Writes every line under the single tag LppSDK, with the caller's tag folded into the message, so
 * format("DexHost", "x") gives [DexHost] x. log and debug are dropped unless
 * AppConfig.debugEnabled is set; info and error always reach logcat.
 */
package com.draletro.impl.util;

import android.util.Log;

/**
 * Log lines of the lite sdk under one tag; debug output only while AppConfig.debugEnabled.
 */
public final class Logger {
    private static final String TAG = "LppSDK";

    private Logger() {
    }

    public static String format(String tag, String msg) {
        return "[" + tag + "] " + msg;
    }

    public static void log(String tag, String msg) {
        if (AppConfig.debugEnabled) {
            Log.v(TAG, format(tag, msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (AppConfig.debugEnabled) {
            Log.d(TAG, format(tag, msg));
        }
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, format(tag, msg));
    }

    public static void error(String tag, String msg) {
        Log.e(TAG, format(tag, msg));
    }
}
