/*
 * Four lifecycle commands, each sent with a data string.
 */
package com.draletro.play.sdk;

/**
 * An action sent to the running game with sendGameActionData.
 */
public enum GameAction {
    START,
    PAUSE,
    RESUME,
    QUIT
}
