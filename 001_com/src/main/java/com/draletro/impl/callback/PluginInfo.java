/*
 * Immutable value of one plugin release, where equals and hashCode both cover all three strings.
 */
package com.draletro.impl.callback;

import android.text.TextUtils;

/**
 * A plugin's version, download url and md5, as the config server gives them.
 */
public final class PluginInfo {
    public final String version;
    public final String url;
    public final String md5;

    public PluginInfo(String version, String url, String md5) {
        this.version = version;
        this.url = url;
        this.md5 = md5;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PluginInfo)) {
            return false;
        }
        PluginInfo other = (PluginInfo) o;
        // TextUtils.equals counts two nulls as equal, and Objects.hash accepts nulls too, so infos
        // equal here also hash alike.
        return TextUtils.equals(version, other.version) && TextUtils.equals(url, other.url)
                && TextUtils.equals(md5, other.md5);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(version, url, md5);
    }
}
