/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Kind of device the app runs on.
 */
public enum DevType {
    PHONE,
    PAD,
    TV
}
