/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Network state of the stream: delay in ms and packet loss rate.
 */
public class NetStatusInfo {
    public long delay;
    public long packectLossRate;
}
