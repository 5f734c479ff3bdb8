/*
 * Fields are copied by name, so renaming one drops it from the copy.
 */
package com.draletro.play.sdk;

/**
 * Where the SDK reaches its server. Copied field by field to the SDK's own AddressConfig.
 */
public class AddressConfig {
    public String host;
    public int port;

    public AddressConfig() {
    }
}
