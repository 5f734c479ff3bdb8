/*
 * Three fit modes, which setStreamFitType maps onto the core SDK's enum of the same names.
 */
package com.draletro.play.sdk;

/**
 * How the stream picture fits into the play view.
 */
public enum PlayStreamFitType {
    FIT,
    FILL,
    STRETCH
}
