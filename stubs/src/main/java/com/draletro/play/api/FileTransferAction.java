/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.play.api;

/**
 * Asked at each step of a file transfer; the answer goes back to the SDK.
 */
public interface FileTransferAction {
    Object onAction(ActionType type, Object data);
}
