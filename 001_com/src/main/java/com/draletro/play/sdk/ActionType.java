/*
 * Constants are matched to the SDK's steps by position, so adding or reordering them shifts every
 * later ordinal.
 */
package com.draletro.play.sdk;

/**
 * A step of a file transfer that the SDK asks the app's FileTransferAction about. The order is
 * the SDK's: BEFORE_ALBUM_OPEN is 0 and SHARE_BY_SYSTEM_KIT is 9.
 */
public enum ActionType {
    BEFORE_ALBUM_OPEN,
    BEFORE_UPLOAD,
    FILE_UPLOAD_SUCCESS,
    FILE_UPLOAD_FAIL,
    BEFORE_FILE_DOWNLOAD,
    FILE_DOWNLOAD_SUCCESS,
    FILE_DOWNLOAD_FAIL,
    AFTER_FILE_SAVED_TO_ALBUM_SUCCESS,
    AFTER_FILE_SAVED_TO_ALBUM_FAIL,
    SHARE_BY_SYSTEM_KIT
}
