/*
 * Robolectric tests that drive initSDK through APIFactory against local config, download and
 * report servers, checking how the plugin APK is fetched, verified, installed and reused. The
 * servers start once per class. tearDown releases the SDK, clears its static loader state and
 * zeroes the servers' counters, so each test counts only its own downloads, config requests and
 * reports.
 */
package com.draletro.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.os.Bundle;

import com.draletro.impl.util.AppConfig;
import com.draletro.play.sdk.APIFactory;
import com.draletro.stubs.ConfigServer;
import com.draletro.stubs.PluginApk;
import com.draletro.stubs.ReportServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** Init against the stub config/download and report servers, through the app's way in. */
@RunWith(RobolectricTestRunner.class)
public class PluginInitTest {
    private static File apk;
    private static ConfigServer config;
    private static ReportServer report;

    @BeforeClass
    public static void startServers() throws Exception {
        // One APK in a temp folder serves every test; the config server advertises it as version
        // 1.0.0, which the reuse test later finds in the local_version query.
        apk = PluginApk.build(new File(Files.createTempDirectory("plugin").toFile(), "plugin.apk"));
        config = new ConfigServer(apk, "1.0.0");
        report = new ReportServer();
    }

    @AfterClass
    public static void stopServers() {
        config.close();
        report.close();
    }

    @After
    public void tearDown() {
        TestSdk.reset();
        // Counters are reset here rather than in each test, so assertions such as one download
        // count only the current test.
        config.damageDownloads = false;
        config.downloads.set(0);
        config.configRequests.set(0);
        report.bodies.clear();
    }

    @Test
    public void initDownloadsInstallsAndLoadsThenReusesInstalledPlugin() {
        Bundle bundle = TestSdk.bundle();
        assertEquals(0, TestSdk.init(bundle));
        assertEquals(1, config.downloads.get());
        // Installing the plugin leaves this library in the folder given by AppConfig.libDir.
        assertTrue(new File(AppConfig.libDir(TestSdk.app()) + "/liblightplay-coree.so").exists());
        // The core's recorded initSDK call has the bundle at index 1; it keeps the app's accessKey
        // and has gained a liteVer entry.
        Object[] init = TestSdk.core().calls.get("initSDK");
        assertEquals("ak", ((Bundle) init[1]).getString("accessKey"));
        assertEquals("6.59", ((Bundle) init[1]).getString("liteVer"));
        // The core can resolve a string from the plugin's own resources, which shows that the
        // plugin's Resources were wired in.
        Resources resources = TestSdk.core().resources;
        assertEquals("lite sdk plugin", resources.getString(
                resources.getIdentifier("plugin_name", "string", "com.lp.sdk.plugin")));

        // On a second init the config server is asked again, making two requests, but the
        // installed plugin is reused, so downloads stay at 1.
        TestSdk.reset();
        assertEquals(0, TestSdk.init(TestSdk.bundle()));
        assertEquals(1, config.downloads.get());
        assertEquals(2, config.configRequests.get());
        assertTrue(config.lastQuery.contains("local_version=1.0.0"));
    }

    @Test
    public void pathInitLoadsGivenFileWithoutConfigUntilRelease() {
        AtomicReference<Integer> code = new AtomicReference<>();
        // The path form of initSDK loads the given APK directly, so no config request is made and
        // the plugin path points at that file.
        APIFactory.getLightPlay().initSDK(TestSdk.app(), TestSdk.bundle(), apk.getPath(), (c, msg) -> code.set(c));
        TestSdk.awaitMain(() -> code.get() != null);
        assertEquals(0, (int) code.get());
        assertEquals(0, config.configRequests.get());
        assertEquals(apk.getPath(), AppConfig.getPluginPath(TestSdk.app()));

        // Release clears the initialised flag and puts the plugin path back to the default install
        // location.
        APIFactory.getLightPlay().release();
        assertFalse(AppConfig.initialized);
        assertEquals(AppConfig.pluginApkPath(TestSdk.app()), AppConfig.getPluginPath(TestSdk.app()));
    }

    @Test
    public void configDownFallsBackToInstalledPluginElseReports() throws Exception {
        assertEquals(0, TestSdk.init(TestSdk.bundle()));
        TestSdk.reset();
        config.close();
        try {
            // With the config server closed, the plugin installed just before still lets init
            // succeed, and nothing is reported.
            assertEquals(0, TestSdk.init(TestSdk.bundle()));
            assertTrue(report.bodies.isEmpty());
            TestSdk.reset();

            // After this single-byte write into the lib folder, init no longer falls back: it
            // returns 101, and the report names the failed PluginConfig request with event
            // 1900998.
            try (FileOutputStream out = new FileOutputStream(AppConfig.libDir(TestSdk.app()) + "/libxrtc_router.so")) {
                out.write(1);
            }
            assertEquals(101, TestSdk.init(TestSdk.bundle()));
            // The report is sent asynchronously, so the test idles the main looper until a body
            // arrives.
            TestSdk.awaitMain(() -> !report.bodies.isEmpty());
            JSONObject body = new JSONObject(report.bodies.get(0));
            assertEquals(1900998, body.getInt("event"));
            assertTrue(body.getString("desc"), body.getString("desc").contains("ErrorCode:101, Http Request, label=PluginConfig"));
        } finally {
            // A fresh server is started even when an assertion fails, so later tests and
            // stopServers have a live config server.
            config = new ConfigServer(apk, "1.0.0");
        }
    }

    @Test
    public void externalPluginLoadsFromTheAppsOwnExternalFolderWithoutConfig() throws Exception {
        // The APK is placed under lite-plugin in the app's own external files folder, where init
        // looks when useExternalPlugin is set, so no config request is made.
        PluginApk.build(new File(TestSdk.app().getExternalFilesDir(null), "lite-plugin/lightplay-sdk-plugin-release.apk"));
        AppConfig.useExternalPlugin = true;
        try {
            assertEquals(0, TestSdk.init(TestSdk.bundle()));
            assertEquals(0, config.configRequests.get());
        } finally {
            // Restored in finally because the flag is static and would otherwise leak into other
            // tests.
            AppConfig.useExternalPlugin = false;
        }
    }

    @Test
    public void downloadWithWrongMd5IsRefused() {
        // With damaged downloads the MD5 check fails each time: init downloads three times in
        // total, returns 111 and leaves no APK at the install path.
        config.damageDownloads = true;
        assertEquals(111, TestSdk.init(TestSdk.bundle()));
        assertEquals(3, config.downloads.get());
        assertFalse(new File(AppConfig.pluginApkPath(TestSdk.app())).exists());
    }
}
