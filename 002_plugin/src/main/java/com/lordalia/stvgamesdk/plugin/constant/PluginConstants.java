/*
 * Holds the plugin's default version name and its matching numeric code.
 */
package com.lordalia.stvgamesdk.plugin.constant;

public class PluginConstants {
    /**
     * 默认插件的版本号。
     */
    public static String SDK_VERSION_NAME = "1.0.8.7";
    public static int SDK_VERSION_CODE = 1087;
}
