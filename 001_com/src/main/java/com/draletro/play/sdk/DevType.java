/*
 * Passed to the SDK through setDevType, with one of three kinds.
 */
package com.draletro.play.sdk;

/**
 * Kind of device the app runs on.
 */
public enum DevType {
    PHONE,
    PAD,
    TV
}
