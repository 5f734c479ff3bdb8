/*
 * Listener taking the Y, U and V plane buffers with their strides and the frame size; for a 4x2
 * frame, SdkProxyTest sees strides 4, 2 and 2.
 */
package com.draletro.play.sdk;

import java.nio.ByteBuffer;

/**
 * Receives each decoded I420 frame as its three planes.
 */
public interface OnPlayStreamDataListener {
    void onStreamData(ByteBuffer dataY, ByteBuffer dataU, ByteBuffer dataV,
                      int strideY, int strideU, int strideV, int width, int height);
}
