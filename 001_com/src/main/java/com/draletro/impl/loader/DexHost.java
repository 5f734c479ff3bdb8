/*
 * Process-wide holder of the loaded plugin. initSdk runs an ApkPluginLoader with a DexLoader, and
 * once loading succeeds it takes DexLoader's class loader and builds the core SDK object with its
 * public no-argument constructor. Later work goes through findClass, newInstance and invokeMethod,
 * which resolve against the stored classLoader and turn every reflective failure into a logged
 * null. classLoader and sdkInstance therefore stay null until initSdk's callback has reported
 * success.
 */
package com.draletro.impl.loader;

import android.content.Context;
import android.os.Bundle;

import com.draletro.impl.callback.ApkPluginLoader;
import com.draletro.impl.util.Logger;
import com.draletro.play.sdk.ILightPlay;
import com.draletro.play.sdk.SDKLoader;

import java.lang.reflect.Method;

/**
 * Loads the plugin, creates the core SDK object from its class loader and calls into it by
 * reflection.
 */
public final class DexHost {
    private static final String TAG = "DexHost";
    /** The core SDK class inside the plugin. */
    public static final String SDK_CLASS = "com.draletro.core.CoreSdk";

    /**
     * Created lazily under the class lock by getInstance.
     */
    private static DexHost instance;

    public Context context;
    public ClassLoader classLoader;
    public Object sdkInstance;

    private DexHost() {
    }

    public static synchronized DexHost getInstance() {
        if (instance == null) {
            instance = new DexHost();
        }
        return instance;
    }

    /**
     * Downloads or reuses the plugin, loads it and creates the core SDK object; callback gets 0 on
     * success, else the loader's error code, which is also reported.
     */
    public void initSdk(Context context, Bundle bundle, final ILightPlay.InitCallback callback) {
        this.context = context;
        final DexLoader dexLoader = new DexLoader(context);
        SDKLoader loader = new ApkPluginLoader();
        loader.init(context, bundle, dexLoader);
        loader.load(new SDKLoader.Callback() {
            @Override
            public void onResult(boolean success, int code, String msg) {
                if (success) {
                    // The plugin is loaded only after the loader reports success, and
                    // DexLoader.classLoader is read only after that, so findClass searches it from
                    // here on.
                    dexLoader.loadPlugin();
                    classLoader = DexLoader.classLoader;
                    sdkInstance = newInstance(SDK_CLASS, new InvokeArgs());
                    if (sdkInstance != null) {
                        callback.onResult(0, "success");
                        return;
                    }
                    // Loading worked but the SDK class could not be built, so control falls
                    // through to the failure path with code 108 in place of the loader's code.
                    code = 108;
                }
                Logger.error(TAG, "sdk init failed, code: " + code);
                // The report runs on its own thread, so the callback below is not held up by it.
                new Thread(new InitReporter(DexHost.this, code)).start();
                callback.onResult(code, "sdk init failed, code: " + code);
            }
        });
    }

    /** The class of that name from the plugin, or null. */
    public Class<?> findClass(String name) {
        try {
            // Class.forName initializes the class as it loads it. With classLoader still null,
            // before initSdk succeeds, the lookup goes to the bootstrap loader.
            return Class.forName(name, true, classLoader);
        } catch (ClassNotFoundException | RuntimeException e) {
            Logger.error(TAG, "class not found: " + name);
            return null;
        }
    }

    public Object invokeMethod(Object obj, String name) {
        return invokeMethod(obj, name, new Class[0], new Object[0]);
    }

    /** Calls obj's public method of that name and parameter types; null when it fails. */
    public Object invokeMethod(Object obj, String name, Class[] paramTypes, Object[] values) {
        try {
            // getMethod sees only public methods, inherited ones included, and needs exact
            // parameter types. A null obj, a missing method and an exception thrown by the method
            // all end as the same null.
            Method method = obj.getClass().getMethod(name, paramTypes);
            return method.invoke(obj, values);
        } catch (Exception e) {
            Logger.error(TAG, "invoke " + name + " failed: " + e);
            return null;
        }
    }

    public Object newInstance(String className, InvokeArgs args) {
        Class<?> clazz = findClass(className);
        if (clazz == null) {
            return null;
        }
        try {
            // Null arrays count as empty, so a fresh InvokeArgs selects the public no-argument
            // constructor.
            Class[] types = args.paramType == null ? new Class[0] : args.paramType;
            Object[] values = args.values == null ? new Object[0] : args.values;
            return clazz.getConstructor(types).newInstance(values);
        } catch (Exception e) {
            Logger.error(TAG, "new " + className + " failed: " + e);
            return null;
        }
    }

    /** Constructor parameter types and values for newInstance. */
    public static final class InvokeArgs {
        public Class[] paramType;
        public Object[] values;
    }
}
