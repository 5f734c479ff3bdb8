/*
 * Two public long fields, copied from the core SDK's own NetStatusInfo before reaching the app's
 * listener.
 */
package com.draletro.play.sdk;

/**
 * Network state of the stream: delay in ms and packet loss rate.
 */
public class NetStatusInfo {
    public long delay;
    public long packectLossRate;
}
