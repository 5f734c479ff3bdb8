/*
 * Delivers a stored result code to the owner's SDK callback, treating 0 as success and passing an
 * empty message.
 */
package com.draletro.impl.callback;

import com.draletro.play.sdk.SDKLoader;

public final class CallbackDispatcher implements Runnable {
    public final ApkPluginLoader owner;
    public final int resultCode;

    public CallbackDispatcher(ApkPluginLoader owner, int resultCode) {
        this.owner = owner;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        SDKLoader.Callback callback = owner.callback;
        // No-op when no callback is registered at run time.
        if (callback != null) {
            callback.onResult(resultCode == 0, resultCode, "");
        }
    }
}
