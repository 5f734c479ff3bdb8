/*
 * Three orientations, which setOrientation maps onto the core SDK's enum of the same names.
 */
package com.draletro.play.sdk;

/**
 * Screen orientation of the play view.
 */
public enum PlayOrientation {
    PORTRAIT,
    LANDSCAPE,
    AUTO
}
