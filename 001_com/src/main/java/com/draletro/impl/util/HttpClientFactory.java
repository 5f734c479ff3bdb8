/*
 * Every caller gets the same OkHttpClient, built once when the class loads, so all requests share
 * its connection pool, its 10 s connect timeout and its 30 s read timeout.
 */
package com.draletro.impl.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The http client for config, download and report requests.
 */
public final class HttpClientFactory {
    private static final OkHttpClient BASE = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private HttpClientFactory() {
    }

    /** One shared connection pool; url is only logged. */
    public static OkHttpClient create(String url) {
        Logger.debug("HttpClientFactory", "create client for " + url);
        return BASE;
    }
}
