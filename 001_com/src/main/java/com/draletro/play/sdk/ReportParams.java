/*
 * Immutable holder of three strings, which setReportExtraParams copies field by field into the
 * core SDK's own ReportParams.
 */
package com.draletro.play.sdk;

/**
 * Extra values that the SDK adds to its reports.
 */
public class ReportParams {
    private final String phone;
    private final String user_code;
    private final String reportUrl;

    /**
     * No value is checked, and nulls are kept as given.
     */
    public ReportParams(String phone, String user_code, String reportUrl) {
        this.phone = phone;
        this.user_code = user_code;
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
