/*
 * Implements the app-facing ILightPlay API by forwarding each call to an SDK object that sdkLoader
 * loads, reaching it through reflection because the SDK's classes are only available through that
 * loader's class loader. An init method asks sdkLoader to load first. When the loader's callback
 * reports success, it stores sdkLoader.sdkInstance in sdk, forwards the matching init call, hands
 * over the plugin resources, and only then runs the caller's callback. Each forwarding method
 * returns early, or returns a fallback value, while isSdkReady is false. Otherwise it converts its
 * arguments: local enums become the SDK constant with the same ordinal, callbacks are wrapped in
 * java.lang.reflect.Proxy bridges implementing the SDK's interfaces, and data objects are copied
 * by ProxyFactory. release forwards to the SDK and then drops sdk, the listener fields, the status
 * and error registries and the AppConfig state, so calls are skipped again until the next
 * successful init.
 */
package com.draletro.impl.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.draletro.impl.loader.DexHost;
import com.draletro.impl.loader.ResourceHolder;
import com.draletro.impl.util.AppConfig;
import com.draletro.impl.util.Logger;
import com.draletro.impl.util.ProxyFactory;
import com.draletro.play.sdk.APIFactory;
import com.draletro.play.sdk.ActionType;
import com.draletro.play.sdk.AddressConfig;
import com.draletro.play.sdk.BaseCallBack;
import com.draletro.play.sdk.DevType;
import com.draletro.play.sdk.EColorSpace;
import com.draletro.play.sdk.EDataScene;
import com.draletro.play.sdk.FileTransferAction;
import com.draletro.play.sdk.GameAction;
import com.draletro.play.sdk.GameType;
import com.draletro.play.sdk.ILightPlay;
import com.draletro.play.sdk.IUploadListener;
import com.draletro.play.sdk.InputEntity;
import com.draletro.play.sdk.LPEnv;
import com.draletro.play.sdk.LightPlayView;
import com.draletro.play.sdk.LogAdapter;
import com.draletro.play.sdk.NetStatusInfo;
import com.draletro.play.sdk.OnAsyncTaskCallback;
import com.draletro.play.sdk.OnAudioDataListener;
import com.draletro.play.sdk.OnCatonListener;
import com.draletro.play.sdk.OnControlVPadCallBack;
import com.draletro.play.sdk.OnFileDataCallBack;
import com.draletro.play.sdk.OnForceQuitListener;
import com.draletro.play.sdk.OnFrameCaptureCallback;
import com.draletro.play.sdk.OnFrameInfoListener;
import com.draletro.play.sdk.OnFrameRenderedListener;
import com.draletro.play.sdk.OnGameDataListener;
import com.draletro.play.sdk.OnGamePadDataListener;
import com.draletro.play.sdk.OnPermissionListener;
import com.draletro.play.sdk.OnPlayErrorListener;
import com.draletro.play.sdk.OnPlayNetStatusListener;
import com.draletro.play.sdk.OnPlayPreparedListener;
import com.draletro.play.sdk.OnPlayReleasedListener;
import com.draletro.play.sdk.OnPlayStatusExListener;
import com.draletro.play.sdk.OnPlayStatusListener;
import com.draletro.play.sdk.OnPlayStreamDataListener;
import com.draletro.play.sdk.OnPlayStreamParamsListener;
import com.draletro.play.sdk.OnRestartGameCallBack;
import com.draletro.play.sdk.OnResultCallBack;
import com.draletro.play.sdk.OnScreenshotCallBack;
import com.draletro.play.sdk.OnStatsReportListener;
import com.draletro.play.sdk.OnUserResouceInfoCallBack;
import com.draletro.play.sdk.OnVibrateDataListener;
import com.draletro.play.sdk.OnWebAddressCallBack;
import com.draletro.play.sdk.PlayBitRate;
import com.draletro.play.sdk.PlayFrameRate;
import com.draletro.play.sdk.PlayMode;
import com.draletro.play.sdk.PlayOrientation;
import com.draletro.play.sdk.PlayQualityLevel;
import com.draletro.play.sdk.PlayStreamFitType;
import com.draletro.play.sdk.ReportParams;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One SDK reference in sdk is shared by every method. The single-listener setters also keep the
 * app's listener in a field, which a bridge registered with the SDK reads each time an event
 * arrives.
 */
public final class SdkProxy implements ILightPlay {

    /**
     * Extra status and error listeners kept apart from the single statusListener and errorListener
     * fields. The status and error bridges call every key of these maps after the single listener,
     * and both release overloads empty them.
     */
    public final ListenerRegistry listeners = ListenerRegistry.create();
    public final DexHost sdkLoader = DexHost.getInstance();
    /**
     * The loaded SDK object that every forwarded call targets. It is set inside a successful init
     * callback and nulled by release, which is what makes isSdkReady false before init and after
     * release.
     */
    public Object sdk;
    public static SdkProxy instance;

    /**
     * App listeners read by the bridges at event time, so replacing one takes effect at the next
     * event without registering again with the SDK. A bridge is registered only while its field is
     * still null, and release nulls all of these fields.
     */
    public OnGameDataListener gameDataListener;
    public OnPlayPreparedListener preparedListener;
    public OnPlayStatusListener statusListener;
    public OnPlayStatusExListener statusExListener;
    public OnPlayErrorListener errorListener;
    public OnPlayReleasedListener releasedListener;
    public OnPlayNetStatusListener netStatusListener;
    public OnPlayStreamParamsListener streamParamsListener;
    public OnStatsReportListener statsReportListener;
    public OnFrameInfoListener frameInfoListener;
    public OnCatonListener catonListener;

    /**
     * Converts a local enum value to the constant at the same ordinal in clazz, which gives the
     * right constant only while both enums declare their constants in the same order. Example: a
     * local value with ordinal 2 maps to clazz.getEnumConstants()[2]. If clazz has only two
     * constants, or is not an enum so getEnumConstants returns null, the result is null, and each
     * caller forwards that null unchanged. A null value throws NullPointerException at ordinal().
     */
    public static Object toEnumConstant(Class clazz, Enum value) {
        // Map by ordinal onto the target enum type; returns null when out of range.
        if (clazz.getEnumConstants() != null && value.ordinal() < clazz.getEnumConstants().length) {
            return clazz.getEnumConstants()[value.ordinal()];
        }
        return null;
    }

    /**
     * App handler that the file-transfer bridge reads at event time. Its return value is passed
     * back to the SDK as the bridge's result.
     */
    public FileTransferAction fileTransferAction;

    /**
     * App log consumer read by the log bridge. Once it is non-null, setLogAdapter only replaces it
     * and does not register another bridge.
     */
    public LogAdapter logAdapter;

    /**
     * Guard every forwarded method call so we fail fast with a log rather than dereferencing a null
     * sdkLoader / sdk when a caller hits the API before {@link #initSDK} has finished (or after
     * {@link #release}).
     */
    public boolean isSdkReady() {
        if (sdkLoader == null || sdk == null) {
            // Written for every call rejected by the guard, so each API call made before init, or
            // after release, leaves one line in the log.
            Logger.info("SDKProxy", "SDK init is not finished!!!");
            return false;
        }
        return true;
    }

    @Override
    public void setAddressConfig(AddressConfig config) {
        if (!isSdkReady()) return;
        Object cConfig = null;
        // need to convert AddressConfig
        Class<?> clazz = this.sdkLoader.findClass("com.draletro.core.api.AddressConfig");
        try {
            // The SDK method takes its own AddressConfig type, so the app's object is copied into
            // the class looked up from the loader. If the copy throws, the trace is printed and
            // cConfig stays null.
            cConfig = ProxyFactory.convert(clazz, config.getClass(), config);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Forwarded even when the conversion failed, in which case the SDK receives null as the
        // config.
        this.sdkLoader.invokeMethod(sdk, "setAddressConfig",
                new Class[]{clazz},
                new Object[]{cConfig});
    }

    @Override
    public void init(Context context, String isvId, String accessKey, String sessionId, String token,
                     String uuId, String sdkFilePath, boolean isAudit,
                     final ILightPlay.InitCallback callback) {
        // The Bundle for the loader is built from the arguments: token is stored under
        // accessKeySecret and isvId under appId. sessionId, sdkFilePath and isAudit stay out of
        // the Bundle and reach the SDK only through the forwarded init call.
        Bundle extra = new Bundle();
        extra.putString("accessKey", accessKey);
        extra.putString("appUserId", uuId);
        extra.putString("accessKeySecret", token);
        extra.putString("appId", isvId);
        // Loading runs with the application context. Nothing is forwarded until the loader's
        // callback reports retCode 0. For any other code sdk is not assigned and only the caller's
        // callback runs.
        sdkLoader.initSdk(context.getApplicationContext(),
                extra,
                new ILightPlay.InitCallback() {
                    @Override
                    public void onResult(int retCode, String msg) {
                        if (retCode == 0) {
                            // sdk must be assigned before the forwarded calls, which target it,
                            // and before callback runs, so that isSdkReady is already true inside
                            // the caller's callback.
                            sdk = sdkLoader.sdkInstance;
                            // The type array and the value array are parallel: the i-th type
                            // describes the i-th value. isAudit is listed as the primitive
                            // boolean.class while it travels boxed in the value array.
                            sdkLoader.invokeMethod(sdk, "init",
                                    new Class[] {
                                            Context.class,
                                            String.class,
                                            String.class,
                                            String.class,
                                            String.class,
                                            String.class,
                                            String.class,
                                            boolean.class
                                    }
                                    ,new Object[] {
                                            context,
                                            isvId,
                                            accessKey,
                                            sessionId,
                                            token,
                                            uuId,
                                            sdkFilePath,
                                            isAudit
                                    });

                            // 将资源传给 SDK
                            sdkLoader.invokeMethod(sdk,
                                    "setResource",
                                    new Class[] {
                                            Resources.class,
                                            String.class
                                    },
                                    new Object[] {
                                            ResourceHolder.resources,
                                            "com.lp.sdk.plugin"
                                    });
                        }
                        // Runs for every retCode. On success it runs after both forwarded calls,
                        // so the caller can use the other methods from inside its callback.
                        callback.onResult(retCode, msg);
                    }
                });
    }

    @Override
    public void initAuth(Context context,
                         String isvId,
                         String accessKey,
                         String token,
                         String uuId,
                         long pTimes,
                         String pSign,
                         String pSignType,
                         String pNonce,
                         boolean isAudit)
    {

    }

    @Override
    public void initSDK(Context ctx, Bundle extra, InitCallback callback) {
        // The caller's Bundle goes to the loader as is. It is forwarded to the SDK's two-argument
        // initSDK only after loading has succeeded.
        sdkLoader.initSdk(ctx.getApplicationContext(), extra,
                new ILightPlay.InitCallback() {
                    @Override
                    public void onResult(int retCode, String msg) {
                        Logger.info("SDKProxy", "initSDK retCode: " + retCode);
                        if (retCode == 0) {
                            // liteVer is written into the caller's own Bundle object, so the entry
                            // is still there after the call. It is added only when loading
                            // reported retCode 0.
                            extra.putString("liteVer", APIFactory.getLiteVersion());
                            sdk = sdkLoader.sdkInstance;
                            sdkLoader.invokeMethod(sdk, "initSDK",
                                    new Class[] {
                                            Context.class,
                                            Bundle.class
                                    }
                                    ,new Object[] {
                                            ctx.getApplicationContext(),
                                            extra
                                    });

                            // 将资源传给 SDK
                            sdkLoader.invokeMethod(sdk,
                                    "setResource",
                                    new Class[] {
                                            Resources.class,
                                            String.class
                                    },
                                    new Object[] {
                                            ResourceHolder.resources,
                                            "com.lp.sdk.plugin"
                                    });
                        }
                        // callback runs for every retCode, after the forwarded calls when loading
                        // succeeded.
                        callback.onResult(retCode, msg);
                    }
                });
    }

    @Override
    public void initSDK(Context ctx, Bundle extra, String sdkFilePath, InitCallback callback) {
        // Both path checks report code 107 through the callback and return before any loading. A
        // null or empty path gets one message, and a path that does not exist on disk gets the
        // other.
        if (TextUtils.isEmpty(sdkFilePath)) {
            callback.onResult(107, "path is null or empty");
            return;
        }
        if (!new File(sdkFilePath).exists()) {
            callback.onResult(107, "file not exists");
            return;
        }
        // AppConfig is marked initialized and given the path before loading starts, so both values
        // are already set when the loader's callback reports its result. Only the release
        // overloads reset them to false and the empty string.
        AppConfig.initialized = true;
        AppConfig.sdkFilePath = sdkFilePath;
        sdkLoader.initSdk(ctx.getApplicationContext(), extra,
                new ILightPlay.InitCallback() {
                    @Override
                    public void onResult(int retCode, String msg) {
                        Logger.info("SDKProxy", "initSDK retCode: " + retCode);
                        if (retCode == 0) {
                            extra.putString("liteVer", APIFactory.getLiteVersion());
                            sdk = sdkLoader.sdkInstance;
                            // The path itself is not part of the forwarded call. On the SDK side
                            // this is the same two-argument initSDK that the path-less overload
                            // uses.
                            sdkLoader.invokeMethod(sdk, "initSDK",
                                    new Class[] {
                                            Context.class,
                                            Bundle.class
                                    }
                                    ,new Object[] {
                                            ctx.getApplicationContext(),
                                            extra
                                    });

                            // 将资源传给 SDK
                            sdkLoader.invokeMethod(sdk,
                                    "setResource",
                                    new Class[] {
                                            Resources.class,
                                            String.class
                                    },
                                    new Object[] {
                                            ResourceHolder.resources,
                                            "com.lp.sdk.plugin"
                                    });
                        }
                        callback.onResult(retCode, msg);
                    }
                });
    }

    @Override
    public void initSDK(Context context,
                        String uuId,
                        String accessKey,
                        String accessKeySecret,
                        final ILightPlay.InitCallback callback)
    {
        // Uses the same Bundle keys as init, except that no appId entry is added. After loading,
        // the three strings also reach the SDK's four-argument initSDK as separate arguments.
        Bundle extra = new Bundle();
        extra.putString("accessKey", accessKey);
        extra.putString("appUserId", uuId);
        extra.putString("accessKeySecret", accessKeySecret);
        sdkLoader.initSdk(context.getApplicationContext(), extra,
                new ILightPlay.InitCallback() {
                    @Override
                    public void onResult(int retCode, String msg) {
                        if (retCode == 0) {
                            sdk = sdkLoader.sdkInstance;
                            sdkLoader.invokeMethod(sdk, "initSDK",
                                    new Class[] {
                                            Context.class,
                                            String.class,
                                            String.class,
                                            String.class
                                    }
                                    ,new Object[] {
                                            context.getApplicationContext(),
                                            uuId,
                                            accessKey,
                                            accessKeySecret
                                    });
                            // 将资源传给 SDK
                            sdkLoader.invokeMethod(sdk,
                                    "setResource",
                                    new Class[] {
                                            Resources.class,
                                            String.class
                                    },
                                    new Object[] {
                                            ResourceHolder.resources,
                                            "com.lp.sdk.plugin"
                                    });
                        }
                        callback.onResult(retCode, msg);
                    }
                });
    }

    @Override
    public void initSDKWithTicket(Context context,
                                  String uuId,
                                  String accessKey,
                                  String accessKeySecret,
                                  String ticket,
                                  long timeout,
                                  final ILightPlay.InitCallback callback)
    {
        // Only accessKey and appUserId go into the loader's Bundle. The secret, the ticket and the
        // timeout are passed only to the forwarded initSDKWithTicket.
        Bundle extra = new Bundle();
        extra.putString("accessKey", accessKey);
        extra.putString("appUserId", uuId);
        sdkLoader.initSdk(context.getApplicationContext(), extra,
                new ILightPlay.InitCallback() {
                    @Override
                    public void onResult(int retCode, String msg) {
                        if (retCode == 0) {
                            sdk = sdkLoader.sdkInstance;
                            // timeout is listed as long.class to match a primitive long parameter.
                            // The Long in the value array carries it boxed.
                            sdkLoader.invokeMethod(sdk, "initSDKWithTicket",
                                    new Class[] {
                                            Context.class,
                                            String.class,
                                            String.class,
                                            String.class,
                                            String.class,
                                            long.class
                                    }
                                    ,new Object[] {
                                            context.getApplicationContext(),
                                            uuId,
                                            accessKey,
                                            accessKeySecret,
                                            ticket,
                                            timeout
                                    });
                            // 将资源传给 SDK
                            sdkLoader.invokeMethod(sdk,
                                    "setResource",
                                    new Class[] {
                                            Resources.class,
                                            String.class
                                    },
                                    new Object[] {
                                            ResourceHolder.resources,
                                            "com.lp.sdk.plugin"
                                    });
                        }
                        callback.onResult(retCode, msg);
                    }
                });
    }

    @Override
    public void initSDK(Context context,
                        String uuId,
                        String accessKey,
                        String accessKeySecret,
                        String sdkFilePath,
                        final ILightPlay.InitCallback callback)
    {
        Bundle extra = new Bundle();
        extra.putString("accessKey", accessKey);
        extra.putString("appUserId", uuId);
        extra.putString("accessKeySecret", accessKeySecret);
        if (TextUtils.isEmpty(sdkFilePath)) {
            callback.onResult(107, "path is null or empty");
            return;
        }
        if (!new File(sdkFilePath).exists()) {
            callback.onResult(107, "file not exists");
            return;
        }
        // As in the Bundle-based path overload, AppConfig is set before loading starts. The SDK
        // then receives the four-argument initSDK, so the path is kept only in
        // AppConfig.sdkFilePath.
        AppConfig.initialized = true;
        AppConfig.sdkFilePath = sdkFilePath;
        sdkLoader.initSdk(context.getApplicationContext(), extra,
                new ILightPlay.InitCallback() {
                    @Override
                    public void onResult(int retCode, String msg) {
                        if (retCode == 0) {
                            sdk = sdkLoader.sdkInstance;
                            sdkLoader.invokeMethod(sdk, "initSDK",
                                    new Class[] {
                                            Context.class,
                                            String.class,
                                            String.class,
                                            String.class
                                    }
                                    ,new Object[] {
                                            context.getApplicationContext(),
                                            uuId,
                                            accessKey,
                                            accessKeySecret
                                    });
                            // 将资源传给 SDK
                            sdkLoader.invokeMethod(sdk,
                                    "setResource",
                                    new Class[] {
                                            Resources.class,
                                            String.class
                                    },
                                    new Object[] {
                                            ResourceHolder.resources,
                                            "com.lp.sdk.plugin"
                                    });
                        }
                        callback.onResult(retCode, msg);
                    }
                });
    }

    @Override
    public void release() {
        if (!isSdkReady()) return;
        // Forwarded while sdk is still set, then the local state is cleared. Because the listener
        // fields become null, the first setter call after a new init registers a fresh bridge with
        // the new SDK object.
        sdkLoader.invokeMethod(sdk, "release");
        gameDataListener = null;
        preparedListener = null;
        statusListener = null;
        statusExListener = null;
        errorListener = null;
        releasedListener = null;
        netStatusListener = null;
        streamParamsListener = null;
        statsReportListener = null;
        frameInfoListener = null;
        catonListener = null;
        // Nulling sdk is what makes isSdkReady fail, so every later forwarding call is skipped
        // until an init callback assigns a new instance.
        sdk = null;
        // The status and error bridges iterate these maps, so emptying them stops the broadcast to
        // listeners added for the previous session.
        listeners.statusListeners.clear();
        listeners.errorListeners.clear();
        // Returns AppConfig to the state the path-based initSDK overloads change, so a later
        // path-less init does not see the old path.
        AppConfig.initialized = false;
        AppConfig.sdkFilePath = "";
    }

    @Override
    public void release(boolean active) {
        // Same teardown as release(), but the active flag is forwarded to the SDK's one-argument
        // release instead of the no-argument one.
        if (!isSdkReady()) return;
        sdkLoader.invokeMethod(sdk,
                "release",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        active
                });
        gameDataListener = null;
        preparedListener = null;
        statusListener = null;
        statusExListener = null;
        errorListener = null;
        releasedListener = null;
        netStatusListener = null;
        streamParamsListener = null;
        statsReportListener = null;
        frameInfoListener = null;
        catonListener = null;
        sdk = null;
        listeners.statusListeners.clear();
        listeners.errorListeners.clear();
        AppConfig.initialized = false;
        AppConfig.sdkFilePath = "";
    }

    @Override
    public void setUserPolicy(int userPolicy) {
        if (!isSdkReady()) return;
        sdkLoader.invokeMethod(sdk,
                "setUserPolicy",
                new Class[] {
                        int.class
                },
                new Object[] {
                        userPolicy
                });
    }

    @Override
    public void setGameDataListener(OnGameDataListener listener) {
        if (!isSdkReady()) return;
        if (this.gameDataListener == null) {
            // The SDK's listener interface is looked up by name, and a Proxy implementing it is
            // registered only on the first call, while gameDataListener is still null. Later calls
            // just replace the field that the proxy reads.
            Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnGameDataListener");
            Object obj = Proxy.newProxyInstance(
                    this.sdkLoader.classLoader,
                    new Class[]{
                            clz
                    },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            // Calls to any method other than onGameData get null from the bridge
                            // and are not passed on.
                            if (! TextUtils.equals("onGameData",method.getName())) {
                                return null;
                            }
                            if (null != gameDataListener) {
                                // The payload arrives as the first argument and is cast to byte[].
                                // Nothing is delivered once the field has been cleared.
                                gameDataListener.onGameData((byte[])args[0]);
                            }
                            return null;
                        }
                    });
            this.sdkLoader.invokeMethod(this.sdk,
                    "setGameDataListener",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            obj
                    });
        }
        // Stored after registration. Passing null keeps the bridge registered but silent, and the
        // next call, seeing null, registers a new bridge with the SDK.
        this.gameDataListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPlayPreparedListener listener) {
        if (!isSdkReady()) return;
        // Same once-only bridge pattern as setGameDataListener. onPrepared carries no arguments,
        // so the bridge only checks the method name and the field.
        if (this.preparedListener == null) {
            Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnPlayPreparedListener");
            Object obj = Proxy.newProxyInstance(
                    this.sdkLoader.classLoader,
                    new Class[]{
                            clz
                    },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (! TextUtils.equals("onPrepared",method.getName())) {
                                return null;
                            }
                            if (null != preparedListener) {
                                preparedListener.onPrepared();
                            }
                            return null;
                        }
                    });
            this.sdkLoader.invokeMethod(this.sdk,
                    "setOnPreparedListener",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            obj
                    });
        }
        this.preparedListener = listener;
    }

    @Override
    public void setOnStatusListener(OnPlayStatusListener listener) {
        if (!isSdkReady()) return;
        if (this.statusListener == null) {
            Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnPlayStatusListener");
            Object obj = Proxy.newProxyInstance(
                    this.sdkLoader.classLoader,
                    new Class[]{
                            clz
                    },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (! TextUtils.equals("onStatus",method.getName())) {
                                return null;
                            }
                            if (null != statusListener) {
                                // The SDK passes four boxed ints and a message. They go first to
                                // the single statusListener, when one is set.
                                statusListener.onStatus((Integer) args[0],
                                        (Integer) args[1],
                                        (Integer) args[2],
                                        (Integer) args[3],
                                        (String) args[4]);
                            }
                            // 广播给所有注册监听器
                            int status = (Integer) args[0];
                            // The values are unboxed again outside the null check, so the
                            // broadcast below runs even when statusListener is null.
                            int arg1 = (Integer) args[1];
                            int arg2 = (Integer) args[2];
                            int arg3 = (Integer) args[3];
                            String msg = (String) args[4];
                            // Every key of listeners.statusListeners receives the same five
                            // values, in the map's iteration order. Example: onStatus(3, 1, 0, 0,
                            // "ok") reaches statusListener once and then each registered listener
                            // once.
                            for (Object registered : listeners.statusListeners.keySet()) {
                                ((OnPlayStatusListener) registered).onStatus(status, arg1, arg2, arg3, msg);
                            }
                            return null;
                        }
                    });
            this.sdkLoader.invokeMethod(this.sdk,
                    "setOnStatusListener",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            obj
                    });
        }
        this.statusListener = listener;
    }

    @Override
    public void setOnStatusExListener(OnPlayStatusExListener listener) {
        if (!isSdkReady()) return;
        // Same once-only bridge pattern. onStatusEx carries two boxed ints and a string, and
        // unlike the plain status event it has no broadcast registry.
        if (this.statusExListener == null) {
            Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnPlayStatusExListener");
            Object obj = Proxy.newProxyInstance(
                    this.sdkLoader.classLoader,
                    new Class[]{
                            clz
                    },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (! TextUtils.equals("onStatusEx",method.getName())) {
                                return null;
                            }
                            if (null != statusExListener) {
                                statusExListener.onStatusEx((Integer) args[0],
                                        (Integer) args[1],
                                        (String) args[2]);
                            }
                            return null;
                        }
                    });
            this.sdkLoader.invokeMethod(this.sdk,
                    "setOnStatusExListener",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            obj
                    });
        }
        this.statusExListener = listener;
    }

    @Override
    public void setOnErrorListener(OnPlayErrorListener listener) {
        if (!isSdkReady()) return;
        if (this.errorListener == null) {
            // Error events follow the status bridge: first errorListener, then every key of
            // listeners.errorListeners.
            Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnPlayErrorListener");
            Object obj = Proxy.newProxyInstance(
                    this.sdkLoader.classLoader,
                    new Class[]{
                            clz
                    },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (! TextUtils.equals("onError",method.getName())) {
                                return null;
                            }
                            if (null != errorListener) {
                                errorListener.onError((Integer) args[0],
                                        (Integer) args[1],
                                        (String) args[2]);
                            }
                            // 广播给所有注册监听器
                            int code = (Integer) args[0];
                            // Code, extra and message are unboxed once and reused for each
                            // registered listener.
                            int extra = (Integer) args[1];
                            String msg = (String) args[2];
                            for (Object registered : listeners.errorListeners.keySet()) {
                                ((OnPlayErrorListener) registered).onError(code, extra, msg);
                            }
                            return null;
                        }
                    });
            this.sdkLoader.invokeMethod(this.sdk,
                    "setOnErrorListener",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            obj
                    });
        }
        this.errorListener = listener;
    }

    @Override
    public void setOnReleasedListener(OnPlayReleasedListener listener) {
        if (!isSdkReady()) return;
        if (this.releasedListener == null) {
            Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnPlayReleasedListener");
            Object obj = Proxy.newProxyInstance(
                    this.sdkLoader.classLoader,
                    new Class[]{
                            clz
                    },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (! TextUtils.equals("onReleased",method.getName())) {
                                return null;
                            }
                            if (null != releasedListener) {
                                // The arguments arrive boxed. The casts unbox them in order as two
                                // ints, a boolean flag, and then the message.
                                releasedListener.onReleased((int)args[0],
                                        (int)args[1],
                                        (boolean)args[2],
                                        (String)args[3]);
                            }
                            return null;
                        }
                    });
            this.sdkLoader.invokeMethod(this.sdk,
                    "setOnReleasedListener",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            obj
                    });
        }
        this.releasedListener = listener;
    }

    @Override
    public void setOnNetStatusListener(OnPlayNetStatusListener listener) {
        if (!isSdkReady()) return;
        if (this.netStatusListener == null) {
            Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnPlayNetStatusListener");
            Object obj = Proxy.newProxyInstance(
                    this.sdkLoader.classLoader,
                    new Class[]{
                            clz
                    },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, NoSuchFieldException {
                            // Here the method-name check is combined with the null check, so
                            // nothing happens unless a listener is set and the call is
                            // onNetStatus.
                            if (null != netStatusListener
                                    && TextUtils.equals(method.getName(),"onNetStatus")) {
                                // The SDK's info object is not the local NetStatusInfo, so its
                                // fields are read reflectively. getField finds only public fields,
                                // and getLong needs a value that widens to long. A missing field
                                // throws NoSuchFieldException out of the bridge.
                                Field delay = args[0].getClass().getField("delay");
                                Field packetLossRate = args[0].getClass().getField("packectLossRate");

                                // A fresh local NetStatusInfo is built for each event, carrying
                                // just the two values read above.
                                NetStatusInfo info = new NetStatusInfo();
                                info.delay = delay.getLong(args[0]);
                                info.packectLossRate = packetLossRate.getLong(args[0]);
                                netStatusListener.onNetStatus(info);
                            }
                            return null;
                        }
                    });
            this.sdkLoader.invokeMethod(this.sdk,
                    "setOnNetStatusListener",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            obj
                    });
        }
        this.netStatusListener = listener;
    }

    @Override
    public void setOnStreamParamsListener(OnPlayStreamParamsListener listener) {
        if (!isSdkReady()) return;
        if (this.streamParamsListener == null) {
            Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnPlayStreamParamsListener");
            Object obj = Proxy.newProxyInstance(
                    this.sdkLoader.classLoader,
                    new Class[]{
                            clz
                    },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (! TextUtils.equals("onParamsUpdate",method.getName())) {
                                return null;
                            }
                            // onParamsUpdate carries a single string, which is passed through
                            // unchanged.
                            if (null != streamParamsListener) {
                                streamParamsListener.onParamsUpdate(
                                        (String)args[0]);
                            }
                            return null;
                        }
                    });
            this.sdkLoader.invokeMethod(this.sdk,
                    "setOnStreamParamsListener",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            obj
                    });
        }
        this.streamParamsListener = listener;
    }

    @Override
    public void setOnFrameInfoListener(OnFrameInfoListener listener) {
        if (!isSdkReady()) return;
        if (this.frameInfoListener == null) {
            Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnFrameInfoListener");
            Object obj = Proxy.newProxyInstance(
                    this.sdkLoader.classLoader,
                    new Class[]{
                            clz
                    },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (! TextUtils.equals("onFrameMsInfo",method.getName())) {
                                return null;
                            }
                            if (null != frameInfoListener) {
                                // The casts expect exactly a Long and a String. Any other argument
                                // type would fail the cast inside the bridge.
                                frameInfoListener.onFrameMsInfo((Long) args[0], (String) args[1]);
                            }
                            return null;
                        }
                    });
            this.sdkLoader.invokeMethod(this.sdk,
                    "setOnFrameInfoListener",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            obj
                    });
        }
        this.frameInfoListener = listener;
    }

    @Override
    public void setOnFrameRenderedListener(OnFrameRenderedListener listener) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnFrameRenderedListener");
        // Unlike the field-backed setters, this one builds a new ProxyFactory bridge around the
        // listener on every call and registers it each time. No local copy of the listener is
        // kept.
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz, listener);
        this.sdkLoader.invokeMethod(this.sdk,
                "setOnFrameRenderedListener",
                new Class[]{
                        clz
                },
                new Object[]{
                        cCb
                });
    }

    /**
     * 设置渲染器 view
     */
    @Override
    public void setRenderTarget(LightPlayView lpView, Activity activity) {
        // Creates the SDK's own LightPlayView with the activity as its Context and embeds it in
        // lpView at MATCH_PARENT in both directions. Each call creates and adds another view.
        if (!isSdkReady()) return;
        // The view is created through sdkLoader.newInstance with a single Context parameter, so
        // its class comes from the SDK's loader and not from the local LightPlayView.
        DexHost.InvokeArgs viewArgs = new DexHost.InvokeArgs();
        viewArgs.paramType = new Class[]{Context.class};
        viewArgs.values = new Object[]{activity};
        Object targetView = this.sdkLoader.newInstance("com.draletro.play.api.LightPlayView", viewArgs);
        lpView.addLpView((View)targetView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // targetView.getClass() serves as the declared parameter type, so the SDK method is
        // matched against the runtime class of the view just created.
        this.sdkLoader.invokeMethod(this.sdk,
                "setRenderTarget",
                new Class[]{
                        targetView.getClass(),
                        Activity.class
                },
                new Object[]{
                        targetView,
                        activity
                });
    }

    /**
     * 获取版本号
     */
    @Override
    public String getVersion() {
        // Before init this reports the lite layer's own version instead of skipping, so a version
        // string is available even without a loaded SDK.
        if (!isSdkReady()) return APIFactory.getLiteVersion();
        return (String) sdkLoader.invokeMethod(sdk, "getVersion");
    }

    /**
     * 设置是否自动申请权限
     */
    @Override
    public void enableAutoRequestPermission(boolean enable) {
        if (!isSdkReady()) return;
        // Primitive arguments are boxed in the value array while the type array names the
        // primitive class, here boolean.class. Every simple setter below follows this pattern.
        sdkLoader.invokeMethod(sdk,
                "enableAutoRequestPermission",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        enable
                });
    }

    /**
     * 开始播放
     */
    @Override
    public void startPlay() {
        if (!isSdkReady()) return;
        // This overload forwards without a view. startPlay(LightPlayView, Activity) further down
        // creates and attaches the SDK view first.
        this.sdkLoader.invokeMethod(this.sdk, "startPlay");
    }

    /**
     * 关闭解码流程
     */
    @Override
    public void disableDecodeFlow() {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk, "disableDecodeFlow");
    }

    /**
     * 暂停流媒体
     */
    @Override
    public void pauseStream() {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk, "pauseStream");
    }

    /**
     * 暂停游戏
     */
    @Override
    public void pauseGame() {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk, "pauseGame");
    }

    /**
     * 恢复流媒体
     */
    @Override
    public void recoverStream() {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk, "recoverStream");
    }

    /**
     * 恢复游戏
     */
    @Override
    public void resumeGame() {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk, "resumeGame");
    }

    @Override
    public void resumeStream() {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk, "resumeStream");
    }

    /**
     * 异步获取当前音量
     */
    @Override
    public void getVolumeAsync() {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk, "getVolumeAsync");
    }

    /**
     * 设置声音大小
     */
    @Override
    public void setVolume(int volume) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setVolume",
                new Class[]{
                        int.class
                },
                new Object[]{
                        volume
                });
    }

    @Override
    public void setAudioMute(boolean mute) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setAudioMute",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        mute
                });
    }

    /**
     * 设置码率
     */
    @Override
    public void setBitRateKbps(int i) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setBitRateKbps",
                new Class[]{
                        int.class
                },
                new Object[]{
                        i
                });
    }

    /**
     * 设置逻辑码率等级
     */
    @Override
    public void setBitRateEnum(PlayBitRate bitRateEnum) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.PlayBitRate");
        Object[] vConstants = clz.getEnumConstants();
        // Maps the value by ordinal onto the SDK's PlayBitRate. Unlike toEnumConstant, an ordinal
        // past the SDK's constants, or a class without constants, means nothing is forwarded and
        // no error is reported.
        if (vConstants != null && bitRateEnum.ordinal() < vConstants.length) {
            this.sdkLoader.invokeMethod(this.sdk,
                    "setBitRateEnum",
                    new Class[] {
                            clz
                    },
                    new Object[] {
                            vConstants[bitRateEnum.ordinal()]
                    });
        }
    }

    @Override
    public PlayBitRate getBitRate() {
        // Before init the fallback is MIDDLE.
        if (!isSdkReady()) return PlayBitRate.MIDDLE;
        Object value = this.sdkLoader.invokeMethod(this.sdk, "getBitRate");
        // Outbound values map by ordinal, but results map back by name: the SDK constant's name()
        // is looked up in the local PlayBitRate. valueOf throws IllegalArgumentException if no
        // local constant has that name.
        return PlayBitRate.valueOf(((Enum<?>)value).name());
    }

    @Override
    public void setStreamParams(
            PlayQualityLevel qualityLevel,
            PlayFrameRate frameRate,
            PlayBitRate bitRate,
            int kbps )
    {
        if (!isSdkReady()) return;
        // Each enum goes through toEnumConstant, so a value without a counterpart is forwarded as
        // null rather than stopping the call. kbps is passed unchanged.
        Class<?> qualityLevelClz = this.sdkLoader.findClass("com.draletro.play.api.PlayQualityLevel");
        Class<?> frameRateClz = this.sdkLoader.findClass("com.draletro.play.api.PlayFrameRate");
        Class<?> bitRateClz = this.sdkLoader.findClass("com.draletro.play.api.PlayBitRate");
        this.sdkLoader.invokeMethod(this.sdk,
                "setStreamParams",
                new Class[] {
                        qualityLevelClz,
                        frameRateClz,
                        bitRateClz,
                        int.class
                },
                new Object[] {
                        toEnumConstant(qualityLevelClz, qualityLevel),
                        toEnumConstant(frameRateClz, frameRate),
                        toEnumConstant(bitRateClz, bitRate),
                        kbps
                });
    }

    /**
     * 设置使用的流媒体协议类型
     */
    @Override
    public void setStreamProtocol(int type) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setStreamProtocol",
                new Class[]{
                        int.class
                },
                new Object[]{
                        type
                });
    }

    /**
     *  从房间进入
     */
    @Override
    public void setRoom(int streamId) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setRoom",
                new Class[]{
                        int.class
                },
                new Object[]{
                        streamId
                });
    }

    @Override
    public void setCloudYUVData( int width, int height, int cloudGameBuffer ) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setCloudYUVData",
                new Class[]{
                        int.class,
                        int.class,
                        int.class
                },
                new Object[]{
                        width,
                        height,
                        cloudGameBuffer
                });
    }

    @Override
    public void setEntryUuid(long entryUuid) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setEntryUuid",
                new Class[]{
                        long.class
                },
                new Object[]{
                        entryUuid
                });
    }

    @Override
    public void setWallPaperID(long wid) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setWallPaperID",
                new Class[]{
                        long.class
                },
                new Object[]{
                        wid
                });
    }

    /**
     * 是否强制 h265
     */
    @Override
    public void forceH265(boolean enable) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "forceH265",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        enable
                });
    }

    /**
     * 是否使用 h265
     */
    @Override
    public boolean isH265() {
        if (!isSdkReady()) return false;
        // The SDK's boxed result is unboxed by the (boolean) cast. Before init the answer is
        // false, as for the other boolean getters below.
        return (boolean) this.sdkLoader.invokeMethod(this.sdk, "isH265");
    }

    /**
     * 尝试强制 h264
     */
    @Override
    public void tryH264(boolean tryH264) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "tryH264",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        tryH264
                });
    }

    @Override
    public void setJoinMethod(PlayMode joinMethod) {
        if (!isSdkReady()) return;
        // Same guarded ordinal mapping as setBitRateEnum, here against the SDK's PlayMode. An
        // unmatched mode is dropped silently.
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.PlayMode");
        Object[] vConstants = clz.getEnumConstants();
        if (vConstants != null && joinMethod.ordinal() < vConstants.length) {
            this.sdkLoader.invokeMethod(this.sdk,
                    "setJoinMethod",
                    new Class[] {
                            clz
                    },
                    new Object[] {
                            vConstants[joinMethod.ordinal()]
                    });
        }
    }

    /**
     * 设置是否优先使用 ipv6
     */
    @Override
    public void setIpV6Priority(boolean priority) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setIpV6Priority",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        priority
                });
    }

    /**
     * 判断是否使用 ipv6 连接
     */
    @Override
    public boolean isLsUseIpV6(){
        if (!isSdkReady()) return false;
        return (boolean) this.sdkLoader.invokeMethod(this.sdk, "isLsUseIpV6");
    }

    @Override
    public void setMeetingId(String meetingId) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setMeetingId",
                new Class[]{
                        String.class
                },
                new Object[]{
                        meetingId
                });
    }

    @Override
    public void setTargetUuid(long gameId) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setTargetUuid",
                new Class[]{
                        long.class
                },
                new Object[]{
                        gameId
                });
    }

    /**
     * 设置游戏类型
     */
    @Override
    public void setGameType(int gameType) {
        if (!isSdkReady()) return;
        // For type 2 full-screen mode is switched on first, so the SDK receives
        // setFullScreenMode(true) before setGameType(2). Other types leave the full-screen mode as
        // it was.
        if (gameType == 2) {
            // 类型为 2 时默认设为全屏
            this.setFullScreenMode(true);
        }
        this.sdkLoader.invokeMethod(this.sdk,
                "setGameType",
                new Class[]{
                        int.class
                },
                new Object[]{
                        gameType
                });
    }

    /**
     * 设置游戏自定义延申参数Params
     */
    @Override
    public void setGameParams(GameType gameType, String gameParams) {
        if (!isSdkReady()) return;
        // gameType goes through toEnumConstant, so an unmatched type reaches the SDK as null
        // together with the parameter string.
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.GameType");
        this.sdkLoader.invokeMethod(this.sdk,
                "setGameParams",
                new Class[]{
                        clz,
                        String.class
                },
                new Object[]{
                        toEnumConstant(clz, gameType),
                        gameParams
                });
    }

    /**
     * 设置是否全屏模式
     */
    @Override
    public void setFullScreenMode(boolean enable) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setFullScreenMode",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        enable
                });
    }

    @Override
    public void setPreferHEVC(boolean preferHEVC) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setPreferHEVC",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        preferHEVC
                });
    }

    @Override
    public void setOnGenericMotionListener(View.OnGenericMotionListener onGenericMotionListener) {
        if (!isSdkReady()) return;
        // The listener type belongs to the Android framework, so the app's object is passed
        // directly, with no bridge and no conversion.
        this.sdkLoader.invokeMethod(this.sdk,
                "setOnGenericMotionListener",
                new Class[]{
                        View.OnGenericMotionListener.class
                },
                new Object[]{
                        onGenericMotionListener
                });
    }

    /**
     * 查询当前输入方式
     */
    @Override
    public void queryInputType() {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk, "queryInputType");
    }

    /**
     * 设置存档 id
     */
    @Override
    public void setArchiveId(long archiveId) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setArchiveId",
                new Class[]{
                        long.class
                },
                new Object[]{
                        archiveId
                });
    }

    /**
     * 设置 app token
     */
    @Override
    public void setAppToken(String token) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setAppToken",
                new Class[]{
                        String.class
                },
                new Object[]{
                        token
                });
    }

    /**
     * 设置档案名称
     */
    @Override
    public void setArchiveName(String name) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setArchiveName",
                new Class[]{
                        String.class
                },
                new Object[]{
                        name
                });
    }

    /**
     * 设置是否禁用物理输入设备
     */
    @Override
    public void setPhysicalInputDeviceDisable(boolean enable) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setPhysicalInputDeviceDisable",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        enable
                });
    }

    /**
     * 打开输入窗口
     */
    @Override
    public void openFloatViewInput(boolean enable) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "openFloatViewInput",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        enable
                });
    }

    /**
     * 异步获取 Web 地址
     */
    @Override
    public void getWebAddressAsync(boolean isPortrait,
                                   boolean isFullScreen,
                                   final OnWebAddressCallBack cb) {
        if (!isSdkReady()) return;
        // The callback is wrapped into a new proxy of the SDK's OnWebAddressCallBack on every
        // call. The two orientation flags travel as primitives ahead of it.
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnWebAddressCallBack");
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz, cb);

        this.sdkLoader.invokeMethod(this.sdk,
                "getWebAddressAsync",
                new Class[]{
                        boolean.class,
                        boolean.class,
                        clz
                }, new Object[]{
                        isPortrait,
                        isFullScreen,
                        cCb
                });
    }

    /**
     * 开启手柄鼠标模式
     */
    @Override
    public void openGamePadMouseMode(boolean isGamePadMouseMode) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "openGamePadMouseMode",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        isGamePadMouseMode
                });
    }

    /**
     * 异步释放手柄
     */
    @Override
    public void releaseGamePadAsync(final InputEntity inputEntity,
                                    final OnWebAddressCallBack cb) {
        if (!isSdkReady()) return;
        // Two conversions happen here. The callback becomes an SDK-interface proxy, and the
        // InputEntity is copied by ProxyFactory.convert into the SDK's InputEntity class.
        Class<?> wclz = this.sdkLoader.findClass("com.draletro.play.api.OnWebAddressCallBack");
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, wclz, cb);

        Class<?> clz = this.sdkLoader.findClass("com.draletro.core.api.InputEntity");
        Object cEntity = null;
        try {
            cEntity = ProxyFactory.convert(clz, InputEntity.class, inputEntity);
        } catch (Exception e) {
            // A failed copy is logged only when AppConfig.debugEnabled is set. Otherwise it passes
            // silently, and cEntity stays null.
            if (AppConfig.debugEnabled) {
                Log.e("LppSDK", Logger.format("SDKProxy",
                        "releaseGamePadAsync"), e);
            }
        }

        // Forwarded even when the entity copy failed, in which case the SDK receives null as the
        // entity.
        this.sdkLoader.invokeMethod(this.sdk,
                "releaseGamePadAsync",
                new Class[]{
                        clz,
                        wclz
                }, new Object[]{
                        cEntity,
                        cCb
                });
    }

    /**
     * 异步获取小程序参数
     */
    @Override
    public void getMiniProgramParamsAsync(boolean isPortrait,
                                          final OnWebAddressCallBack cb) {
        if (!isSdkReady()) return;
        // Uses the same OnWebAddressCallBack bridge type as getWebAddressAsync. Only the
        // orientation flag comes before the callback.
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnWebAddressCallBack");
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz, cb);

        this.sdkLoader.invokeMethod(this.sdk,
                "getMiniProgramParamsAsync",
                new Class[]{
                        boolean.class,
                        clz
                }, new Object[]{
                        isPortrait,
                        cCb
                });
    }

    /**
     * 本地获取手柄连接 Web 地址
     */
    @Override
    public String getWebGamePadAddress() {
        // Fallbacks differ between the string getters: this one returns null before init, while
        // getQrcodeAddress and getEngineServerIp return an empty string.
        if (!isSdkReady()) return null;
        return (String) this.sdkLoader.invokeMethod(this.sdk,
                "getWebGamePadAddress");
    }

    /**
     * 获取二维码地址
     */
    @Override
    public String getQrcodeAddress() {
        if (!isSdkReady()) return "";
        return (String) this.sdkLoader.invokeMethod(this.sdk,
                "getQrcodeAddress");
    }

    /**
     * 获取渲染流的 SurfaceView
     */
    @Override
    public SurfaceView getStreamView() {
        if (!isSdkReady()) return null;
        // The SDK's view is returned cast to the framework SurfaceView. Before init the result is
        // null.
        return (SurfaceView) this.sdkLoader.invokeMethod(this.sdk,
                "getStreamView");
    }

    /**
     * 隐藏父视图
     */
    @Override
    public void hideParentView(boolean hide) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "hideParentView",
                new Class[] {
                        boolean.class
                },
                new Object[]{
                        hide
                });
    }

    /**
     * 是否使用 SDK 的输入界面
     */
    @Override
    public void useSDKInputUi(boolean hideFloatButton) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "useSDKInputUi",
                new Class[] {
                        boolean.class
                },
                new Object[]{
                        hideFloatButton
                });
    }

    /**
     * 获取引擎服务器 IP
     */
    @Override
    public String getEngineServerIp() {
        if (!isSdkReady()) return "";
        return (String) this.sdkLoader.invokeMethod(this.sdk,
                "getEngineServerIp");
    }

    /**
     * 设置是否全屏横屏
     */
    @Override
    public void fullLandScape(boolean fullLand) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "fullLandScape",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        fullLand
                });
    }

    /**
     * 判断当前是否是全屏横屏状态
     */
    @Override
    public boolean isFullLandScape() {
        if (!isSdkReady()) return false;
        return (boolean) this.sdkLoader.invokeMethod(this.sdk,
                "isFullLandScape");
    }

    /**
     * 释放虚拟手柄。
     */
    @Override
    public void releaseControlVPad(
            final OnControlVPadCallBack vPadRelease,
            int vPadIndex)
    {
        if (!isSdkReady()) return;
        // Each virtual pad call wraps its callback in a new proxy of the SDK's
        // OnControlVPadCallBack. The int arguments follow the callback in the argument list.
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnControlVPadCallBack");
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz,
                vPadRelease);
        this.sdkLoader.invokeMethod(this.sdk,
                "releaseControlVPad",
                new Class[]{
                        clz,
                        int.class
                },
                new Object[]{
                        cCb,
                        vPadIndex
                });
    }

    /**
     * 分配虚拟手柄。
     */
    @Override
    public void allocateControlVPad(
            final OnControlVPadCallBack vPadAllocate,
            int vPadStyleId)
    {
        if (!isSdkReady()) return;
        // Same shape as releaseControlVPad, with the style id in place of the pad index.
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnControlVPadCallBack");
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz,
                vPadAllocate);
        this.sdkLoader.invokeMethod(this.sdk,
                "allocateControlVPad",
                new Class[]{
                        clz,
                        int.class
                },
                new Object[]{
                        cCb,
                        vPadStyleId
                });
    }

    /**
     * 根据 handle 类型回收 vPad。
     */
    @Override
    public void manageRecycleControlVPad(
            final OnControlVPadCallBack vPadRestore,
            int vPadIndex,
            int vPadHandled)
    {
        if (!isSdkReady()) return;
        // Two ints follow the callback here: first the pad index, then the handle value.
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnControlVPadCallBack");
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz,
                vPadRestore);
        this.sdkLoader.invokeMethod(this.sdk,
                "manageRecycleControlVPad",
                new Class[]{
                        clz,
                        int.class,
                        int.class,
                },
                new Object[]{
                        cCb,
                        vPadIndex,
                        vPadHandled
                });
    }

    @Override
    public int getCurrentVPadId() {
        // Before init both pad getters report 0. Otherwise the SDK's boxed int is unboxed by the
        // cast.
        if (!isSdkReady()) return 0;
        return (int) this.sdkLoader.invokeMethod(this.sdk, "getCurrentVPadId");
    }

    @Override
    public int getMaxTotalVPad() {
        if (!isSdkReady()) return 0;
        return (int) this.sdkLoader.invokeMethod(this.sdk, "getMaxTotalVPad");
    }

    /**
     * 重启游戏。
     */
    @Override
    public void restartGame(final OnRestartGameCallBack restartCallBack) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnRestartGameCallBack");
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz,
                restartCallBack);
        this.sdkLoader.invokeMethod(this.sdk,
                "restartGame",
                new Class[]{
                        clz
                },
                new Object[]{
                        cCb
                });
    }

    /**
     * 是否开启 Vfr（变帧率）
     */
    @Override
    public void enableVfr(boolean postSize) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "enableVfr",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        postSize
                });
    }

    /**
     * 开始渲染
     */
    @Override
    public void startRender(LightPlayView lpView, Activity activity) {
        if (!isSdkReady()) return;
        // Builds the SDK view exactly as setRenderTarget does: constructed with the activity,
        // added to lpView filling both directions, then passed with the activity to the SDK's
        // startRender. Every call adds one more child view.
        DexHost.InvokeArgs viewArgs = new DexHost.InvokeArgs();
        viewArgs.paramType = new Class[]{Context.class};
        viewArgs.values = new Object[]{activity};
        Object targetView = this.sdkLoader.newInstance("com.draletro.play.api.LightPlayView", viewArgs);
        lpView.addLpView((View)targetView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.sdkLoader.invokeMethod(this.sdk,
                "startRender",
                new Class[]{
                        targetView.getClass(),
                        Activity.class
                },
                new Object[]{
                        targetView,
                        activity
                });
    }

    /**
     * 设置按键事件是否由 SDK 处理
     */
    @Override
    public void setKeyEventHandleInSDK(boolean enable) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setKeyEventHandleInSDK",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        enable
                });
    }

    /**
     * 是否使用原生输入法
     */
    @Override
    public void enableNativeIME(boolean enabled) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "enableNativeIME",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        enabled
                });
    }

    /**
     * 文件传输
     */
    @Override
    public void sendFileData(ActionType type, Object data) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.ActionType");
        Object[] vConstants = clz.getEnumConstants();
        // The ActionType is mapped by ordinal, and an ordinal past the SDK's constants sends
        // nothing. data is passed as a plain Object without any conversion.
        if (type.ordinal()<  vConstants.length){
            this.sdkLoader.invokeMethod(this.sdk,
                    "sendFileData",
                    new Class[]{
                            clz,
                            Object.class
                    },
                    new Object[]{
                            vConstants[type.ordinal()],
                            data
                    });
        }
    }

    @Override
    public void setFileTransferAction(FileTransferAction action) {
        // This method reports a missing SDK, or a missing interface class, through Log.e. It
        // registers a fresh bridge on every call instead of only the first time.
        if (!isSdkReady()) {
            Log.e("SDKProxy", "setFileTransferAction: isSDKLoaded fail ");
            return;
        }
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.FileTransferAction");
        if (clz == null) {
            Log.e("SDKProxy", "setFileTransferAction: com.draletro.play.api.FileTransferAction not found ");
            return;
        }
        // Stored before the bridge is built, so this bridge, and any registered by an earlier
        // call, reads the latest handler.
        this.fileTransferAction = action;
        Object obj = Proxy.newProxyInstance(
                this.sdkLoader.classLoader,
                new Class[]{
                        clz
                },
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
                            NoSuchMethodException, InvocationTargetException {
                        // Every call into the bridge is debug-logged with its arguments, including
                        // calls to methods other than onAction.
                        Log.d("SDKProxy", "setFileTransferAction invoke : " + Arrays.toString(args));
                        if (null != fileTransferAction && TextUtils.equals(method.getName(), "onAction")) {
                            // 按 ordinal 映射回本地 ActionType
                            Method ordinalMethod = args[0].getClass().getMethod("ordinal");
                            ordinalMethod.setAccessible(true);
                            int ordinal = (Integer) ordinalMethod.invoke(args[0]);
                            // Ordinals 1 through 9 map to the constants listed below. 0 and any
                            // other value fall back to BEFORE_ALBUM_OPEN. Example: SDK ordinal 5
                            // gives FILE_DOWNLOAD_SUCCESS, while ordinal 12 gives
                            // BEFORE_ALBUM_OPEN.
                            ActionType type = ActionType.BEFORE_ALBUM_OPEN;
                            switch (ordinal) {
                                case 1:
                                    type = ActionType.BEFORE_UPLOAD;
                                    break;
                                case 2:
                                    type = ActionType.FILE_UPLOAD_SUCCESS;
                                    break;
                                case 3:
                                    type = ActionType.FILE_UPLOAD_FAIL;
                                    break;
                                case 4:
                                    type = ActionType.BEFORE_FILE_DOWNLOAD;
                                    break;
                                case 5:
                                    type = ActionType.FILE_DOWNLOAD_SUCCESS;
                                    break;
                                case 6:
                                    type = ActionType.FILE_DOWNLOAD_FAIL;
                                    break;
                                case 7:
                                    type = ActionType.AFTER_FILE_SAVED_TO_ALBUM_SUCCESS;
                                    break;
                                case 8:
                                    type = ActionType.AFTER_FILE_SAVED_TO_ALBUM_FAIL;
                                    break;
                                case 9:
                                    type = ActionType.SHARE_BY_SYSTEM_KIT;
                                    break;
                                default:
                                    break;
                            }
                            // The second SDK argument reaches the handler unconverted. The
                            // handler's return value becomes the bridge's result for the SDK.
                            return fileTransferAction.onAction(type, args[1]);
                        }
                        // Calls to other methods, or events arriving while no handler is stored,
                        // answer null.
                        return null;
                    }
                });
        this.sdkLoader.invokeMethod(this.sdk,
                "setFileTransferAction",
                new Class[]{
                        clz
                },
                new Object[]{
                        obj
                });
        Log.d("SDKProxy", "setFileTransferAction: set success");
    }

    /**
     * 服务器文件传输到本地
     */
    @Override
    public void getFileData(String fileUuid, String tokenId, final OnFileDataCallBack callBack) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnFileDataCallBack");
        // If the SDK's callback interface cannot be found, the request is logged and dropped, and
        // callBack is not invoked at all.
        if (clz == null){
            Log.e("SDKProxy","getFileData: com.draletro.play.api.OnFileDataCallBack not found " );
            return;
        }
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz, callBack);
        this.sdkLoader.invokeMethod(this.sdk,
                "getFileData",
                new Class[]{
                        String.class,
                        String.class,
                        clz
                }, new Object[]{
                        fileUuid,
                        tokenId,
                        cCb
                });
    }

    @Override
    public void sendInputCoverData(String base64Data) {
        if (!isSdkReady()) return;
        // The base64 payload is passed through as a String. This layer neither encodes nor decodes
        // it, and the same holds for sendPasteData and sendDataToClipBoard.
        this.sdkLoader.invokeMethod(this.sdk,
                "sendInputCoverData",
                new Class[]{
                        String.class
                },
                new Object[]{
                        base64Data
                });
    }

    /**
     * 发送粘贴数据
     */
    @Override
    public void sendPasteData(String base64Data) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "sendPasteData",
                new Class[]{
                        String.class
                },
                new Object[]{
                        base64Data
                });
    }

    /**
     * 发送数据到剪贴板
     */
    @Override
    public void sendDataToClipBoard(String base64Data) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "sendDataToClipBoard",
                new Class[]{
                        String.class
                },
                new Object[]{
                        base64Data
                });
    }

    /**
     * 隐藏系统鼠标
     */
    @Override
    public void hideSystemMouse(boolean enable) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "hideSystemMouse",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        enable
                });
    }

    @Override
    public void setFrameRate(PlayFrameRate frameRate) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.PlayFrameRate");
        // Guarded ordinal mapping as in setBitRateEnum. setStreamFitType and setOrientation below
        // use the same check against their own SDK enums.
        Object[] vConstants = clz.getEnumConstants();
        if (vConstants != null && frameRate.ordinal() < vConstants.length) {
            this.sdkLoader.invokeMethod(this.sdk,
                    "setFrameRate",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            vConstants[frameRate.ordinal()]
                    });
        }
    }

    @Override
    public void setStreamFitType(PlayStreamFitType type) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.PlayStreamFitType");
        Object[] vConstants = clz.getEnumConstants();
        if (vConstants != null && type.ordinal() < vConstants.length) {
            this.sdkLoader.invokeMethod(this.sdk,
                    "setStreamFitType",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            vConstants[type.ordinal()]
                    });
        }
    }

    @Override
    public void setNativeFullScreen(boolean fullyAvaible) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setNativeFullScreen",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        fullyAvaible
                });
    }

    @Override
    public void setOrientation(PlayOrientation orientation) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.PlayOrientation");
        Object[] vConstants = clz.getEnumConstants();
        if (vConstants != null && orientation.ordinal() < vConstants.length) {
            this.sdkLoader.invokeMethod(this.sdk,
                    "setOrientation",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            vConstants[orientation.ordinal()]
                    });
        }
    }

    @Override
    public void sendGameActionData(GameAction gameAction, String data) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.GameAction");
        Object[] vConstants = clz.getEnumConstants();
        // Here the range check returns early instead of wrapping the call. The effect is the same:
        // an action with no SDK counterpart is dropped silently.
        if (vConstants == null || gameAction.ordinal() >= vConstants.length) return;

        this.sdkLoader.invokeMethod(this.sdk,
                "sendGameActionData",
                new Class[]{
                        clz,
                        String.class
                },
                new Object[]{
                        vConstants[gameAction.ordinal()],
                        data
                });
    }

    @Override
    public void setSupportPlayMode(List<PlayMode> modes) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.PlayMode");
        // Builds a plain ArrayList of SDK PlayMode constants by ordinal, skipping any mode past
        // the SDK's range. A null or empty input, or a missing constant table, still forwards an
        // empty list. Example: modes with ordinals 0 and 5 against three SDK constants forward a
        // one-element list.
        ArrayList<Object> cModes = new ArrayList<>();
        Object[] vConstants = clz.getEnumConstants();
        if (modes != null && modes.size() > 0 && vConstants != null) {
            for (PlayMode mode : modes) {
                if (mode.ordinal() < vConstants.length) {
                    cModes.add(vConstants[mode.ordinal()]);
                }
            }
        }

        // Declared as List.class, so the SDK receives the ArrayList holding its own enum
        // constants.
        this.sdkLoader.invokeMethod(this.sdk,
                "setSupportPlayMode",
                new Class[]{
                        List.class
                },
                new Object[]{
                        cModes
                });
    }

    @Override
    public void prepare(String options) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "prepare",
                new Class[]{
                        String.class
                },
                new Object[]{
                        options
                });
    }

    @Override
    public void prepare(String options, String token) {
        if (!isSdkReady()) return;
        // The two prepare overloads differ only by the extra token. The type array decides which
        // SDK overload is invoked.
        this.sdkLoader.invokeMethod(this.sdk,
                "prepare",
                new Class[]{
                        String.class,
                        String.class
                },
                new Object[]{
                        options,
                        token
                });
    }

    @Override
    public void setQuality(PlayQualityLevel level) {
        if (!isSdkReady()) return;
        // Guarded ordinal mapping against the SDK's PlayQualityLevel. An unmatched level forwards
        // nothing.
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.PlayQualityLevel");
        Object[] vConstants = clz.getEnumConstants();
        if (vConstants != null && level.ordinal() < vConstants.length) {
            this.sdkLoader.invokeMethod(this.sdk,
                    "setQuality",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            vConstants[level.ordinal()]
                    });
        }
    }

    @Override
    public void prepareForParams(String options, String p, String token) {
        if (!isSdkReady()) return;
        // Three prepareForParams overloads exist: strings, byte arrays, and a Bundle further down.
        // Each passes its own type array, which is what tells the string and byte-array forms
        // apart although both take three arguments.
        this.sdkLoader.invokeMethod(this.sdk,
                "prepareForParams",
                new Class[]{
                        String.class,
                        String.class,
                        String.class
                },
                new Object[]{
                        options,
                        p,
                        token
                });
    }

    @Override
    public void prepareForParams(String options, byte[] p, byte[] token) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "prepareForParams",
                new Class[]{
                        String.class,
                        byte[].class,
                        byte[].class
                },
                new Object[]{
                        options,
                        p,
                        token
                });
    }

    @Override
    public void setGameVibrate(boolean enable) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setGameVibrate",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        enable
                });
    }

    @Override
    public boolean isGameVibrateOpend() {
        if (!isSdkReady()) return false;
        return (boolean) this.sdkLoader.invokeMethod(this.sdk, "isGameVibrateOpend");
    }

    @Override
    public void setNoFreeVPad(boolean noFree) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setNoFreeVPad",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        noFree
                });
    }

    /**
     * 拦截并消费第一条指令
     */
    @Override
    public void interceptFirstCmdAndConsume(boolean enable){
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "interceptFirstCmdAndConsume",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        enable
                });
    }
    /**
     * 设置统计报告监听
     */
    @Override
    public void setOnStatsReportListener(OnStatsReportListener listener) {
        if (!isSdkReady()) return;
        if (this.statsReportListener == null) {
            // Same once-only bridge pattern as the other field-backed setters. The report arrives
            // as a single string.
            Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnStatsReportListener");
            Object obj = Proxy.newProxyInstance(
                    this.sdkLoader.classLoader,
                    new Class[]{
                            clz
                    },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (! TextUtils.equals("onStatsReport",method.getName())) {
                                return null;
                            }
                            if (null != statsReportListener) {
                                statsReportListener.onStatsReport((String) args[0]);
                            }
                            return null;
                        }
                    });
            this.sdkLoader.invokeMethod(this.sdk,
                    "setOnStatsReportListener",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            obj
                    });
        }
        this.statsReportListener = listener;
    }

    @Override
    public void showCursor(boolean showCursor) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "showCursor",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        showCursor
                });
    }

    @Override
    public boolean isShowCursor() {
        if (!isSdkReady()) return false;
        return (boolean) this.sdkLoader.invokeMethod(this.sdk, "isShowCursor");
    }

    @Override
    public void setBrightnessRatio(float brightness) {
        if (!isSdkReady()) return;
        // Floats are listed as float.class and carried boxed as Float. setContrastRatio and
        // setSaturationRatio follow the same pattern.
        this.sdkLoader.invokeMethod(this.sdk,
                "setBrightnessRatio",
                new Class[]{
                        float.class
                },
                new Object[]{
                        brightness
                });
    }

    @Override
    public void setContrastRatio(float contrarst) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setContrastRatio",
                new Class[]{
                        float.class
                },
                new Object[]{
                        contrarst
                });
    }

    @Override
    public void setSaturationRatio(float saturation) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setSaturationRatio",
                new Class[]{
                        float.class
                },
                new Object[]{
                        saturation
                });
    }

    @Override
    public void setCutoutSize(int left, int right) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setCutoutSize",
                new Class[]{
                        int.class,
                        int.class
                },
                new Object[]{
                        left,
                        right
                });
    }

    @Override
    public void setDevType(DevType devType) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.DevType");
        // devType goes through toEnumConstant, so an unmatched type is forwarded as null.
        this.sdkLoader.invokeMethod(this.sdk,
                "setDevType",
                new Class[]{
                        clz
                },
                new Object[]{
                        toEnumConstant(clz, devType)
                });
    }

    /**
     * 设置强制退出监听
     */
    @Override
    public void setOnForceQuitListener(OnForceQuitListener listener){
        if (!isSdkReady()) return;
        // A missing interface is logged and the listener dropped. Otherwise a new proxy is built
        // and registered on each call, and nothing is kept locally.
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnForceQuitListener");
        if (clz == null){
            Log.e("SDKProxy","setOnForceQuitListener: com.draletro.play.api.OnForceQuitListener not found " );
            return;
        }
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz, listener);
        this.sdkLoader.invokeMethod(this.sdk,
                "setOnForceQuitListener",
                new Class[]{
                        clz
                },
                new Object[]{
                        cCb
                });
    }

    /**
     * 设置运行环境
     */
    @Override
    public void setEnv(LPEnv lpEnv){
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.LPEnv");
        if (clz == null){
            Log.e("SDKProxy","setEnv: com.draletro.play.api.LPEnv not found " );
            return;
        }
        // Besides the missing-class check, the ordinal must fall inside the SDK's LPEnv constants.
        // Otherwise the call is dropped without a log.
        Object[] vConstants = clz.getEnumConstants();
        if (vConstants != null && lpEnv.ordinal() < vConstants.length) {
            this.sdkLoader.invokeMethod(this.sdk,
                    "setEnv",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            vConstants[lpEnv.ordinal()]
                    });
        }
    }

    /**
     * 是否全屏
     */
    @Override
    public boolean isFullScreen() {
        if (!isSdkReady()) return false;
        return (boolean) this.sdkLoader.invokeMethod(this.sdk, "isFullScreen");
    }

    /**
     * 设置鼠标相对模式
     */
    @Override
    public void setMouseRelativeMode(boolean mouseRelativeMode) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setMouseRelativeMode",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        mouseRelativeMode
                });
    }

    @Override
    public boolean isMouseRelativeMode() {
        if (!isSdkReady()) return false;
        return (boolean) this.sdkLoader.invokeMethod(this.sdk, "isMouseRelativeMode");
    }

    /**
     * 禁用所有的输入命令发送
     */
    @Override
    public void disableAllInputCmd(boolean disable) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "disableAllInputCmd",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        disable
                });
    }

    @Override
    public boolean isDisableAllInputCmd() {
        if (!isSdkReady()) return false;
        return (boolean) this.sdkLoader.invokeMethod(this.sdk, "isDisableAllInputCmd");
    }

    /**
     * 开启 USB 驱动服务
     */
    @Override
    public void openUsbDriverService() {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk, "openUsbDriverService");
    }

    /**
     * 更新基础信息
     * @param baseCallBack 调用结果回调
     */
    @Override
    public void updateBaseInfo(JSONObject jsonObject,
                               BaseCallBack baseCallBack) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.BaseCallBack");
        // The JSONObject is a platform class, so it is passed as is; only the callback is wrapped
        // into the SDK's BaseCallBack proxy.
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz, baseCallBack);
        this.sdkLoader.invokeMethod(this.sdk,
                "updateBaseInfo",
                new Class[]{
                        JSONObject.class,
                        clz
                },
                new Object[]{
                        jsonObject,
                        cCb
                });
    }

    /**
     * 设置权限请求回调
     */
    @Override
    public void setOnPermissionCallback(OnPermissionListener listener) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnPermissionListener");
        if (clz == null){
            Log.e("SDKProxy","getScreenShotFile: com.draletro.play.api.OnPermissionListener not found " );
            return;
        }
        // Calls on this proxy go to a PermissionHandler built around the app's listener, not to a
        // ProxyFactory bridge.
        Object cCb = Proxy.newProxyInstance(
                this.sdkLoader.classLoader,
                new Class[]{
                        clz
                },
                new PermissionHandler(listener) );
        this.sdkLoader.invokeMethod(this.sdk,
                "setOnPermissionCallback",
                new Class[]{
                        clz
                },
                new Object[]{
                        cCb
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!isSdkReady()) return;
        // Activity results, and the permission results below, are relayed with their framework
        // types unchanged. The SDK receives the same Intent and array objects that the app
        // received.
        this.sdkLoader.invokeMethod(this.sdk,
                "onActivityResult",
                new Class[]{
                        int.class,
                        int.class,
                        Intent.class
                },
                new Object[]{
                        requestCode,
                        resultCode,
                        data
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "onRequestPermissionsResult",
                new Class[]{
                        int.class,
                        String[].class,
                        int[].class
                },
                new Object[]{
                        requestCode,
                        permissions,
                        grantResults
                });
    }


    /**
     * 设置流数据监听
     * @param dataScene 消费数据的场景
     * @param listener 获取数据的回调
     */
    @Override
    public void setOnStreamDataListener(OnPlayStreamDataListener listener, EDataScene dataScene) {
        if (!isSdkReady()) return;
        // Registration needs both the SDK listener interface and the frame buffer class from the
        // SDK's loader. A missing listener interface is logged and nothing is registered.
        Class<?> streamDataClz = this.sdkLoader.findClass("com.draletro.play.api.OnPlayStreamDataListener");
        if (streamDataClz == null){
            Log.e("SDKProxy","setOnStreamDataListener: com.draletro.play.api.OnPlayStreamDataListener not found " );
            return;
        }
        Class<?> dataSceneClz = this.sdkLoader.findClass("com.draletro.play.api.EDataScene");
        Class<?> i420BufferClz = this.sdkLoader.findClass("io.xrouter.JavaI420Buffer");
        // If the buffer class is missing, only an error is logged and no listener is registered.
        if (i420BufferClz != null){
            try {
                // The buffer's eight accessor methods are resolved once, at registration, and
                // handed with the listener to StreamDataHandler. If any one lookup fails,
                // NoSuchMethodException is logged and nothing is registered.
                Method getDataYMethod = i420BufferClz.getMethod("getDataY");
                Method getDataUMethod = i420BufferClz.getMethod("getDataU");
                Method getDataVMethod = i420BufferClz.getMethod("getDataV");
                Method getStrideYMethod = i420BufferClz.getMethod("getStrideY");
                Method getStrideUMethod = i420BufferClz.getMethod("getStrideU");
                Method getStrideVMethod = i420BufferClz.getMethod("getStrideV");
                Method retainMethod = i420BufferClz.getMethod("retain");
                Method releaseMethod = i420BufferClz.getMethod("release");
                InvocationHandler handler = new StreamDataHandler(getDataYMethod,
                        getDataUMethod,
                        getDataVMethod,
                        getStrideYMethod,
                        getStrideUMethod,
                        getStrideVMethod,
                        retainMethod,
                        releaseMethod,
                        listener);
                Object cCb = Proxy.newProxyInstance(
                        this.sdkLoader.classLoader,
                        new Class[]{
                                streamDataClz
                        },
                        handler);
                // dataScene goes through toEnumConstant, so an unmatched scene is forwarded as
                // null alongside the proxy.
                this.sdkLoader.invokeMethod(this.sdk,
                        "setOnStreamDataListener",
                        new Class[]{
                                streamDataClz,
                                dataSceneClz
                        },
                        new Object[]{
                                cCb,
                                toEnumConstant(dataSceneClz, dataScene)
                        });
            } catch (NoSuchMethodException e) {
                Log.e("SDKProxy","setOnStreamDataListener: " + e.toString());
            }
        }else {
            Log.e("SDKProxy","setOnStreamDataListener: io.xrouter.JavaI420Buffer " );
        }
    }

    @Override
    public void setOnAudioDataListener(OnAudioDataListener listener, EDataScene dataScene) {
        if (!isSdkReady()) return;
        Class<?> audioDataClz = this.sdkLoader.findClass("com.draletro.play.api.OnAudioDataListener");
        if (audioDataClz == null){
            Log.e("SDKProxy","setOnAudioDataListener: com.draletro.play.api.OnPlayStreamDataListener not found " );
            return;
        }
        Class<?> dataSceneClz = this.sdkLoader.findClass("com.draletro.play.api.EDataScene");
        // Audio data uses a ProxyFactory bridge rather than a dedicated handler. The scene is
        // converted by ordinal, as for stream data.
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, audioDataClz, listener);
        this.sdkLoader.invokeMethod(this.sdk,
                "setOnAudioDataListener",
                new Class[]{
                        audioDataClz,
                        dataSceneClz
                },
                new Object[]{
                        cCb,
                        toEnumConstant(dataSceneClz, dataScene)
                });
    }

    @Override
    public void setAreaType(int areaType) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setAreaType",
                new Class[]{
                        int.class
                },
                new Object[]{
                        areaType
                });
    }

    @Override
    public void setVibrate(boolean on) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setVibrate",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        on
                });
    }

    @Override
    public boolean isVibrateOpend() {
        if (!isSdkReady()) return false;
        return (boolean) this.sdkLoader.invokeMethod(this.sdk,
                "isVibrateOpend");
    }

    @Override
    public void setOnVibrateDataListener(OnVibrateDataListener listener) {
        if (!isSdkReady()) return;
        Class<?> vibrateDataClz = this.sdkLoader.findClass("com.draletro.play.api.OnVibrateDataListener");
        // A new bridge is built and registered on every call. No local reference to the listener
        // is kept.
        Object obj = ProxyFactory.createProxy(this.sdkLoader.classLoader, vibrateDataClz, listener);
        this.sdkLoader.invokeMethod(this.sdk,
                "setOnVibrateDataListener",
                new Class[]{
                        vibrateDataClz
                },
                new Object[]{
                        obj
                });
    }

    @Override
    public void startDirectConnect(String connectServerIp) {
        if (!isSdkReady()) return;
        // This overload connects without a view. The three-argument overload below creates and
        // attaches the SDK view first.
        this.sdkLoader.invokeMethod(this.sdk,
                "startDirectConnect",
                new Class[]{
                        String.class
                },
                new Object[]{
                        connectServerIp
                });
    }

    @Override
    public void startDirectConnect(String connectServerIp, LightPlayView renderView, Activity activity) {
        if (!isSdkReady()) return;
        // Creates and attaches the SDK view as setRenderTarget does, then forwards the server
        // address together with that view and the activity.
        DexHost.InvokeArgs viewArgs = new DexHost.InvokeArgs();
        viewArgs.paramType = new Class[]{Context.class};
        viewArgs.values = new Object[]{activity};
        Object targetView = this.sdkLoader.newInstance("com.draletro.play.api.LightPlayView", viewArgs);
        renderView.addLpView((View) targetView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.sdkLoader.invokeMethod(this.sdk,
                "startDirectConnect",
                new Class[]{
                        String.class,
                        targetView.getClass(),
                        Activity.class
                },
                new Object[]{
                        connectServerIp,
                        targetView,
                        activity
                });
    }

    @Override
    public void startPlay(LightPlayView renderView, Activity activity) {
        if (!isSdkReady()) return;
        // A fresh SDK view is built with the activity, added to renderView at full size, and
        // passed to the SDK's two-argument startPlay. Repeated calls add more views.
        DexHost.InvokeArgs viewArgs = new DexHost.InvokeArgs();
        viewArgs.paramType = new Class[]{Context.class};
        viewArgs.values = new Object[]{activity};
        Object targetView = this.sdkLoader.newInstance("com.draletro.play.api.LightPlayView", viewArgs);
        renderView.addLpView((View)targetView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.sdkLoader.invokeMethod(this.sdk,
                "startPlay",
                new Class[]{
                        targetView.getClass(),
                        Activity.class
                },
                new Object[]{
                        targetView,
                        activity
                });
    }

    @Override
    public void startScreenshot(OnScreenshotCallBack screenshotCallBack) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnScreenshotCallBack");
        // The callback is wrapped in a new proxy of the SDK's OnScreenshotCallBack for each
        // request.
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz, screenshotCallBack);
        this.sdkLoader.invokeMethod(this.sdk,
                "startScreenshot",
                new Class[]{
                        clz
                },
                new Object[]{
                        cCb
                });
    }

    @Override
    public void captureFrame(OnFrameCaptureCallback frameCaptureCallback) {
        if (!isSdkReady()) return;
        // A missing callback interface is logged and the capture request dropped, so
        // frameCaptureCallback is never called in that case.
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnFrameCaptureCallback");
        if (clz == null){
            Log.e("SDKProxy","captureFrame: com.draletro.play.api.OnFrameCaptureCallback not found " );
            return;
        }
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz, frameCaptureCallback);
        this.sdkLoader.invokeMethod(this.sdk,
                "captureFrame",
                new Class[]{
                        clz
                },
                new Object[]{
                        cCb
                });
    }

    @Override
    public void getScreenShotFile(String storageDir, String tagName, OnResultCallBack onResultCallBack) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnResultCallBack");
        if (clz == null){
            Log.e("SDKProxy","getScreenShotFile: com.draletro.play.api.OnResultCallBack not found " );
            return;
        }
        // The storage directory and tag name go first as strings, followed by the wrapped result
        // callback.
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz, onResultCallBack);
        this.sdkLoader.invokeMethod(this.sdk,
                "getScreenShotFile",
                new Class[] {
                        String.class,
                        String.class,
                        clz
                }, new Object[] {
                        storageDir,
                        tagName,
                        cCb
                });
    }

    @Override
    public PlayQualityLevel getQuality() {
        // Before init the result is null, unlike getBitRate and getFrameRate, which fall back to
        // MIDDLE and F60.
        if (!isSdkReady()) return null;
        Object value = this.sdkLoader.invokeMethod(this.sdk, "getQuality");
        // The SDK constant is mapped back by name, so a name with no local PlayQualityLevel
        // constant makes valueOf throw.
        return PlayQualityLevel.valueOf(((Enum<?>)value).name());
    }

    @Override
    public PlayFrameRate getFrameRate() {
        if (!isSdkReady()) return PlayFrameRate.F60;
        Object value = this.sdkLoader.invokeMethod(this.sdk, "getFrameRate");
        return PlayFrameRate.valueOf(((Enum<?>)value).name());
    }

    @Override
    public EColorSpace getColorSpace() {
        if (!isSdkReady()) return EColorSpace.VIDEO_CS_DEFAULT;
        try {
            // The SDK's color space object is read through its public int field value, and
            // EColorSpace.getColorSpaceByValue turns that number into the local enum.
            Object value = this.sdkLoader.invokeMethod(this.sdk, "getColorSpace");
            if (value != null) {
                return EColorSpace.getColorSpaceByValue(value.getClass().getField("value").getInt(value));
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // 读取失败时返回默认色彩空间
        }
        // Reached when the SDK returns null, or when the field is missing or not accessible; all
        // of these give VIDEO_CS_DEFAULT.
        return EColorSpace.VIDEO_CS_DEFAULT;
    }

    @Override
    public void setSessionTimeout(int connectionRetryCount, int connectTimeout, int readTimeout,
                                  OnAsyncTaskCallback callback) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnAsyncTaskCallback");
        if (clz == null){
            Log.e("SDKProxy","getFileData: com.draletro.play.api.OnAsyncTaskCallback not found " );
            return;
        }
        // The three ints go first, then the wrapped callback. A missing callback interface drops
        // the whole call, timeouts included.
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz, callback);
        this.sdkLoader.invokeMethod(this.sdk,
                "setSessionTimeout",
                new Class[]{
                        int.class,
                        int.class,
                        int.class,
                        clz
                },
                new Object[]{
                        connectionRetryCount,
                        connectTimeout,
                        readTimeout,
                        cCb
                });
    }

    @Override
    public void sendGameData(byte[] inputData) {
        if (!isSdkReady()) return;
        // Raw bytes go out as byte[] unchanged. Incoming game bytes arrive separately, through the
        // setGameDataListener bridge.
        this.sdkLoader.invokeMethod(this.sdk,
                "sendGameData",
                new Class[]{
                        byte[].class
                },
                new Object[]{
                        inputData
                });
    }

    @Override
    public int getRetrievedTime() {
        if (!isSdkReady()) return 0;
        // Returns 0 before init. Otherwise the SDK's boxed int is unboxed by the cast.
        return (int) this.sdkLoader.invokeMethod(this.sdk,
                "getRetrievedTime"
        );
    }

    @Override
    public boolean debug_set(
            String key,
            Object value0,
            Object value1,
            Object value2,
            Object value3)
    {
        if (!isSdkReady()) return false;
        // The four values are typed as Object, so any kind of value passes through. The SDK's
        // boxed boolean reply becomes the result, and the result is false when the SDK is not
        // ready.
        return (boolean) this.sdkLoader.invokeMethod(this.sdk,
                "debug_set",
                new Class[]{
                        String.class,
                        Object.class,
                        Object.class,
                        Object.class,
                        Object.class
                },
                new Object[]{
                        key,
                        value0,
                        value1,
                        value2,
                        value3
                }
        );
    }

    @Override
    public Object debug_get(String key) {
        if (!isSdkReady()) return null;
        // The SDK's answer is returned as the raw object, with no conversion to local types.
        return this.sdkLoader.invokeMethod(this.sdk,
                "debug_get",
                new Class[]{String.class},
                new Object[]{key});
    }

    /**
     * 添加日志消费者，用于回调框架运行过程中的日志<br/>
     */
    @Override
    public void setLogAdapter(LogAdapter adapter) {
        // Logged before the readiness check, so the call shows in the log even when the SDK is not
        // loaded.
        Logger.info("SDKProxy", "Lite setLogAdapter");
        if (!isSdkReady()) return;
        // With an adapter already stored, the bridge registered earlier picks up the new one.
        // Storing null here means the next call, seeing null, registers another bridge.
        if (null != this.logAdapter) {
            this.logAdapter = adapter;
            return;
        }

        // Stored before the bridge is built and registered, so the first log call from the SDK
        // already sees it.
        this.logAdapter = adapter;

        // This interface comes from the SDK's logging package, not the play API package used by
        // the other bridges.
        Class<?> clz = this.sdkLoader.findClass("com.draletro.core.common.log.logger.LogAdapter");
        Object obj = Proxy.newProxyInstance(
                this.sdkLoader.classLoader,
                new Class[]{
                        clz
                },
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Besides log, isLoggable, write and release, the bridge answers hashCode
                        // and equals from the app's adapter. With no adapter, isLoggable and write
                        // answer false, hashCode and equals the bridge's own identity. toString and
                        // any other method return null.
                        if (TextUtils.equals(method.getName(),"log")) {
                            if (null != logAdapter) {
                                // log arrives as a boxed int level and two strings. It is dropped
                                // while no adapter is set.
                                logAdapter.log((int)args[0],
                                        (String)args[1],
                                        (String)args[2]);
                            }
                        } else if (TextUtils.equals(method.getName(),"isLoggable")) {
                            if (null != logAdapter) {
                                return logAdapter.isLoggable((int)args[0],
                                        (String)args[1]);
                            }
                            return false;
                        } else if (TextUtils.equals(method.getName(),"write")) {
                            if (null != logAdapter) {
                                // write passes two ints, a string and a raw Map. The adapter's
                                // boolean reply is returned to the SDK.
                                return logAdapter.write((int) args[0],
                                        (int) args[1],
                                        (String) args[2],
                                        (Map) args[3]);
                            }
                            return false;
                        } else if (TextUtils.equals(method.getName(),"release")) {
                            if (null != logAdapter) {
                                logAdapter.release();
                            }
                        } else if (TextUtils.equals(method.getName(),"hashCode")) {
                            if (null != logAdapter) {
                                return logAdapter.hashCode();
                            }
                            return System.identityHashCode(proxy);
                        } else if (TextUtils.equals(method.getName(),"equals")) {
                            if (null != logAdapter) {
                                return logAdapter.equals(args[0]);
                            }
                            return proxy == args[0];
                        }
                        return null;
                    }
                });
        // Registered only on this first path. The early return above skips registration whenever
        // an adapter was already stored.
        this.sdkLoader.invokeMethod(this.sdk,
                "setLogAdapter",
                new Class[]{
                        clz
                },
                new Object[]{
                        obj
                });
    }

    /**
     * 设置日志的存储路径<br/>
     */
    @Override
    public void setLogPath(String logPath) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setLogPath",
                new Class[]{
                        String.class
                },
                new Object[]{
                        logPath
                });
    }

    /**
     * 上传本地日志文件<br/>
     */
    @Override
    public void uploadLocalLog(IUploadListener listener) {
        if (!isSdkReady()) return;
        // The upload listener interface also comes from the SDK's core package. If it is missing,
        // this is logged and no upload is started.
        Class<?> clz = this.sdkLoader.findClass("com.draletro.core.common.upload.IUploadListener");
        if (clz == null){
            Log.e("SDKProxy","uploadLocalLog: com.draletro.core.common.upload.IUploadListener not found " );
            return;
        }
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz, listener);
        this.sdkLoader.invokeMethod(this.sdk,
                "uploadLocalLog",
                new Class[]{
                        clz
                },
                new Object[]{
                        cCb
                });
    }

    /**
     * 设置sessionId
     */
    @Override
    public void setSessionId(String sessionId) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "setSessionId",
                new Class[] {
                        String.class
                },
                new Object[]{
                        sessionId
                }
        );
    }

    /**
     * 设置激活状态
     */
    @Override
    public void setActiveState() {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk, "setActiveState");
    }

    /**
     * 更新 token
     */
    @Override
    public void updateToken(String token){
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "updateToken",
                new Class[]{
                        String.class
                },
                new Object[]{
                        token
                }
        );
    }

    @Override
    public void setReportExtraParams(ReportParams params) {
        if (!isSdkReady()) return;
        // Builds the SDK's own ReportParams through newInstance with a fresh, unfilled InvokeArgs.
        // It then copies phone, user code and report URL into it through its setters, one call
        // each; nothing else is copied.
        Object cParams = this.sdkLoader.newInstance("com.draletro.core.api.ReportParams", new DexHost.InvokeArgs());
        this.sdkLoader.invokeMethod(cParams,
                "setPhone",
                new Class[]{
                        String.class
                },
                new Object[]{
                        params.getPhone()
                });
        this.sdkLoader.invokeMethod(cParams,
                "setUser_code",
                new Class[]{
                        String.class
                },
                new Object[]{
                        params.getUser_code()
                });
        this.sdkLoader.invokeMethod(cParams,
                "setReportUrl",
                new Class[]{
                        String.class
                },
                new Object[]{
                        params.getReportUrl()
                });
        // cParams.getClass() is used as the parameter type, matching the class that newInstance
        // produced from the SDK's loader.
        this.sdkLoader.invokeMethod(this.sdk,
                "setReportExtraParams",
                new Class[]{
                        cParams.getClass()
                },
                new Object[]{
                        cParams
                });
    }

    @Override
    public void getAllUserResourceInfo(OnUserResouceInfoCallBack callBack) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnUserResouceInfoCallBack");
        // Calls on the proxy go to a UserResourceInfoHandler, which receives the same callback
        // object for both of its parameters.
        Object cCb = Proxy.newProxyInstance(
                this.sdkLoader.classLoader,
                new Class[]{
                        clz
                },
                new UserResourceInfoHandler(callBack, callBack));
        this.sdkLoader.invokeMethod(this.sdk,
                "getAllUserResourceInfo",
                new Class[]{
                        clz
                },
                new Object[]{
                        cCb
                });
    }

    @Override
    public String getChargeId() {
        if (!isSdkReady()) return "";
        // Returns an empty string before init, and the SDK's string cast as is afterwards.
        return (String) this.sdkLoader.invokeMethod(this.sdk, "getChargeId");
    }

    @Override
    public void uninit() {
        if (!isSdkReady()) return;
        // Only forwards. Unlike release, it leaves sdk, the listener fields and AppConfig
        // unchanged, so later calls still reach the SDK.
        this.sdkLoader.invokeMethod(this.sdk, "uninit");
    }

    @Override
    public boolean isNativeIME() {
        if (!isSdkReady()) return false;
        return (boolean)this.sdkLoader.invokeMethod(this.sdk, "isNativeIME");
    }

    @Override
    public boolean isSupport4K(String cpId) {
        if (!isSdkReady()) return false;
        return (boolean)this.sdkLoader.invokeMethod(this.sdk,
                "isSupport4K",
                new Class[]{
                        String.class
                },
                new Object[]{
                        cpId
                }
        );
    }

    /**
     * 获取所有输入设备信息
     */
    @Override
    public List<InputEntity> getAllInputDeviceInfo(){
        if (!isSdkReady()) return null;

        // Returns null before init, but an empty list when the SDK itself returns null.
        ArrayList<InputEntity> inputEntities = new ArrayList<>();
        List<?> entities = (List<?>) this.sdkLoader.invokeMethod(this.sdk, "getAllInputDeviceInfo");
        Class<?> entityClz = this.sdkLoader.findClass("com.draletro.core.api.InputEntity");
        if (entities != null) {
            // Each SDK entity is copied into a local InputEntity. Entries whose copy throws or
            // yields null are left out, so the result can be shorter than the SDK's list. Example:
            // three SDK entities with one failing copy give a two-element list.
            for (int i = 0; i < entities.size(); ++i) {
                try {
                    InputEntity entity = (InputEntity) ProxyFactory.convert(InputEntity.class,
                            entityClz,
                            entities.get(i));
                    if (null != entity) {
                        inputEntities.add(entity);
                    }
                } catch (Exception e) {
                    // Copy failures are logged only when AppConfig.debugEnabled is set. Otherwise
                    // the entry is skipped silently.
                    if (AppConfig.debugEnabled) {
                        Log.e("LppSDK", Logger.format("SDKProxy", "getAllInputDeviceInfo"), e);
                    }
                }
            }
        }
        return inputEntities;
    }

    @Override
    public Bundle getClientAreaInfo(){
        if (!isSdkReady()) return null;
        // The SDK's Bundle is returned as is. Before init the result is null.
        return (Bundle) this.sdkLoader.invokeMethod(this.sdk, "getClientAreaInfo");
    }

    @Override
    public int[] getRealVideoSize() {
        if (!isSdkReady()) return new int[]{0, 0};
        // Returns {0, 0} before init. Otherwise it returns the SDK's int array without copying or
        // checking its length.
        return (int[]) this.sdkLoader.invokeMethod(this.sdk, "getRealVideoSize");
    }

    @Override
    public String getFlowId() {
        if (!isSdkReady()) return "";
        return (String)this.sdkLoader.invokeMethod(this.sdk, "getFlowId");
    }

    @Override
    public String getUuId() {
        if (!isSdkReady()) return null;
        // Fallbacks differ again: getFlowId answers an empty string before init, while this getter
        // answers null.
        return (String) this.sdkLoader.invokeMethod(this.sdk, "getUuId");
    }

    @Override
    public void disableInputMouseAndKeyBoard(boolean disable) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "disableInputMouseAndKeyBoard",
                new Class[]{
                        boolean.class
                },
                new Object[]{
                        disable
                });
    }

    @Override
    public boolean isDisableInputMouseAndKeyBoard() {
        if (!isSdkReady()) return false;
        return (boolean) this.sdkLoader.invokeMethod(this.sdk, "isDisableInputMouseAndKeyBoard" );
    }

    @Override
    public void setOnGamePadDataBackListener(OnGamePadDataListener listener) {
        if (!isSdkReady()) return;
        Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnGamePadDataListener");
        // A new proxy of the SDK's OnGamePadDataListener is built and registered on each call.
        Object cCb = ProxyFactory.createProxy(this.sdkLoader.classLoader, clz, listener);
        this.sdkLoader.invokeMethod(this.sdk,
                "setOnGamePadDataBackListener",
                new Class[]{clz},
                new Object[]{
                        cCb
                }
        );
    }

    @Override
    public void onResume() {
        if (!isSdkReady()) return;
        // Lifecycle calls are forwarded only after init. Before that, onResume and onStop are
        // ignored apart from the readiness log.
        this.sdkLoader.invokeMethod(this.sdk, "onResume");
    }

    @Override
    public void onStop() {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk, "onStop");
    }

    @Override
    public void prepareForParams(String options, Bundle extras) {
        if (!isSdkReady()) return;
        this.sdkLoader.invokeMethod(this.sdk,
                "prepareForParams",
                new Class[]{
                        String.class,
                        Bundle.class
                },
                new Object[]{
                        options,
                        extras
                });
    }

    @Override
    public int getBitRateKbps() {
        if (!isSdkReady()) return 0;
        // Returns 0 before init. Otherwise the SDK's boxed int is unboxed by the cast.
        return (int) this.sdkLoader.invokeMethod(this.sdk, "getBitRateKbps");
    }

    @Override
    public void setOnCatonListener(OnCatonListener caton) {
        if (!isSdkReady()) return;
        if (this.catonListener == null) {
            Class<?> clz = this.sdkLoader.findClass("com.draletro.play.api.OnCatonListener");
            Object obj = Proxy.newProxyInstance(
                    this.sdkLoader.classLoader,
                    new Class[]{
                            clz
                    },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (! TextUtils.equals("onCaton",method.getName())) {
                                return null;
                            }
                            if (null != catonListener) {
                                // onCaton's single argument arrives as a boxed Long. The bridge is
                                // registered once and reads catonListener for each event, like the
                                // other field-backed listeners.
                                catonListener.onCaton((Long) args[0]);
                            }
                            return null;
                        }
                    });
            this.sdkLoader.invokeMethod(this.sdk,
                    "setOnCatonListener",
                    new Class[]{
                            clz
                    },
                    new Object[]{
                            obj
                    });
        }
        this.catonListener = caton;
    }

    @Override
    public void reportErrcode(int errcode) {
        if (!isSdkReady()) return;
        // The error code is forwarded as a plain int. Nothing is recorded locally.
        this.sdkLoader.invokeMethod(this.sdk,
                "reportErrcode",
                new Class[]{
                        int.class
                },
                new Object[]{
                        errcode
                });
    }
}
