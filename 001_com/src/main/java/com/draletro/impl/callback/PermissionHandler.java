/*
 * Serves as the InvocationHandler of a dynamic proxy: every call on the proxy arrives in invoke,
 * and only onRequestPermissions reaches the app's listener.
 */
package com.draletro.impl.callback;

import com.draletro.play.sdk.OnPermissionListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Bridge of the SDK's OnPermissionListener: passes its permission requests to the app's listener.
 */
public final class PermissionHandler implements InvocationHandler {
    private final OnPermissionListener listener;

    public PermissionHandler(OnPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (listener != null && "onRequestPermissions".equals(method.getName())) {
            // args[0] is taken as the permissions array and args[1] as the boxed request code.
            // Every other method name, or a null listener, just returns null.
            listener.onRequestPermissions((String[]) args[0], (Integer) args[1]);
        }
        return null;
    }
}
