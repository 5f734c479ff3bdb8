/*
 * Each getter reads the live value from the system when it is given a context, and otherwise falls
 * back to the matching static field, which these getters never write.
 */
package com.draletro.impl.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Device facts for the error reports. With a null context the getters give what was gathered.
 */
public final class DeviceInfo {
    public static String deviceId = "";
    public static String resolution = "";
    public static String netType = "";

    private DeviceInfo() {
    }

    public static String getDeviceId(Context context) {
        if (context == null) {
            return deviceId;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can come back null, and that becomes an empty string.
        return id == null ? "" : id;
    }

    public static String getNetType(Context context) {
        if (context == null) {
            return netType;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing service, no active network or a disconnected one all give NONE; otherwise the
        // network's type name, such as WIFI, is returned.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }
}
