/*
 * Streams the file through MD5 in 8 KB blocks, so memory use stays fixed however large the APK is.
 */
package com.draletro.impl.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a file as 32 lower-case hex digits; "" for a missing or unreadable file.
 */
public final class FileHasher {
    private FileHasher() {
    }

    public static String md5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                digest.update(buf, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps leading zeros, so byte 0x0a gives 0a. A negative byte such as -1
                // gives ff, because the formatter treats it as unsigned. Sixteen bytes give 32
                // digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // A missing file, a read error and a missing MD5 algorithm all give the same empty
            // result.
            return "";
        }
    }
}
