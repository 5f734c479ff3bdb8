/*
 * Three constants that setEnv carries into the core SDK's own enum of the same names.
 */
package com.draletro.play.sdk;

/**
 * Service environment: release, test or grey.
 */
public enum LPEnv {
    RELEASE,
    TEST,
    GREY
}
