/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.core.api;

/**
 * Extra values that the SDK adds to its reports.
 */
public class ReportParams {
    private String phone;
    private String user_code;
    private String reportUrl;

    public ReportParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getReportUrl() {
        return reportUrl;
    }
}
