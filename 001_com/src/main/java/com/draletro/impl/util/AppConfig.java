/*
 * Holds process-wide static settings and path helpers that all start from the app's private files
 * folder. The APK is kept at lp-sdk/lp-plugin.apk, and unpacked parts go under lp-sdk/plugin/,
 * with lib and oat beneath it. getPluginPath picks between the app-given file and the downloaded
 * one by the initialized flag.
 */
package com.draletro.impl.util;

import android.content.Context;

/**
 * Loader settings and the paths of the installed plugin.
 */
public final class AppConfig {
    /** 0 release, 1 test, 2 grey: picks the plugin config url. */
    public static int environment = 0;
    public static boolean debugEnabled = false;
    /** Set by the path-taking initSDK overloads, reset by release: the app gave the plugin file. */
    public static boolean initialized = false;
    public static String sdkFilePath = "";
    /** Use the plugin APK under /lite-plugin/ in the app's own external files folder. */
    public static boolean useExternalPlugin = false;
    public static boolean useLocalPath = false;
    public static String localPluginPath = "";

    private AppConfig() {
    }

    /** Folder of the unzipped plugin, ending with "/". */
    public static String pluginDir(Context context) {
        // For a files folder F this gives F/lp-sdk/plugin/. The trailing slash lets ApkExtractor
        // append entry names directly.
        return context.getFilesDir().getAbsolutePath() + "/lp-sdk/plugin/";
    }

    /** Folder of the plugin's native libs, without a trailing "/". */
    public static String libDir(Context context) {
        // F/lp-sdk/plugin/lib, the folder that ApkExtractor writes the .so files into.
        return pluginDir(context) + "lib";
    }

    /** Where the downloaded plugin APK is kept. */
    public static String pluginApkPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/lp-sdk/lp-plugin.apk";
    }

    /** The APK that DexLoader opens. */
    public static String getPluginPath(Context context) {
        // sdkFilePath is returned as it stands, unchecked, whenever initialized is true.
        return initialized ? sdkFilePath : pluginApkPath(context);
    }

    public static String getOptimizedDir(Context context) {
        return pluginDir(context) + "oat";
    }

    public static String getLibSearchPath(Context context) {
        return libDir(context);
    }
}
