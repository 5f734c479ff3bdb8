/*
 * Stand-in for the published plugin APK: the aapt-made resources table of package
 * com.lp.sdk.plugin, a placeholder classes.dex and blank placeholder native libs for each ABI.
 * Its classes are the stand-in core SDK's, which a DexClassLoader under Robolectric finds
 * through its parent.
 */
package com.draletro.stubs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class PluginApk {
    static final String[] ABIS = {"arm64-v8a", "armeabi-v7a", "x86", "x86_64"};
    static final String[] LIBS = {"liblightplay-coree.so", "libxrtc_router.so"};

    private PluginApk() {
    }

    /** Writes the plugin APK to out and returns it. */
    public static File build(File out) throws IOException {
        out.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out));
             InputStream res = PluginApk.class.getResourceAsStream("/stubs/plugin-resources.ap_");
             ZipInputStream table = new ZipInputStream(res)) {
            for (ZipEntry entry; (entry = table.getNextEntry()) != null; ) {
                zip.putNextEntry(new ZipEntry(entry.getName()));
                table.transferTo(zip);
            }
            put(zip, "classes.dex", "dex placeholder");
            for (String abi : ABIS) {
                for (String lib : LIBS) {
                    put(zip, "lib/" + abi + "/" + lib, lib + " placeholder");
                }
            }
        }
        return out;
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
