/*
 * Static sink that appends each entry to logBuffer under its lock, followed by "; ", and echoes it
 * to the debug log.
 */
package com.draletro.impl.util;

/**
 * Collects what went wrong during loading; InitReporter sends logBuffer with an error report.
 */
public final class Reporter {
    public static String appId;
    public static String userId;
    public static final StringBuilder logBuffer = new StringBuilder();

    private Reporter() {
    }

    public static void setUserProperties(String accessKey, String appId, String userId) {
        Reporter.appId = appId;
        Reporter.userId = userId;
    }

    public static void report(String text) {
        synchronized (logBuffer) {
            logBuffer.append(text).append("; ");
        }
        Logger.debug("Reporter", text);
    }

    public static void recordUnzipErrorInfo(int ret, int unzipTry, String text) {
        // ret 3 on the second try with text t gives unzip_err=3, retryTime_unzip=2, t.
        report("unzip_err=" + ret + ", retryTime_unzip=" + unzipTry + ", " + text);
    }
}
