/*
 * Two concurrent sets, kept as the keys of ConcurrentHashMaps, so listeners can be added and
 * removed from any thread; each registry made by create starts empty.
 */
package com.draletro.impl.callback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Extra status and error listeners that the app adds as keys; the values are unused.
 */
public final class ListenerRegistry {
    public final Map<Object, Boolean> statusListeners = new ConcurrentHashMap<>();
    public final Map<Object, Boolean> errorListeners = new ConcurrentHashMap<>();

    private ListenerRegistry() {
    }

    public static ListenerRegistry create() {
        return new ListenerRegistry();
    }
}
