/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Receives the SDK's statistics reports.
 */
public interface OnStatsReportListener {
    void onStatsReport(String report);
}
