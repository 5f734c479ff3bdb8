/*
 * data and the result are untyped; their meaning depends on the ActionType.
 */
package com.draletro.play.sdk;

/**
 * Asked at each step of a file transfer; the answer goes back to the SDK.
 */
public interface FileTransferAction {
    Object onAction(ActionType type, Object data);
}
