/*
 * Handler of a proxy that turns the SDK's frame callback into the app's plain call. The frame
 * arrives as an object of an SDK class, so its plane getters, stride getters and retain and
 * release methods are passed in as Method objects and invoked on it reflectively. Each frame is
 * retained before any plane is read and released in finally, which holds the buffer for exactly as
 * long as the app's onStreamData runs.
 */
package com.draletro.impl.callback;

import com.draletro.play.sdk.OnPlayStreamDataListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * Bridge of the SDK's OnPlayStreamDataListener: reads each I420 frame through the buffer's own
 * methods, holding a reference while the app's listener uses its planes.
 */
public final class StreamDataHandler implements InvocationHandler {
    private final Method getDataY;
    private final Method getDataU;
    private final Method getDataV;
    private final Method getStrideY;
    private final Method getStrideU;
    private final Method getStrideV;
    private final Method retain;
    private final Method release;
    private final OnPlayStreamDataListener listener;

    public StreamDataHandler(Method getDataY, Method getDataU, Method getDataV, Method getStrideY,
                             Method getStrideU, Method getStrideV, Method retain, Method release,
                             OnPlayStreamDataListener listener) {
        this.getDataY = getDataY;
        this.getDataU = getDataU;
        this.getDataV = getDataV;
        this.getStrideY = getStrideY;
        this.getStrideU = getStrideU;
        this.getStrideV = getStrideV;
        this.retain = retain;
        this.release = release;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        // Calls to other methods and a null frame are ignored and answer null.
        if (listener == null || !"onStreamData".equals(method.getName()) || args[0] == null) {
            return null;
        }
        Object buffer = args[0];
        retain.invoke(buffer);
        try {
            // The app must finish with the planes inside onStreamData, because release runs as
            // soon as it returns. args[1] and args[2] pass through as the last two ints.
            listener.onStreamData((ByteBuffer) getDataY.invoke(buffer),
                    (ByteBuffer) getDataU.invoke(buffer),
                    (ByteBuffer) getDataV.invoke(buffer),
                    (Integer) getStrideY.invoke(buffer),
                    (Integer) getStrideU.invoke(buffer),
                    (Integer) getStrideV.invoke(buffer),
                    (Integer) args[1],
                    (Integer) args[2]);
        } finally {
            // This runs even when a getter or the listener throws, so every retain is matched; the
            // exception still leaves invoke.
            release.invoke(buffer);
        }
        return null;
    }
}
