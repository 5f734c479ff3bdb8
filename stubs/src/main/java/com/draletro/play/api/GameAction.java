/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * An action sent to the running game with sendGameActionData.
 */
public enum GameAction {
    START,
    PAUSE,
    RESUME,
    QUIT
}
