/*
 * Plain mutable record of a device id, name and type, with a no-argument constructor.
 */
package com.draletro.play.sdk;

/**
 * An input device known to the SDK. Copied field by field to and from the SDK's own InputEntity.
 */
public class InputEntity {
    public int deviceId;
    public String name;
    public int type;

    public InputEntity() {
    }
}
