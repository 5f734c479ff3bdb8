/*
 * One static field shared by the whole process; it stays null until the plugin's resources have
 * been built.
 */
package com.draletro.impl.loader;

import android.content.res.Resources;

/**
 * The plugin APK's Resources, built by DexLoader.loadResources and handed to the SDK by SdkProxy.
 */
public final class ResourceHolder {
    public static Resources resources;

    private ResourceHolder() {
    }
}
