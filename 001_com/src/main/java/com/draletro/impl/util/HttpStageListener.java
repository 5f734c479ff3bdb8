/*
 * OkHttp event listener that appends a semicolon-terminated entry to stages for each event it
 * overrides. After a call the text reads in event order, for example callStart;dnsEnd host
 * [addresses];connectStart addr;responseHeadersEnd 200;callEnd;. Events that are not overridden,
 * such as the body events, add nothing.
 */
package com.draletro.impl.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;
import okhttp3.Response;

/**
 * Writes each stage of one http call into stages, for the error reports.
 */
public final class HttpStageListener extends EventListener {
    /**
     * Not synchronized, and entries from every call this listener sees go into the same builder.
     */
    public final StringBuilder stages = new StringBuilder();

    private void stage(String text) {
        stages.append(text).append(';');
    }

    @Override
    public void callStart(Call call) {
        stage("callStart");
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        stage("dnsEnd " + domainName + " " + inetAddressList);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        stage("connectStart " + inetSocketAddress);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                              Protocol protocol, IOException ioe) {
        // A failed connect attempt is followed by connectStart of the next address when OkHttp
        // retries, so one call can show several pairs.
        stage("connectFailed " + ioe);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        stage("responseHeadersEnd " + response.code());
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        stage("callFailed " + ioe);
    }

    @Override
    public void callEnd(Call call) {
        stage("callEnd");
    }
}
