/*
 * Each constant carries the SDK's int code, and getColorSpaceByValue maps back by linear scan. So
 * 2 gives VIDEO_CS_BT709, and an unknown 7 falls back to VIDEO_CS_DEFAULT.
 */
package com.draletro.play.sdk;

/**
 * Color space of the video, identified by the value that the SDK reports.
 */
public enum EColorSpace {
    VIDEO_CS_DEFAULT(0),
    VIDEO_CS_BT601(1),
    VIDEO_CS_BT709(2);

    public final int value;

    EColorSpace(int value) {
        this.value = value;
    }

    /**
     * The constant with the given value, VIDEO_CS_DEFAULT for an unknown value.
     */
    public static EColorSpace getColorSpaceByValue(int value) {
        for (EColorSpace colorSpace : values()) {
            if (colorSpace.value == value) {
                return colorSpace;
            }
        }
        return VIDEO_CS_DEFAULT;
    }
}
