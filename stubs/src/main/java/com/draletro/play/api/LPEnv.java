/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Service environment: release, test or grey.
 */
public enum LPEnv {
    RELEASE,
    TEST,
    GREY
}
