/*
 * Pulls the plugin's runnable parts out of an APK: the top-level classes.dex goes to pluginDir,
 * and the .so files of one chosen ABI go flat into pluginDir's lib folder. Both public ways make
 * two passes. The first collects every entry name so pickAbi can judge the whole list, and the
 * second copies each entry that targetOf maps to a path, through write. extractFiles reads through
 * ZipFile and extractFilesSafe through sequential ZipInputStreams; both give the absolute paths
 * written, in entry order, or null on any IOException.
 */
package com.draletro.impl.callback;

import android.os.Build;

import com.draletro.impl.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Unzips classes.dex into the plugin folder and the native libs of the device's ABI into its lib
 * folder. Each way returns the paths written, or null when the APK can't be read.
 */
public final class ApkExtractor {
    private static final String TAG = "ApkExtractor";

    private ApkExtractor() {
    }

    /** Through ZipFile's central directory. */
    public static ArrayList<String> extractFiles(String apkPath, String pluginDir) {
        try (ZipFile zip = new ZipFile(apkPath)) {
            List<String> names = new ArrayList<>();
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                names.add(e.nextElement().getName());
            }
            String abi = pickAbi(names);
            ArrayList<String> written = new ArrayList<>();
            for (String name : names) {
                String target = targetOf(name, abi, pluginDir);
                if (target != null) {
                    try (InputStream in = zip.getInputStream(zip.getEntry(name))) {
                        // Each entry's stream is closed right after its copy, before the next
                        // entry is opened.
                        written.add(write(in, target));
                    }
                }
            }
            return written;
        } catch (IOException e) {
            Logger.error(TAG, "extractFiles failed: " + e);
            // The result is null, not a partial list, even though files written before the failure
            // stay on disk.
            return null;
        }
    }

    /** Reads the APK as a stream, entry by entry, for files whose central directory is broken. */
    public static ArrayList<String> extractFilesSafe(String apkPath, String pluginDir) {
        try {
            List<String> names = new ArrayList<>();
            // A ZipInputStream cannot rewind, so this pass only gathers names, and a second
            // FileInputStream is opened below for the copying pass.
            try (ZipInputStream zin = new ZipInputStream(new FileInputStream(apkPath))) {
                for (ZipEntry entry; (entry = zin.getNextEntry()) != null; ) {
                    names.add(entry.getName());
                }
            }
            String abi = pickAbi(names);
            ArrayList<String> written = new ArrayList<>();
            try (ZipInputStream zin = new ZipInputStream(new FileInputStream(apkPath))) {
                for (ZipEntry entry; (entry = zin.getNextEntry()) != null; ) {
                    String target = targetOf(entry.getName(), abi, pluginDir);
                    if (target != null) {
                        // ZipInputStream.read returns -1 at the end of the current entry, and
                        // write never closes its stream, so getNextEntry can carry on after each
                        // copy.
                        written.add(write(zin, target));
                    }
                }
            }
            return written;
        } catch (IOException e) {
            Logger.error(TAG, "extractFilesSafe failed: " + e);
            return null;
        }
    }

    /** The first of the device's ABIs that the APK holds libs for. */
    private static String pickAbi(List<String> names) {
        // Build.SUPPORTED_ABIS lists the device's ABIs in order of preference, and that list is
        // the outer loop, so the device's order wins. With arm64-v8a before armeabi-v7a and an APK
        // holding both, arm64-v8a is picked. The result is null when the APK has libs for none of
        // them.
        for (String abi : Build.SUPPORTED_ABIS) {
            for (String name : names) {
                if (name.startsWith("lib/" + abi + "/")) {
                    return abi;
                }
            }
        }
        return null;
    }

    private static String targetOf(String name, String abi, String pluginDir) {
        // Only an entry named exactly classes.dex matches, so classes2.dex or a nested path is
        // skipped. pluginDir must end with a separator, as AppConfig.pluginDir's does.
        if (name.equals("classes.dex")) {
            return pluginDir + name;
        }
        String prefix = "lib/" + abi + "/";
        // abi is tested first because a null abi would make the prefix lib/null/. The last test
        // rejects any further slash after the prefix, so lib/arm64-v8a/x/a.so is skipped and every
        // kept lib lands directly in the lib folder.
        if (abi != null && name.startsWith(prefix) && name.endsWith(".so") && name.indexOf('/', prefix.length()) < 0) {
            return pluginDir + "lib/" + name.substring(prefix.length());
        }
        return null;
    }

    private static String write(InputStream in, String target) throws IOException {
        File file = new File(target);
        // Missing folders are created first; an existing file at target is truncated and rewritten
        // by FileOutputStream.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
