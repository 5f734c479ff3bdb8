/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Color space of the video, identified by its value.
 */
public enum EColorSpace {
    VIDEO_CS_DEFAULT(0),
    VIDEO_CS_BT601(1),
    VIDEO_CS_BT709(2);

    public final int value;

    EColorSpace(int value) {
        this.value = value;
    }
}
