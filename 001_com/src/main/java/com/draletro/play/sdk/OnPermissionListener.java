/*
 * Listener given permission names and a request code, both forwarded unchanged from the core SDK.
 */
package com.draletro.play.sdk;

/**
 * Asked to request permissions that the SDK needs.
 */
public interface OnPermissionListener {
    void onRequestPermissions(String[] permissions, int requestCode);
}
