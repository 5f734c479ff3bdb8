/*
 * Test helper shared by the SDK tests: init drives APIFactory's callback-based initSDK to
 * completion by pumping the Robolectric main looper, and reset undoes the static state that one
 * init leaves behind. Tests call init in setup or at their start and reset in teardown. core
 * reaches the core SDK object held by SdkProxy, so tests can inspect the calls it recorded.
 */
package com.draletro.impl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.draletro.core.CoreSdk;
import com.draletro.impl.callback.SdkProxy;
import com.draletro.impl.loader.DexLoader;
import com.draletro.impl.util.AppConfig;
import com.draletro.impl.util.Reporter;
import com.draletro.play.sdk.APIFactory;
import com.draletro.play.sdk.ILightPlay;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper while the SDK loads, and resets the SDK's static state. */
public final class TestSdk {
    private TestSdk() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until done holds, for at most 20 s. */
    public static void awaitMain(BooleanSupplier done) {
        // Polls every 10 ms; on timeout it just returns, and in init the null code then fails when
        // it is unboxed to int.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Bundle initSDK through the app's way in, in the grey environment; gives the code. */
    public static int init(Bundle bundle) {
        // Set before every init and put back to 0 in reset, so no test leaves the environment
        // changed.
        AppConfig.environment = 2;
        AtomicReference<Integer> code = new AtomicReference<>();
        // The answer is delivered through the main looper, so waiting without idling it would
        // never see the code.
        APIFactory.getLightPlay().initSDK(app(), bundle, (c, msg) -> code.set(c));
        awaitMain(() -> code.get() != null);
        return code.get();
    }

    public static Bundle bundle() {
        Bundle bundle = new Bundle();
        bundle.putString("accessKey", "ak");
        bundle.putString("appId", "app1");
        bundle.putString("uuid", "user1");
        return bundle;
    }

    public static CoreSdk core() {
        // The cast holds only while the loaded plugin's sdk object is a CoreSdk, as it is after a
        // successful init.
        return (CoreSdk) SdkProxy.instance.sdk;
    }

    /** Releases the SDK and puts the loader's settings back. */
    public static void reset() {
        ILightPlay play = APIFactory.getLightPlay();
        play.release();
        AppConfig.environment = 0;
        // Cleared so the next init cannot see a class loader left from the previous one.
        DexLoader.classLoader = null;
        // Empties the shared log buffer so that logged text does not carry over between tests.
        Reporter.logBuffer.setLength(0);
    }
}
