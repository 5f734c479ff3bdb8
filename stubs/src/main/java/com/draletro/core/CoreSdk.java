/*
 * Stand-in for the downloaded core SDK (a streaming engine and renderer), not the real thing.
 */
package com.draletro.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import com.draletro.core.api.AddressConfig;
import com.draletro.core.api.InputEntity;
import com.draletro.core.api.ReportParams;
import com.draletro.core.common.log.logger.LogAdapter;
import com.draletro.core.common.upload.IUploadListener;
import com.draletro.play.api.ActionType;
import com.draletro.play.api.BaseCallBack;
import com.draletro.play.api.DevType;
import com.draletro.play.api.EColorSpace;
import com.draletro.play.api.EDataScene;
import com.draletro.play.api.FileTransferAction;
import com.draletro.play.api.GameAction;
import com.draletro.play.api.GameType;
import com.draletro.play.api.LPEnv;
import com.draletro.play.api.LightPlayView;
import com.draletro.play.api.OnAsyncTaskCallback;
import com.draletro.play.api.OnAudioDataListener;
import com.draletro.play.api.OnCatonListener;
import com.draletro.play.api.OnControlVPadCallBack;
import com.draletro.play.api.OnFileDataCallBack;
import com.draletro.play.api.OnForceQuitListener;
import com.draletro.play.api.OnFrameCaptureCallback;
import com.draletro.play.api.OnFrameInfoListener;
import com.draletro.play.api.OnFrameRenderedListener;
import com.draletro.play.api.OnGameDataListener;
import com.draletro.play.api.OnGamePadDataListener;
import com.draletro.play.api.OnPermissionListener;
import com.draletro.play.api.OnPlayErrorListener;
import com.draletro.play.api.OnPlayNetStatusListener;
import com.draletro.play.api.OnPlayPreparedListener;
import com.draletro.play.api.OnPlayReleasedListener;
import com.draletro.play.api.OnPlayStatusExListener;
import com.draletro.play.api.OnPlayStatusListener;
import com.draletro.play.api.OnPlayStreamDataListener;
import com.draletro.play.api.OnPlayStreamParamsListener;
import com.draletro.play.api.OnRestartGameCallBack;
import com.draletro.play.api.OnResultCallBack;
import com.draletro.play.api.OnScreenshotCallBack;
import com.draletro.play.api.OnStatsReportListener;
import com.draletro.play.api.OnUserResouceInfoCallBack;
import com.draletro.play.api.OnVibrateDataListener;
import com.draletro.play.api.OnWebAddressCallBack;
import com.draletro.play.api.PlayBitRate;
import com.draletro.play.api.PlayFrameRate;
import com.draletro.play.api.PlayMode;
import com.draletro.play.api.PlayOrientation;
import com.draletro.play.api.PlayQualityLevel;
import com.draletro.play.api.PlayStreamFitType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The core SDK object that the lite SDK creates from the plugin and calls by reflection. No
 * stream runs: every method keeps its last arguments in calls (overloads share one entry) and its
 * name in order, and the getters answer from what was kept. The listeners handed in are kept in
 * public fields, so a caller can fire events through them. startPlay and startDirectConnect
 * report onPrepared and then onStatus(STATUS_PLAYING, width, height, 0, "playing"); release
 * reports onReleased(0, 0, active, "released"). Calls that take a callback answer it at once.
 */
public class CoreSdk {
    public static final String VERSION = "1.0-stand-in";
    /** onStatus code that startPlay and startDirectConnect report. */
    public static final int STATUS_PLAYING = 1;
    /** getVolumeAsync answers onStatusEx(STATUS_EX_VOLUME, volume, "volume"). */
    public static final int STATUS_EX_VOLUME = 1;
    public static final int MAX_VPAD = 4;

    /** Each method's last arguments, by method name. */
    public final Map<String, Object[]> calls = new HashMap<>();
    /** Method names in call order. */
    public final List<String> order = new ArrayList<>();
    /** What setResource was given. */
    public Resources resources;
    /** What getAllInputDeviceInfo answers: at first one touch screen, deviceId 0, type 0. */
    public final List<InputEntity> inputDevices = new ArrayList<>();
    /** What getColorSpace answers. */
    public EColorSpace colorSpace = EColorSpace.VIDEO_CS_DEFAULT;
    /** The user id that the last init call gave. */
    public String uuId;

    // What the listener setters were handed, the lite SDK's bridges among them.
    public OnGameDataListener gameDataListener;
    public OnPlayPreparedListener preparedListener;
    public OnPlayStatusListener statusListener;
    public OnPlayStatusExListener statusExListener;
    public OnPlayErrorListener errorListener;
    public OnPlayReleasedListener releasedListener;
    public OnPlayNetStatusListener netStatusListener;
    public OnPlayStreamParamsListener streamParamsListener;
    public OnFrameInfoListener frameInfoListener;
    public OnFrameRenderedListener frameRenderedListener;
    public OnStatsReportListener statsReportListener;
    public OnCatonListener catonListener;
    public OnForceQuitListener forceQuitListener;
    public OnPermissionListener permissionListener;
    public OnPlayStreamDataListener streamDataListener;
    public OnAudioDataListener audioDataListener;
    public OnVibrateDataListener vibrateDataListener;
    public OnGamePadDataListener gamePadDataListener;
    public FileTransferAction fileTransferAction;
    public LogAdapter logAdapter;

    private LightPlayView renderView;
    private int currentVPadId;
    private final Map<String, Object> debugValues = new HashMap<>();

    public CoreSdk() {
        InputEntity touch = new InputEntity();
        touch.name = "touchscreen";
        inputDevices.add(touch);
    }

    private void keep(String name, Object... args) {
        calls.put(name, args);
        order.add(name);
    }

    /** The argument at index of name's last call, fallback when name was not called. */
    private Object arg(String name, int index, Object fallback) {
        Object[] args = calls.get(name);
        return args == null ? fallback : args[index];
    }

    /** Reports a started stream to the prepared and status bridges that are set. */
    private void started() {
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        if (statusListener != null) {
            int[] size = getRealVideoSize();
            statusListener.onStatus(STATUS_PLAYING, size[0], size[1], 0, "playing");
        }
    }

    private void released(boolean active) {
        if (releasedListener != null) {
            releasedListener.onReleased(0, 0, active, "released");
        }
    }

    /** The gamepad web page: on the given AddressConfig's host and port, else on localhost. */
    private String padAddress() {
        AddressConfig config = (AddressConfig) arg("setAddressConfig", 0, null);
        return config == null ? "http://localhost/pad"
                : "http://" + config.host + ":" + config.port + "/pad";
    }

    /** A blank picture of the video size, null when the size is empty. */
    private Bitmap frame() {
        int[] size = getRealVideoSize();
        return size[0] > 0 && size[1] > 0
                ? Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888) : null;
    }

    /**
     * Makes the kept FileTransferAction act, as the engine does at each transfer step, and
     * returns its answer.
     */
    public Object fileAction(ActionType type, Object data) {
        return fileTransferAction.onAction(type, data);
    }

    public void init(Context context, String isvId, String accessKey, String sessionId,
                     String token, String uuId, String sdkFilePath, boolean isAudit) {
        keep("init", context, isvId, accessKey, sessionId, token, uuId, sdkFilePath, isAudit);
        this.uuId = uuId;
    }

    /** The user id is the Bundle's uuid, else its appUserId, as the lite SDK's loader reads it. */
    public void initSDK(Context context, Bundle extra) {
        keep("initSDK", context, extra);
        uuId = extra.getString("uuid", extra.getString("appUserId"));
    }

    public void initSDK(Context context, String uuId, String accessKey, String accessKeySecret) {
        keep("initSDK", context, uuId, accessKey, accessKeySecret);
        this.uuId = uuId;
    }

    public void initSDKWithTicket(Context context, String uuId, String accessKey,
                                  String accessKeySecret, String ticket, long timeout) {
        keep("initSDKWithTicket", context, uuId, accessKey, accessKeySecret, ticket, timeout);
        this.uuId = uuId;
    }

    public void setResource(Resources resources, String packageName) {
        keep("setResource", resources, packageName);
        this.resources = resources;
    }

    public void release() {
        keep("release");
        released(false);
    }

    public void release(boolean active) {
        keep("release", active);
        released(active);
    }

    public void setRenderTarget(LightPlayView view, Activity activity) {
        keep("setRenderTarget", view, activity);
        renderView = view;
    }

    public void startRender(LightPlayView view, Activity activity) {
        keep("startRender", view, activity);
        renderView = view;
    }

    public void startPlay() {
        keep("startPlay");
        started();
    }

    public void startPlay(LightPlayView view, Activity activity) {
        keep("startPlay", view, activity);
        renderView = view;
        started();
    }

    public void startDirectConnect(String connectServerIp) {
        keep("startDirectConnect", connectServerIp);
        started();
    }

    public void startDirectConnect(String connectServerIp, LightPlayView view, Activity activity) {
        keep("startDirectConnect", connectServerIp, view, activity);
        renderView = view;
        started();
    }

    /** Answers the kept volume (100 before setVolume) through the statusEx bridge. */
    public void getVolumeAsync() {
        keep("getVolumeAsync");
        if (statusExListener != null) {
            statusExListener.onStatusEx(STATUS_EX_VOLUME, (int) arg("setVolume", 0, 100), "volume");
        }
    }

    public void getWebAddressAsync(boolean isPortrait, boolean isFullScreen,
                                   OnWebAddressCallBack cb) {
        keep("getWebAddressAsync", isPortrait, isFullScreen, cb);
        cb.onWebAddress(0, padAddress() + "?portrait=" + isPortrait
                + "&fullScreen=" + isFullScreen);
    }

    /** Answers -1 and no address for a missing entity. */
    public void releaseGamePadAsync(InputEntity entity, OnWebAddressCallBack cb) {
        keep("releaseGamePadAsync", entity, cb);
        if (entity == null) {
            cb.onWebAddress(-1, null);
        } else {
            cb.onWebAddress(0, padAddress() + "?release=" + entity.deviceId);
        }
    }

    public void getMiniProgramParamsAsync(boolean isPortrait, OnWebAddressCallBack cb) {
        keep("getMiniProgramParamsAsync", isPortrait, cb);
        cb.onWebAddress(0, "portrait=" + isPortrait + "&uuId=" + uuId);
    }

    public void allocateControlVPad(OnControlVPadCallBack cb, int vPadStyleId) {
        keep("allocateControlVPad", cb, vPadStyleId);
        currentVPadId++;
        cb.onControlVPad(0, currentVPadId);
    }

    public void releaseControlVPad(OnControlVPadCallBack cb, int vPadIndex) {
        keep("releaseControlVPad", cb, vPadIndex);
        cb.onControlVPad(0, vPadIndex);
    }

    public void manageRecycleControlVPad(OnControlVPadCallBack cb, int vPadIndex, int vPadHandled) {
        keep("manageRecycleControlVPad", cb, vPadIndex, vPadHandled);
        cb.onControlVPad(0, vPadIndex);
    }

    public void restartGame(OnRestartGameCallBack cb) {
        keep("restartGame", cb);
        cb.onRestartGame(0, "restarted");
    }

    /** Answers the file id's bytes as the file's content. */
    public void getFileData(String fileUuid, String tokenId, OnFileDataCallBack cb) {
        keep("getFileData", fileUuid, tokenId, cb);
        cb.onFileData(0, String.valueOf(fileUuid).getBytes(StandardCharsets.UTF_8));
    }

    public void updateBaseInfo(JSONObject info, BaseCallBack cb) {
        keep("updateBaseInfo", info, cb);
        cb.onResult(0, String.valueOf(info));
    }

    public void startScreenshot(OnScreenshotCallBack cb) {
        keep("startScreenshot", cb);
        cb.onScreenshot(frame());
    }

    public void captureFrame(OnFrameCaptureCallback cb) {
        keep("captureFrame", cb);
        cb.onFrameCapture(frame());
    }

    /** Answers the path that the shot would be stored at. */
    public void getScreenShotFile(String storageDir, String tagName, OnResultCallBack cb) {
        keep("getScreenShotFile", storageDir, tagName, cb);
        cb.onResult(0, new File(storageDir, tagName + ".png").getPath());
    }

    public void setSessionTimeout(int connectionRetryCount, int connectTimeout, int readTimeout,
                                  OnAsyncTaskCallback cb) {
        keep("setSessionTimeout", connectionRetryCount, connectTimeout, readTimeout, cb);
        cb.onComplete(0, "retry=" + connectionRetryCount + ", connect=" + connectTimeout
                + ", read=" + readTimeout);
    }

    /** Answers with the kept log path. */
    public void uploadLocalLog(IUploadListener listener) {
        keep("uploadLocalLog", listener);
        listener.onUpload(0, (String) arg("setLogPath", 0, ""));
    }

    public void getAllUserResourceInfo(OnUserResouceInfoCallBack cb) {
        keep("getAllUserResourceInfo", cb);
        cb.onUserResourceInfo("{\"uuId\":\"" + uuId + "\"}");
    }

    public boolean debug_set(String key, Object value0, Object value1, Object value2,
                             Object value3) {
        keep("debug_set", key, value0, value1, value2, value3);
        debugValues.put(key, value0);
        return true;
    }

    /** value0 of the last debug_set of key. */
    public Object debug_get(String key) {
        keep("debug_get", key);
        return debugValues.get(key);
    }

    public String getVersion() {
        return VERSION;
    }

    public PlayBitRate getBitRate() {
        return (PlayBitRate) arg("setBitRateEnum", 0, PlayBitRate.MIDDLE);
    }

    public int getBitRateKbps() {
        return (int) arg("setBitRateKbps", 0, 0);
    }

    public PlayQualityLevel getQuality() {
        return (PlayQualityLevel) arg("setQuality", 0, PlayQualityLevel.HD);
    }

    public PlayFrameRate getFrameRate() {
        return (PlayFrameRate) arg("setFrameRate", 0, PlayFrameRate.F60);
    }

    public EColorSpace getColorSpace() {
        return colorSpace;
    }

    /** The size that setCloudYUVData gave, 1280 x 720 before. */
    public int[] getRealVideoSize() {
        return new int[]{(int) arg("setCloudYUVData", 0, 1280),
                (int) arg("setCloudYUVData", 1, 720)};
    }

    public boolean isH265() {
        return (boolean) arg("forceH265", 0, false);
    }

    /** 4K needs HEVC in this stand-in, whatever the cpId. */
    public boolean isSupport4K(String cpId) {
        keep("isSupport4K", cpId);
        return isH265();
    }

    public boolean isLsUseIpV6() {
        return (boolean) arg("setIpV6Priority", 0, false);
    }

    public boolean isFullLandScape() {
        return (boolean) arg("fullLandScape", 0, false);
    }

    public boolean isFullScreen() {
        return (boolean) arg("setFullScreenMode", 0, false);
    }

    public boolean isGameVibrateOpend() {
        return (boolean) arg("setGameVibrate", 0, false);
    }

    public boolean isVibrateOpend() {
        return (boolean) arg("setVibrate", 0, false);
    }

    public boolean isShowCursor() {
        return (boolean) arg("showCursor", 0, false);
    }

    public boolean isMouseRelativeMode() {
        return (boolean) arg("setMouseRelativeMode", 0, false);
    }

    public boolean isDisableAllInputCmd() {
        return (boolean) arg("disableAllInputCmd", 0, false);
    }

    public boolean isNativeIME() {
        return (boolean) arg("enableNativeIME", 0, false);
    }

    public boolean isDisableInputMouseAndKeyBoard() {
        return (boolean) arg("disableInputMouseAndKeyBoard", 0, false);
    }

    public String getWebGamePadAddress() {
        return padAddress();
    }

    public String getQrcodeAddress() {
        return padAddress() + "?uuId=" + uuId;
    }

    /** The direct connect address, else the AddressConfig host, else "". */
    public String getEngineServerIp() {
        AddressConfig config = (AddressConfig) arg("setAddressConfig", 0, null);
        return (String) arg("startDirectConnect", 0, config == null ? "" : config.host);
    }

    /** The SurfaceView of the last render view given, null before one. */
    public SurfaceView getStreamView() {
        return renderView == null ? null : renderView.surfaceView;
    }

    /** The last allocated pad, 0 before one. */
    public int getCurrentVPadId() {
        return currentVPadId;
    }

    public int getMaxTotalVPad() {
        return MAX_VPAD;
    }

    /** No stream runs, so no time was retrieved. */
    public int getRetrievedTime() {
        return 0;
    }

    public String getChargeId() {
        return "charge-" + uuId;
    }

    /** The session id given, "" before one. */
    public String getFlowId() {
        return (String) arg("setSessionId", 0, "");
    }

    public String getUuId() {
        return uuId;
    }

    public List<InputEntity> getAllInputDeviceInfo() {
        return inputDevices;
    }

    /** areaType: what setAreaType gave, 0 before. */
    public Bundle getClientAreaInfo() {
        Bundle info = new Bundle();
        info.putInt("areaType", (int) arg("setAreaType", 0, 0));
        return info;
    }

    public void setGameDataListener(OnGameDataListener listener) {
        keep("setGameDataListener", listener);
        gameDataListener = listener;
    }

    public void setOnPreparedListener(OnPlayPreparedListener listener) {
        keep("setOnPreparedListener", listener);
        preparedListener = listener;
    }

    public void setOnStatusListener(OnPlayStatusListener listener) {
        keep("setOnStatusListener", listener);
        statusListener = listener;
    }

    public void setOnStatusExListener(OnPlayStatusExListener listener) {
        keep("setOnStatusExListener", listener);
        statusExListener = listener;
    }

    public void setOnErrorListener(OnPlayErrorListener listener) {
        keep("setOnErrorListener", listener);
        errorListener = listener;
    }

    public void setOnReleasedListener(OnPlayReleasedListener listener) {
        keep("setOnReleasedListener", listener);
        releasedListener = listener;
    }

    public void setOnNetStatusListener(OnPlayNetStatusListener listener) {
        keep("setOnNetStatusListener", listener);
        netStatusListener = listener;
    }

    public void setOnStreamParamsListener(OnPlayStreamParamsListener listener) {
        keep("setOnStreamParamsListener", listener);
        streamParamsListener = listener;
    }

    public void setOnFrameInfoListener(OnFrameInfoListener listener) {
        keep("setOnFrameInfoListener", listener);
        frameInfoListener = listener;
    }

    public void setOnFrameRenderedListener(OnFrameRenderedListener listener) {
        keep("setOnFrameRenderedListener", listener);
        frameRenderedListener = listener;
    }

    public void setOnStatsReportListener(OnStatsReportListener listener) {
        keep("setOnStatsReportListener", listener);
        statsReportListener = listener;
    }

    public void setOnCatonListener(OnCatonListener listener) {
        keep("setOnCatonListener", listener);
        catonListener = listener;
    }

    public void setOnForceQuitListener(OnForceQuitListener listener) {
        keep("setOnForceQuitListener", listener);
        forceQuitListener = listener;
    }

    public void setOnPermissionCallback(OnPermissionListener listener) {
        keep("setOnPermissionCallback", listener);
        permissionListener = listener;
    }

    public void setOnStreamDataListener(OnPlayStreamDataListener listener, EDataScene dataScene) {
        keep("setOnStreamDataListener", listener, dataScene);
        streamDataListener = listener;
    }

    public void setOnAudioDataListener(OnAudioDataListener listener, EDataScene dataScene) {
        keep("setOnAudioDataListener", listener, dataScene);
        audioDataListener = listener;
    }

    public void setOnVibrateDataListener(OnVibrateDataListener listener) {
        keep("setOnVibrateDataListener", listener);
        vibrateDataListener = listener;
    }

    public void setOnGamePadDataBackListener(OnGamePadDataListener listener) {
        keep("setOnGamePadDataBackListener", listener);
        gamePadDataListener = listener;
    }

    public void setFileTransferAction(FileTransferAction listener) {
        keep("setFileTransferAction", listener);
        fileTransferAction = listener;
    }

    public void setLogAdapter(LogAdapter listener) {
        keep("setLogAdapter", listener);
        logAdapter = listener;
    }

    // Calls that are only kept; some of the getters above read them.
    public void setUserPolicy(int userPolicy) { keep("setUserPolicy", userPolicy); }

    public void enableAutoRequestPermission(boolean enable) {
        keep("enableAutoRequestPermission", enable);
    }

    public void disableDecodeFlow() { keep("disableDecodeFlow"); }
    public void pauseStream() { keep("pauseStream"); }
    public void pauseGame() { keep("pauseGame"); }
    public void recoverStream() { keep("recoverStream"); }
    public void resumeGame() { keep("resumeGame"); }
    public void resumeStream() { keep("resumeStream"); }
    public void setVolume(int volume) { keep("setVolume", volume); }
    public void setAudioMute(boolean mute) { keep("setAudioMute", mute); }
    public void setBitRateKbps(int kbps) { keep("setBitRateKbps", kbps); }
    public void setBitRateEnum(PlayBitRate bitRate) { keep("setBitRateEnum", bitRate); }

    public void setStreamParams(PlayQualityLevel qualityLevel, PlayFrameRate frameRate,
                                PlayBitRate bitRate, int kbps) {
        keep("setStreamParams", qualityLevel, frameRate, bitRate, kbps);
    }

    public void setStreamProtocol(int type) { keep("setStreamProtocol", type); }
    public void setRoom(int streamId) { keep("setRoom", streamId); }

    public void setCloudYUVData(int width, int height, int cloudGameBuffer) {
        keep("setCloudYUVData", width, height, cloudGameBuffer);
    }

    public void setEntryUuid(long entryUuid) { keep("setEntryUuid", entryUuid); }
    public void setWallPaperID(long wid) { keep("setWallPaperID", wid); }
    public void forceH265(boolean enable) { keep("forceH265", enable); }
    public void tryH264(boolean tryH264) { keep("tryH264", tryH264); }
    public void setJoinMethod(PlayMode joinMethod) { keep("setJoinMethod", joinMethod); }
    public void setIpV6Priority(boolean priority) { keep("setIpV6Priority", priority); }
    public void setMeetingId(String meetingId) { keep("setMeetingId", meetingId); }
    public void setTargetUuid(long gameId) { keep("setTargetUuid", gameId); }
    public void setGameType(int gameType) { keep("setGameType", gameType); }

    public void setGameParams(GameType gameType, String gameParams) {
        keep("setGameParams", gameType, gameParams);
    }

    public void setFullScreenMode(boolean enable) { keep("setFullScreenMode", enable); }
    public void setPreferHEVC(boolean preferHEVC) { keep("setPreferHEVC", preferHEVC); }

    public void setOnGenericMotionListener(View.OnGenericMotionListener listener) {
        keep("setOnGenericMotionListener", listener);
    }

    public void queryInputType() { keep("queryInputType"); }
    public void setArchiveId(long archiveId) { keep("setArchiveId", archiveId); }
    public void setAppToken(String token) { keep("setAppToken", token); }
    public void setArchiveName(String name) { keep("setArchiveName", name); }

    public void setPhysicalInputDeviceDisable(boolean enable) {
        keep("setPhysicalInputDeviceDisable", enable);
    }

    public void openFloatViewInput(boolean enable) { keep("openFloatViewInput", enable); }

    public void openGamePadMouseMode(boolean isGamePadMouseMode) {
        keep("openGamePadMouseMode", isGamePadMouseMode);
    }

    public void hideParentView(boolean hide) { keep("hideParentView", hide); }
    public void useSDKInputUi(boolean hideFloatButton) { keep("useSDKInputUi", hideFloatButton); }
    public void fullLandScape(boolean fullLand) { keep("fullLandScape", fullLand); }
    public void enableVfr(boolean postSize) { keep("enableVfr", postSize); }
    public void setKeyEventHandleInSDK(boolean enable) { keep("setKeyEventHandleInSDK", enable); }
    public void enableNativeIME(boolean enabled) { keep("enableNativeIME", enabled); }
    public void sendFileData(ActionType type, Object data) { keep("sendFileData", type, data); }
    public void sendInputCoverData(String base64Data) { keep("sendInputCoverData", base64Data); }
    public void sendPasteData(String base64Data) { keep("sendPasteData", base64Data); }
    public void sendDataToClipBoard(String base64Data) { keep("sendDataToClipBoard", base64Data); }
    public void hideSystemMouse(boolean enable) { keep("hideSystemMouse", enable); }
    public void setFrameRate(PlayFrameRate frameRate) { keep("setFrameRate", frameRate); }
    public void setStreamFitType(PlayStreamFitType type) { keep("setStreamFitType", type); }

    public void setNativeFullScreen(boolean fullyAvailable) {
        keep("setNativeFullScreen", fullyAvailable);
    }

    public void setOrientation(PlayOrientation orientation) { keep("setOrientation", orientation); }

    public void sendGameActionData(GameAction gameAction, String data) {
        keep("sendGameActionData", gameAction, data);
    }

    public void setSupportPlayMode(List<PlayMode> modes) { keep("setSupportPlayMode", modes); }
    public void prepare(String options) { keep("prepare", options); }
    public void prepare(String options, String token) { keep("prepare", options, token); }
    public void setQuality(PlayQualityLevel level) { keep("setQuality", level); }

    public void prepareForParams(String options, String p, String token) {
        keep("prepareForParams", options, p, token);
    }

    public void prepareForParams(String options, byte[] p, byte[] token) {
        keep("prepareForParams", options, p, token);
    }

    public void prepareForParams(String options, Bundle extras) {
        keep("prepareForParams", options, extras);
    }

    public void setGameVibrate(boolean enable) { keep("setGameVibrate", enable); }
    public void setNoFreeVPad(boolean noFree) { keep("setNoFreeVPad", noFree); }

    public void interceptFirstCmdAndConsume(boolean enable) {
        keep("interceptFirstCmdAndConsume", enable);
    }

    public void showCursor(boolean showCursor) { keep("showCursor", showCursor); }
    public void setBrightnessRatio(float brightness) { keep("setBrightnessRatio", brightness); }
    public void setContrastRatio(float contrast) { keep("setContrastRatio", contrast); }
    public void setSaturationRatio(float saturation) { keep("setSaturationRatio", saturation); }
    public void setCutoutSize(int left, int right) { keep("setCutoutSize", left, right); }
    public void setDevType(DevType devType) { keep("setDevType", devType); }
    public void setEnv(LPEnv env) { keep("setEnv", env); }

    public void setMouseRelativeMode(boolean mouseRelativeMode) {
        keep("setMouseRelativeMode", mouseRelativeMode);
    }

    public void disableAllInputCmd(boolean disable) { keep("disableAllInputCmd", disable); }
    public void openUsbDriverService() { keep("openUsbDriverService"); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        keep("onActivityResult", requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        keep("onRequestPermissionsResult", requestCode, permissions, grantResults);
    }

    public void setAreaType(int areaType) { keep("setAreaType", areaType); }
    public void setVibrate(boolean on) { keep("setVibrate", on); }
    public void sendGameData(byte[] inputData) { keep("sendGameData", inputData); }
    public void setLogPath(String logPath) { keep("setLogPath", logPath); }
    public void setSessionId(String sessionId) { keep("setSessionId", sessionId); }
    public void setActiveState() { keep("setActiveState"); }
    public void updateToken(String token) { keep("updateToken", token); }
    public void setReportExtraParams(ReportParams params) { keep("setReportExtraParams", params); }
    public void uninit() { keep("uninit"); }

    public void disableInputMouseAndKeyBoard(boolean disable) {
        keep("disableInputMouseAndKeyBoard", disable);
    }

    public void onResume() { keep("onResume"); }
    public void onStop() { keep("onStop"); }
    public void reportErrcode(int errcode) { keep("reportErrcode", errcode); }
    public void setAddressConfig(AddressConfig config) { keep("setAddressConfig", config); }
}
