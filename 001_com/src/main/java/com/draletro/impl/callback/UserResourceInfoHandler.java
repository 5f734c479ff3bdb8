/*
 * Handler for a proxy of the SDK's resource-info callback that splits calls by declaring class.
 * Object's methods run on target, so equals, hashCode and toString answer as that object does, and
 * onUserResourceInfo hands its string to the app's callBack.
 */
package com.draletro.impl.callback;

import com.draletro.play.sdk.OnUserResouceInfoCallBack;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Bridge of the SDK's OnUserResouceInfoCallBack: resource info goes to callBack, Object's own
 * methods (equals, hashCode, toString) to target.
 */
public final class UserResourceInfoHandler implements InvocationHandler {
    private final Object target;
    private final OnUserResouceInfoCallBack callBack;

    public UserResourceInfoHandler(Object target, OnUserResouceInfoCallBack callBack) {
        this.target = target;
        this.callBack = callBack;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        if (method.getDeclaringClass() == Object.class) {
            // args is passed on as given, including the argument of equals.
            return target == null ? null : method.invoke(target, args);
        }
        if (callBack != null && "onUserResourceInfo".equals(method.getName())) {
            // Any other method name, or a null callBack, is dropped and answers null.
            callBack.onUserResourceInfo((String) args[0]);
        }
        return null;
    }
}
