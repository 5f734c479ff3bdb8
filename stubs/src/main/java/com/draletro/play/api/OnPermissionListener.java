/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Asked to request permissions that the SDK needs.
 */
public interface OnPermissionListener {
    void onRequestPermissions(String[] permissions, int requestCode);
}
