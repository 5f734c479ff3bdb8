/*
 * Given to setGameParams together with a parameter string.
 */
package com.draletro.play.sdk;

/**
 * Kind of game that setGameParams describes.
 */
public enum GameType {
    PC,
    MOBILE,
    WEB
}
