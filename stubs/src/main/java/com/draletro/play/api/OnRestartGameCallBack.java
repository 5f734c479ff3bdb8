/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Answers restartGame.
 */
public interface OnRestartGameCallBack {
    void onRestartGame(int code, String msg);
}
