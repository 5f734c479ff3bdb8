/*
 * Listener receiving each statistics report as one string, passed through unchanged.
 */
package com.draletro.play.sdk;

/**
 * Receives the SDK's statistics reports.
 */
public interface OnStatsReportListener {
    void onStatsReport(String report);
}
