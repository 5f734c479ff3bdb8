/*
 * Runs an app through the lite SDK from start to end against a local ConfigServer and
 * ReportServer, printing each step. It builds a plugin APK and hands it to the config server,
 * inits the SDK from a Robolectric activity, starts play in a LightPlayView, changes the bit rate
 * and releases. initSDK answers asynchronously, so the run waits for its callback before making
 * the later calls, which need the SDK initialised.
 */
package com.draletro.play.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.draletro.impl.util.AppConfig;
import com.draletro.stubs.ConfigServer;
import com.draletro.stubs.PluginApk;
import com.draletro.stubs.ReportServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** Plays an app that embeds the lite SDK, against the stub servers. */
@RunWith(RobolectricTestRunner.class)
public class LiteSdkExample {

    @Test
    public void run() throws Exception {
        File apk = PluginApk.build(new File(Files.createTempDirectory("plugin").toFile(), "plugin.apk"));
        // Try-with-resources closes both servers when the run ends, including when a call throws.
        try (ConfigServer config = new ConfigServer(apk, "1.0.0"); ReportServer report = new ReportServer()) {
            System.out.println("stub servers started on ports " + ConfigServer.PORT + " and " + ReportServer.PORT);
            AppConfig.environment = 2;
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ILightPlay play = APIFactory.getLightPlay();
            System.out.println("version before init: " + play.getVersion());

            Bundle extra = new Bundle();
            extra.putString("accessKey", "demo-access-key");
            extra.putString("appId", "demo-app");
            extra.putString("uuid", "demo-user");
            AtomicReference<String> result = new AtomicReference<>();
            play.initSDK(activity, extra, (code, msg) -> result.set(code + " " + msg));
            // There is no time limit, so if the callback never fires this loop never ends. Idling
            // runs the work posted to the main looper, and the sleep gives work on other threads
            // time to finish.
            while (result.get() == null) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            System.out.println("initSDK answered: " + result.get() + " (downloads: " + config.downloads.get() + ")");
            System.out.println("version after init: " + play.getVersion());

            // These are set before startPlay, so the status and error events that startPlay
            // reports reach these printers.
            play.setOnStatusListener((status, a1, a2, a3, msg) ->
                    System.out.println("status: " + status + " " + a1 + " " + a2 + " " + a3 + " " + msg));
            play.setOnErrorListener((code, extraCode, msg) ->
                    System.out.println("error: " + code + " " + extraCode + " " + msg));
            LightPlayView view = new LightPlayView(activity);
            activity.setContentView(view);
            play.startPlay(view, activity);
            // getChildAt(0) gives null when startPlay added no child, and the run would then stop
            // with a NullPointerException.
            System.out.println("startPlay: the view now holds " + view.getChildAt(0).getClass().getName());

            play.setBitRateEnum(PlayBitRate.HIGH);
            // Reading getBitRate right after the set shows whether the new value was taken.
            System.out.println("setBitRateEnum(HIGH), getBitRate: " + play.getBitRate());

            play.release();
            // getVersion is read again after release, next to the number of report bodies the
            // report server received during the whole run.
            System.out.println("released, version: " + play.getVersion() + ", reports sent: " + report.bodies.size());
        }
    }
}
