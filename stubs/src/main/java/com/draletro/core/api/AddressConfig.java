/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.core.api;

/**
 * Where the SDK reaches its server.
 */
public class AddressConfig {
    public String host;
    public int port;

    public AddressConfig() {
    }
}
