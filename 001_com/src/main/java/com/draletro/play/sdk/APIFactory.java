/*
 * Creates the single SdkProxy lazily under the APIFactory class lock, so racing first calls still
 * share one instance. The lite version is a fixed string.
 */
package com.draletro.play.sdk;

import com.draletro.impl.callback.SdkProxy;

/**
 * Where the app gets the SDK.
 */
public final class APIFactory {

    private APIFactory() {
    }

    /**
     * The one SdkProxy, created on the first call.
     */
    public static ILightPlay getLightPlay() {
        synchronized (APIFactory.class) {
            if (SdkProxy.instance == null) {
                SdkProxy.instance = new SdkProxy();
            }
            return SdkProxy.instance;
        }
    }

    /**
     * Version of this lite SDK.
     */
    public static String getLiteVersion() {
        return "6.59";
    }
}
