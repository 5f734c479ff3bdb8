/*
 * Callback with a result code and a message for a game restart request.
 */
package com.draletro.play.sdk;

/**
 * Answers restartGame.
 */
public interface OnRestartGameCallBack {
    void onRestartGame(int code, String msg);
}
