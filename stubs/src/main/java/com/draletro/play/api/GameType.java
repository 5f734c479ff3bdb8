/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Kind of game that setGameParams describes.
 */
public enum GameType {
    PC,
    MOBILE,
    WEB
}
