/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package io.xrouter;

import java.nio.ByteBuffer;

/**
 * An I420 frame in three direct planes: Y at full size, U and V at half width and height
 * (rounded up). It starts with one reference; retain adds one and release takes one away.
 */
public class JavaI420Buffer {
    private final int strideY;
    private final int strideUV;
    private final ByteBuffer dataY;
    private final ByteBuffer dataU;
    private final ByteBuffer dataV;
    private int refCount = 1;

    public JavaI420Buffer(int width, int height) {
        strideY = width;
        strideUV = (width + 1) / 2;
        dataY = ByteBuffer.allocateDirect(strideY * height);
        dataU = ByteBuffer.allocateDirect(strideUV * ((height + 1) / 2));
        dataV = ByteBuffer.allocateDirect(strideUV * ((height + 1) / 2));
    }

    public ByteBuffer getDataY() {
        return dataY;
    }

    public ByteBuffer getDataU() {
        return dataU;
    }

    public ByteBuffer getDataV() {
        return dataV;
    }

    public int getStrideY() {
        return strideY;
    }

    public int getStrideU() {
        return strideUV;
    }

    public int getStrideV() {
        return strideUV;
    }

    public synchronized void retain() {
        refCount++;
    }

    public synchronized void release() {
        refCount--;
    }

    /** The references still held. */
    public synchronized int getRefCount() {
        return refCount;
    }
}
