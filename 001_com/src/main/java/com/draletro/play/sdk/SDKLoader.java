/*
 * Contract for fetching the plugin: SdkProxyTest calls init, then load, whose callback runs on the
 * main thread, and loadBlocking, which returns 0 on success.
 */
package com.draletro.play.sdk;

import android.content.Context;
import android.os.Bundle;

import com.draletro.impl.loader.DexLoader;

/**
 * Fetches the core SDK plugin and makes it ready for loading.
 */
public interface SDKLoader {

    /**
     * Answers load: success is true when code is 0.
     */
    interface Callback {
        void onResult(boolean success, int code, String msg);
    }

    void init(Context context, Bundle bundle, DexLoader dexLoader);

    void load(Callback callback);

    int loadBlocking();
}
