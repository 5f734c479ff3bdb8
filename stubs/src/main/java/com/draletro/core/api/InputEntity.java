/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.core.api;

/**
 * An input device known to the SDK.
 */
public class InputEntity {
    public int deviceId;
    public String name;
    public int type;

    public InputEntity() {
    }
}
