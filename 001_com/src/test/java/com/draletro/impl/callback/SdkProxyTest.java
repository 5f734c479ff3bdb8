/*
 * Robolectric tests checking that SdkProxy forwards each ILightPlay call to the core SDK loaded by
 * a real init, converting enums, value objects and listeners between the app-facing and core
 * packages. setUp runs TestSdk.init against a local config server and keeps both the ILightPlay
 * and the CoreSdk. The CoreSdk's calls map records each method's arguments, and its order list
 * records the call sequence. Tests then invoke listeners that the core captured, to check that
 * events come back converted. tearDown resets the SDK, so each test starts from a fresh load.
 */
package com.draletro.impl.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.draletro.core.CoreSdk;
import com.draletro.impl.TestSdk;
import com.draletro.impl.loader.DexLoader;
import com.draletro.play.sdk.APIFactory;
import com.draletro.play.sdk.ActionType;
import com.draletro.play.sdk.AddressConfig;
import com.draletro.play.sdk.EColorSpace;
import com.draletro.play.sdk.EDataScene;
import com.draletro.play.sdk.GameAction;
import com.draletro.play.sdk.ILightPlay;
import com.draletro.play.sdk.InputEntity;
import com.draletro.play.sdk.LPEnv;
import com.draletro.play.sdk.LightPlayView;
import com.draletro.play.sdk.LogAdapter;
import com.draletro.play.sdk.OnPlayErrorListener;
import com.draletro.play.sdk.OnPlayStatusListener;
import com.draletro.play.sdk.PlayBitRate;
import com.draletro.play.sdk.PlayFrameRate;
import com.draletro.play.sdk.PlayMode;
import com.draletro.play.sdk.PlayOrientation;
import com.draletro.play.sdk.PlayQualityLevel;
import com.draletro.play.sdk.PlayStreamFitType;
import com.draletro.play.sdk.ReportParams;
import com.draletro.stubs.ConfigServer;
import com.draletro.stubs.PluginApk;
import com.draletro.stubs.ReportServer;

import io.xrouter.JavaI420Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Every ILightPlay call after a real init reaches the stand-in core SDK, and back. */
@RunWith(RobolectricTestRunner.class)
public class SdkProxyTest {
    private static ConfigServer config;
    private static ReportServer report;
    private ILightPlay play;
    private CoreSdk core;
    /**
     * Collects what app-side listeners and callbacks receive, in arrival order, so each test can
     * check everything with one list comparison.
     */
    private final List<String> got = new ArrayList<>();

    @BeforeClass
    public static void startServers() throws Exception {
        config = new ConfigServer(PluginApk.build(new File(Files.createTempDirectory("plugin").toFile(), "p.apk")), "1");
        report = new ReportServer();
    }

    @AfterClass
    public static void stopServers() {
        config.close();
        report.close();
    }

    @Before
    public void setUp() {
        assertEquals(0, TestSdk.init(TestSdk.bundle()));
        play = APIFactory.getLightPlay();
        core = TestSdk.core();
    }

    @After
    public void tearDown() {
        TestSdk.reset();
    }

    /**
     * Argument at the given position in the call that the core recorded for the named method.
     */
    private Object arg(String method, int index) {
        return core.calls.get(method)[index];
    }

    /**
     * Core enums come back as Object; comparing names checks the mapping without naming each core
     * enum type.
     */
    private static String name(Object constant) {
        return ((Enum<?>) constant).name();
    }

    @Test
    public void settersReachSdkGettersReadBackAndNotReadyGivesFallbacks() {
        play.setVolume(30);
        play.setOnStatusExListener((code, value, msg) -> got.add(code + " " + value + " " + msg));
        // getVolumeAsync answers through the status-ex listener set just before, as status 1 with
        // value 30 and message volume.
        play.getVolumeAsync();
        play.setGameType(2);
        play.setCloudYUVData(640, 360, 0);
        assertEquals(List.of("1 30 volume"), got);
        // The proxy issues setFullScreenMode before setGameType, and isFullScreen then reads true.
        assertTrue(core.order.indexOf("setFullScreenMode") < core.order.indexOf("setGameType"));
        assertTrue(play.isFullScreen());
        // The width and height given to setCloudYUVData come back from getRealVideoSize.
        assertArrayEquals(new int[]{640, 360}, play.getRealVideoSize());

        // After release, calls no longer reach the core, so the order list stops growing. The
        // getters then return fallbacks: version 6.59, MIDDLE, F60, null quality, a 0 by 0 size
        // and the default colour space.
        play.release();
        int calls = core.order.size();
        play.setVolume(50);
        assertEquals(calls, core.order.size());
        assertEquals("6.59", play.getVersion());
        assertEquals(PlayBitRate.MIDDLE, play.getBitRate());
        assertEquals(PlayFrameRate.F60, play.getFrameRate());
        assertNull(play.getQuality());
        assertArrayEquals(new int[]{0, 0}, play.getRealVideoSize());
        assertEquals(EColorSpace.VIDEO_CS_DEFAULT, play.getColorSpace());
    }

    @Test
    public void enumsCrossByOrdinalAndComeBackByName() {
        play.setBitRateEnum(PlayBitRate.HIGH);
        play.setFrameRate(PlayFrameRate.F30);
        play.setQuality(PlayQualityLevel.FHD);
        play.setOrientation(PlayOrientation.LANDSCAPE);
        play.setStreamFitType(PlayStreamFitType.STRETCH);
        play.setEnv(LPEnv.GREY);
        play.setSupportPlayMode(List.of(PlayMode.WATCH, PlayMode.PLAY));
        play.sendGameActionData(GameAction.QUIT, "q");
        play.setStreamParams(PlayQualityLevel.SD, PlayFrameRate.F60, PlayBitRate.LOW, 800);
        // The core's colour space is set directly, so getColorSpace must map the core constant
        // back to the app constant.
        core.colorSpace = com.draletro.play.api.EColorSpace.VIDEO_CS_BT709;

        // The core receives its own PlayBitRate constant, while the getters read back app
        // constants.
        assertEquals(com.draletro.play.api.PlayBitRate.HIGH, arg("setBitRateEnum", 0));
        assertEquals(PlayBitRate.HIGH, play.getBitRate());
        assertEquals(PlayFrameRate.F30, play.getFrameRate());
        assertEquals(PlayQualityLevel.FHD, play.getQuality());
        assertEquals("LANDSCAPE", name(arg("setOrientation", 0)));
        assertEquals("STRETCH", name(arg("setStreamFitType", 0)));
        assertEquals("GREY", name(arg("setEnv", 0)));
        // The play mode list keeps the app's order, with WATCH before PLAY.
        assertEquals("[WATCH, PLAY]", arg("setSupportPlayMode", 0).toString());
        assertEquals("QUIT", name(arg("sendGameActionData", 0)));
        // setStreamParams maps each of its three enums, and they arrive in positions 0 to 2.
        assertEquals("SD F60 LOW", name(arg("setStreamParams", 0)) + " " + name(arg("setStreamParams", 1))
                + " " + name(arg("setStreamParams", 2)));
        assertEquals(EColorSpace.VIDEO_CS_BT709, play.getColorSpace());
    }

    @Test
    public void listenerEventsArriveAndBridgeIsRegisteredOnce() {
        SdkProxy proxy = SdkProxy.instance;
        play.setOnStatusListener((s, a, b, c, m) -> got.add("first " + s));
        // The second status listener replaces the first, so the word first never appears in got.
        play.setOnStatusListener((s, a, b, c, m) -> got.add("status " + s + a + b + c + m));
        play.setOnErrorListener((code, extra, msg) -> got.add("error " + code + extra + msg));
        // Listeners put straight into the proxy's shared maps get each event after the listener
        // set through play, as the expected order shows.
        proxy.listeners.statusListeners.put((OnPlayStatusListener) (s, a, b, c, m) -> got.add("all status " + s), true);
        proxy.listeners.errorListeners.put((OnPlayErrorListener) (code, extra, msg) -> got.add("all error " + code), true);
        play.setOnStatusExListener((code, value, msg) -> got.add("statusEx " + code + value + msg));
        play.setOnPreparedListener(() -> got.add("prepared"));
        play.setOnReleasedListener((code, extra, active, msg) -> got.add("released " + active + msg));
        play.setOnNetStatusListener(info -> got.add("net " + info.delay + " " + info.packectLossRate));
        play.setOnStreamParamsListener(params -> got.add("params " + params));
        play.setOnFrameInfoListener((ms, info) -> got.add("frame " + ms + info));
        play.setOnStatsReportListener(stats -> got.add("stats " + stats));
        play.setOnCatonListener(ms -> got.add("caton " + ms));
        play.setGameDataListener(data -> got.add("game " + new String(data)));
        // Only one setOnStatusListener call reaches the core however many app listeners are set,
        // because the proxy fans events out itself.
        assertEquals(1, Collections.frequency(core.order, "setOnStatusListener"));

        core.statusListener.onStatus(5, 1, 2, 3, "m");
        core.errorListener.onError(7, 8, "e");
        core.statusExListener.onStatusEx(2, 4, "x");
        // The core's NetStatusInfo is copied field by field into the app's type, so delay 12 and
        // loss rate 3 arrive.
        com.draletro.play.api.NetStatusInfo info = new com.draletro.play.api.NetStatusInfo();
        info.delay = 12;
        info.packectLossRate = 3;
        core.netStatusListener.onNetStatus(info);
        core.streamParamsListener.onParamsUpdate("p");
        core.frameInfoListener.onFrameMsInfo(16L, "f");
        core.statsReportListener.onStatsReport("s");
        core.catonListener.onCaton(40L);
        core.gameDataListener.onGameData("g".getBytes());
        // The core's startPlay fires prepared, then status 1 with arguments 1280, 720 and 0 and
        // message playing, which every registered status listener receives.
        core.startPlay();
        // Release calls the released listener with active false and message released, then empties
        // the shared status listener map.
        play.release();
        assertEquals(List.of("status 5123m", "all status 5", "error 78e", "all error 7", "statusEx 24x",
                "net 12 3", "params p", "frame 16f", "stats s", "caton 40", "game g", "prepared",
                "status 112807200playing", "all status 1", "released falsereleased"), got);
        assertTrue(proxy.listeners.statusListeners.isEmpty());
    }

    @Test
    public void handedOnCallbacksReachTheAppWhenTheSdkAnswers() throws Exception {
        // Each callback handed in is answered once by the core; the pad address is built from the
        // portrait and fullScreen flags given here.
        play.getWebAddressAsync(true, false, (code, address) -> got.add(address));
        play.allocateControlVPad((code, index) -> got.add("vpad " + index), 1);
        play.restartGame((code, msg) -> got.add(msg));
        play.getFileData("f1", "t", (code, data) -> got.add("file " + new String(data)));
        play.startScreenshot(bitmap -> got.add("shot " + bitmap.getWidth()));
        play.captureFrame(frame -> got.add("frame " + frame.getHeight()));
        play.getScreenShotFile("/d", "tag", (code, msg) -> got.add(msg));
        // The three timeouts come back summarised as retry=1, connect=2, read=3.
        play.setSessionTimeout(1, 2, 3, (code, msg) -> got.add(msg));
        play.setLogPath("/logs");
        // The upload answer carries the path set by setLogPath just before.
        play.uploadLocalLog((code, msg) -> got.add("upload " + msg));
        play.updateBaseInfo(new JSONObject("{\"a\":1}"), (code, msg) -> got.add("base " + msg));
        play.setOnForceQuitListener((code, msg) -> got.add("quit " + msg));
        play.setOnAudioDataListener((data, rate, channels) -> got.add("audio " + rate), EDataScene.WITH_RENDER);
        play.setOnVibrateDataListener((strength, ms) -> got.add("vibrate " + strength));
        play.setOnGamePadDataBackListener(data -> got.add("pad " + data.length));
        play.setOnFrameRenderedListener(ms -> got.add("rendered " + ms));
        // Listeners set through play are triggered by calling the core's captured bridge objects
        // directly.
        core.forceQuitListener.onForceQuit(1, "q");
        core.audioDataListener.onAudioData(new byte[2], 48000, 2);
        core.vibrateDataListener.onVibrateData(5, 100L);
        core.gamePadDataListener.onGamePadData(new byte[3]);
        core.frameRenderedListener.onFrameRendered(9L);
        assertEquals(List.of("http://localhost/pad?portrait=true&fullScreen=false", "vpad 1", "restarted",
                "file f1", "shot 1280", "frame 720", "/d/tag.png", "retry=1, connect=2, read=3", "upload /logs",
                "base {\"a\":1}", "quit q", "audio 48000", "vibrate 5", "pad 3", "rendered 9"), got);
    }

    @Test
    public void renderCallsEmbedTheSdkViewAndHandItOver() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LightPlayView view = new LightPlayView(activity);
        // Each render call adds a new child to the LightPlayView and passes that same child to the
        // core, so child order matches call order.
        play.setRenderTarget(view, activity);
        play.startRender(view, activity);
        play.startPlay(view, activity);
        play.startDirectConnect("engine.example", view, activity);
        assertEquals(4, view.getChildCount());
        assertSame(view.getChildAt(0), arg("setRenderTarget", 0));
        assertSame(view.getChildAt(1), arg("startRender", 0));
        assertSame(view.getChildAt(2), arg("startPlay", 0));
        // startDirectConnect takes the address first, so its view is argument 1 and the activity
        // is argument 2.
        assertSame(view.getChildAt(3), arg("startDirectConnect", 1));
        assertSame(activity, arg("startDirectConnect", 2));
    }

    @Test
    public void valuesCrossAsConvertedCopies() {
        AddressConfig address = new AddressConfig();
        address.host = "pad.example";
        address.port = 8080;
        play.setAddressConfig(address);
        InputEntity pad = new InputEntity();
        pad.deviceId = 3;
        // The answer is built by the core from the address config set above and the device id:
        // host, port and release=3.
        play.releaseGamePadAsync(pad, (code, url) -> got.add(url));
        play.setReportExtraParams(new ReportParams("138", "u1", "http://report.example"));

        assertEquals(List.of("http://pad.example:8080/pad?release=3"), got);
        // The core gets its own InputEntity copy, not the app's object.
        assertEquals(com.draletro.core.api.InputEntity.class, arg("releaseGamePadAsync", 0).getClass());
        // getAllInputDeviceInfo converts the core's entities back to app entities; the first
        // reports touchscreen.
        List<InputEntity> devices = play.getAllInputDeviceInfo();
        assertEquals("touchscreen", devices.get(0).name);
        // ReportParams crosses as a core copy with all three strings intact.
        com.draletro.core.api.ReportParams params = (com.draletro.core.api.ReportParams) arg("setReportExtraParams", 0);
        assertEquals("138 u1 http://report.example", params.getPhone() + " " + params.getUser_code() + " " + params.getReportUrl());
    }

    @Test
    public void fileTransferActionsCrossByOrdinalAndAnswerGoesBack() {
        // The core calls the action back with core ActionType constants, and the app lambda sees
        // app constants of the same names, which print in its answer.
        play.setFileTransferAction((type, data) -> type + " " + data);
        assertEquals("BEFORE_FILE_DOWNLOAD f", core.fileAction(com.draletro.play.api.ActionType.BEFORE_FILE_DOWNLOAD, "f"));
        assertEquals("SHARE_BY_SYSTEM_KIT s", core.fileAction(com.draletro.play.api.ActionType.SHARE_BY_SYSTEM_KIT, "s"));
        assertEquals("BEFORE_ALBUM_OPEN a", core.fileAction(com.draletro.play.api.ActionType.BEFORE_ALBUM_OPEN, "a"));
        // sendFileData maps the app ActionType to the core constant of the same name.
        play.sendFileData(ActionType.FILE_UPLOAD_FAIL, "d");
        assertEquals("FILE_UPLOAD_FAIL", name(arg("sendFileData", 0)));
    }

    @Test
    public void logAdapterCallsReachTheAppASecondAdapterOnlySwapsAndNullAnswersFalse() {
        play.setLogAdapter(adapter("first"));
        // Only one setLogAdapter reaches the core; later calls are routed to the second adapter
        // only.
        play.setLogAdapter(adapter("second"));
        assertEquals(1, Collections.frequency(core.order, "setLogAdapter"));
        core.logAdapter.log(3, "tag", "msg");
        assertTrue(core.logAdapter.isLoggable(4, "tag"));
        assertTrue(core.logAdapter.write(5, 1, "tag", Map.of("k", "v")));
        core.logAdapter.release();
        assertEquals(List.of("second log 3 tag msg", "second isLoggable 4", "second write {k=v}", "second release"), got);

        // With the adapter cleared, the bridge answers false for isLoggable and write instead of
        // calling anything.
        play.setLogAdapter(null);
        assertFalse(core.logAdapter.isLoggable(4, "tag"));
        assertFalse(core.logAdapter.write(5, 1, "tag", Map.of()));
    }

    private LogAdapter adapter(String label) {
        return new LogAdapter() {
            public void log(int priority, String tag, String msg) {
                got.add(label + " log " + priority + " " + tag + " " + msg);
            }

            public boolean isLoggable(int priority, String tag) {
                // got.add returns true, so these adapters answer true, which the assertions above
                // rely on.
                return got.add(label + " isLoggable " + priority);
            }

            public boolean write(int priority, int type, String tag, Map data) {
                return got.add(label + " write " + data);
            }

            public void release() {
                got.add(label + " release");
            }
        };
    }

    @Test
    public void streamDataPermissionAndResourceInfoReachTheApp() {
        // A 4 by 2 I420 buffer whose Y plane holds 8 bytes, with strides 4, 2 and 2.
        JavaI420Buffer buffer = new JavaI420Buffer(4, 2);
        // The reference count is read inside the listener: it is 2 while the app holds the frame
        // and back to 1 afterwards, so the proxy retains the buffer around the call and releases
        // it after.
        play.setOnStreamDataListener((y, u, v, strideY, strideU, strideV, width, height) ->
                got.add("frame " + y.capacity() + " " + strideY + strideU + strideV + " " + width + "x" + height
                        + " refs " + buffer.getRefCount()), EDataScene.WITHOUT_RENDER);
        play.setOnPermissionCallback((permissions, requestCode) -> got.add(permissions[0] + " " + requestCode));
        play.getAllUserResourceInfo(info -> got.add(info));
        core.streamDataListener.onStreamData(buffer, 4, 2);
        core.permissionListener.onRequestPermissions(new String[]{"android.permission.CAMERA"}, 9);
        // The resource info answer comes first because it arrives at once, before the core's
        // stream and permission events are fired.
        assertEquals(List.of("{\"uuId\":\"user1\"}", "frame 8 422 4x2 refs 2", "android.permission.CAMERA 9"), got);
        assertEquals(1, buffer.getRefCount());
        // The data scene passes as argument 1 and is mapped to the core constant of the same name.
        assertEquals("WITHOUT_RENDER", name(arg("setOnStreamDataListener", 1)));
    }

    @Test
    public void sdkLoaderAnswersOnMainThreadOrBlocking() {
        // The loader is exercised on its own, outside SdkProxy, with a fresh DexLoader.
        ApkPluginLoader loader = new ApkPluginLoader();
        loader.init(TestSdk.app(), TestSdk.bundle(), new DexLoader(TestSdk.app()));
        AtomicReference<String> answer = new AtomicReference<>();
        // The answer records whether the callback ran on the main looper, so "true 0 true" means
        // success with code 0, delivered on the main thread.
        loader.load((success, code, msg) -> answer.set(success + " " + code + " " + (Looper.myLooper() == Looper.getMainLooper())));
        TestSdk.awaitMain(() -> answer.get() != null);
        assertEquals("true 0 true", answer.get());
        // The blocking form gives the code directly, without a callback.
        assertEquals(0, loader.loadBlocking());
    }
}
