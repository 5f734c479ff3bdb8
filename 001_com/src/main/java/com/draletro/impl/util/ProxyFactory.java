/*
 * Reflection helpers for passing objects between the app's class loader and the plugin's, where
 * same-named types are distinct classes. createProxy puts an object behind an interface from the
 * other side and dispatches calls by name and argument count. convert copies a data object field
 * by field into a new instance of the other side's class.
 */
package com.draletro.impl.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

/**
 * Crossing between the app's API types and the loaded SDK's twins of the same shape.
 */
public final class ProxyFactory {
    private ProxyFactory() {
    }

    /**
     * A Proxy of iface, built in classLoader, whose every call goes to target's method of the same
     * name and argument count; arguments and result pass unchanged. A null target answers null.
     */
    public static Object createProxy(ClassLoader classLoader, Class<?> iface, final Object target) {
        return Proxy.newProxyInstance(classLoader, new Class[]{iface}, (proxy, method, args) -> {
            if (target == null) {
                return null;
            }
            int count = args == null ? 0 : args.length;
            // Overloads with the same argument count are not told apart: the first match in
            // getMethods order wins, and that order is not specified. A name with no match returns
            // null.
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(method.getName()) && m.getParameterTypes().length == count) {
                    // setAccessible lets public methods of a non-public class be invoked.
                    m.setAccessible(true);
                    return m.invoke(target, args);
                }
            }
            return null;
        });
    }

    /**
     * A new instance of to, with the instance fields of from that to has under the same name
     * copied from value. A null value gives null.
     */
    public static Object convert(Class<?> to, Class<?> from, Object value) throws Exception {
        if (value == null) {
            return null;
        }
        // to needs a no-argument constructor that can be reached from here; otherwise the
        // exception goes to the caller.
        Object result = to.getDeclaredConstructor().newInstance();
        for (Field source : from.getDeclaredFields()) {
            if (Modifier.isStatic(source.getModifiers())) {
                continue;
            }
            Field dest;
            try {
                // Only fields declared directly on from and to are seen, not inherited ones, and a
                // field that to lacks is skipped.
                dest = to.getDeclaredField(source.getName());
            } catch (NoSuchFieldException e) {
                continue;
            }
            source.setAccessible(true);
            dest.setAccessible(true);
            // The value is assigned as it is, not converted. A field whose type differs between
            // the two classes, such as an enum from each side, makes set throw.
            dest.set(result, source.get(value));
        }
        return result;
    }
}
