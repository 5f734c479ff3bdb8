/*
 * Contract between the app and the single implementation. The init and initSDK variants bring the
 * core SDK up and answer through InitCallback, and everything else drives a session: listeners and
 * render target, prepare and play, stream tuning, input, file transfer, media capture and
 * diagnostics. Every parameter and result uses this package's own types. Once the core SDK comes
 * from its own class loader, those are distinct classes from the SDK's types of the same name, and
 * ProxyFactory crosses between the two.
 */
package com.draletro.play.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import java.util.List;

import org.json.JSONObject;

/**
 * The cloud-play API that the app calls. APIFactory.getLightPlay gives the one implementation,
 * which loads the core SDK on an init call and then forwards every other call to it.
 */
public interface ILightPlay {

    /**
     * Answers an init call: retCode 0 once the core SDK is loaded and initialized, otherwise the
     * loader's error code.
     */
    interface InitCallback {
        void onResult(int retCode, String msg);
    }

    /**
     * The config carries only its public host and port fields.
     */
    void setAddressConfig(AddressConfig config);

    /**
     * The widest init form, taking session, token, uuId and a plugin file path in one call, with
     * the result reported through callback.
     */
    void init(Context context, String isvId, String accessKey, String sessionId, String token,
              String uuId, String sdkFilePath, boolean isAudit, InitCallback callback);

    /**
     * Unlike the init forms it takes no InitCallback, so this call gives no result back.
     */
    void initAuth(Context context, String isvId, String accessKey, String token, String uuId,
                  long pTimes, String pSign, String pSignType, String pNonce, boolean isAudit);

    void initSDK(Context ctx, Bundle extra, InitCallback callback);

    /**
     * Same as the overload above plus a plugin file. AppConfig.getPluginPath returns sdkFilePath
     * only while AppConfig.initialized is true.
     */
    void initSDK(Context ctx, Bundle extra, String sdkFilePath, InitCallback callback);

    void initSDK(Context context, String uuId, String accessKey, String accessKeySecret,
                 InitCallback callback);

    /**
     * Same as the three-key form above, with a ticket string and a long timeout added.
     */
    void initSDKWithTicket(Context context, String uuId, String accessKey, String accessKeySecret,
                           String ticket, long timeout, InitCallback callback);

    void initSDK(Context context, String uuId, String accessKey, String accessKeySecret,
                 String sdkFilePath, InitCallback callback);

    void release();

    /**
     * The no-argument release and this flag form both exist, and uninit further down is a separate
     * call again.
     */
    void release(boolean active);

    void setUserPolicy(int userPolicy);

    void setGameDataListener(OnGameDataListener listener);

    void setOnPreparedListener(OnPlayPreparedListener listener);

    void setOnStatusListener(OnPlayStatusListener listener);

    void setOnStatusExListener(OnPlayStatusExListener listener);

    void setOnErrorListener(OnPlayErrorListener listener);

    void setOnReleasedListener(OnPlayReleasedListener listener);

    void setOnNetStatusListener(OnPlayNetStatusListener listener);

    void setOnStreamParamsListener(OnPlayStreamParamsListener listener);

    void setOnFrameInfoListener(OnFrameInfoListener listener);

    void setOnFrameRenderedListener(OnFrameRenderedListener listener);

    void setRenderTarget(LightPlayView lpView, Activity activity);

    String getVersion();

    void enableAutoRequestPermission(boolean enable);

    void startPlay();

    void disableDecodeFlow();

    void pauseStream();

    void pauseGame();

    void recoverStream();

    void resumeGame();

    void resumeStream();

    void getVolumeAsync();

    void setVolume(int volume);

    void setAudioMute(boolean mute);

    void setBitRateKbps(int i);

    /**
     * Bit rate can be set three ways: as raw kbps, as a PlayBitRate constant, or in
     * setStreamParams, which takes both a PlayBitRate and a kbps value with quality and frame
     * rate.
     */
    void setBitRateEnum(PlayBitRate bitRateEnum);

    PlayBitRate getBitRate();

    void setStreamParams(PlayQualityLevel qualityLevel, PlayFrameRate frameRate,
                         PlayBitRate bitRate, int kbps);

    void setStreamProtocol(int type);

    void setRoom(int streamId);

    void setCloudYUVData(int width, int height, int cloudGameBuffer);

    void setEntryUuid(long entryUuid);

    void setWallPaperID(long wid);

    void forceH265(boolean enable);

    boolean isH265();

    void tryH264(boolean tryH264);

    void setJoinMethod(PlayMode joinMethod);

    void setIpV6Priority(boolean priority);

    boolean isLsUseIpV6();

    void setMeetingId(String meetingId);

    void setTargetUuid(long gameId);

    void setGameType(int gameType);

    void setGameParams(GameType gameType, String gameParams);

    void setFullScreenMode(boolean enable);

    void setPreferHEVC(boolean preferHEVC);

    void setOnGenericMotionListener(View.OnGenericMotionListener onGenericMotionListener);

    void queryInputType();

    void setArchiveId(long archiveId);

    void setAppToken(String token);

    void setArchiveName(String name);

    void setPhysicalInputDeviceDisable(boolean enable);

    void openFloatViewInput(boolean enable);

    /**
     * This, releaseGamePadAsync and getMiniProgramParamsAsync all answer through
     * OnWebAddressCallBack instead of a return value, unlike the synchronous getWebGamePadAddress
     * and getQrcodeAddress.
     */
    void getWebAddressAsync(boolean isPortrait, boolean isFullScreen, OnWebAddressCallBack cb);

    void openGamePadMouseMode(boolean isGamePadMouseMode);

    void releaseGamePadAsync(InputEntity inputEntity, OnWebAddressCallBack cb);

    void getMiniProgramParamsAsync(boolean isPortrait, OnWebAddressCallBack cb);

    String getWebGamePadAddress();

    String getQrcodeAddress();

    SurfaceView getStreamView();

    void hideParentView(boolean hide);

    void useSDKInputUi(boolean hideFloatButton);

    String getEngineServerIp();

    void fullLandScape(boolean fullLand);

    boolean isFullLandScape();

    /**
     * VPad calls answer through OnControlVPadCallBack. allocate takes a style id, while release
     * and manageRecycle take an index, and manageRecycle also takes a handled value.
     */
    void releaseControlVPad(OnControlVPadCallBack vPadRelease, int vPadIndex);

    void allocateControlVPad(OnControlVPadCallBack vPadAllocate, int vPadStyleId);

    void manageRecycleControlVPad(OnControlVPadCallBack vPadRestore, int vPadIndex,
                                  int vPadHandled);

    int getCurrentVPadId();

    int getMaxTotalVPad();

    void restartGame(OnRestartGameCallBack restartCallBack);

    void enableVfr(boolean postSize);

    void startRender(LightPlayView lpView, Activity activity);

    void setKeyEventHandleInSDK(boolean enable);

    void enableNativeIME(boolean enabled);

    /**
     * ActionType is used both ways: the app sends a step here, and the action set below is asked
     * about steps.
     */
    void sendFileData(ActionType type, Object data);

    void setFileTransferAction(FileTransferAction action);

    /**
     * File contents come back through OnFileDataCallBack, looked up by fileUuid and tokenId.
     */
    void getFileData(String fileUuid, String tokenId, OnFileDataCallBack callBack);

    void sendInputCoverData(String base64Data);

    void sendPasteData(String base64Data);

    void sendDataToClipBoard(String base64Data);

    void hideSystemMouse(boolean enable);

    void setFrameRate(PlayFrameRate frameRate);

    void setStreamFitType(PlayStreamFitType type);

    void setNativeFullScreen(boolean fullyAvaible);

    void setOrientation(PlayOrientation orientation);

    void sendGameActionData(GameAction gameAction, String data);

    void setSupportPlayMode(List<PlayMode> modes);

    /**
     * Five prepare forms: options alone, with a token, with string p and token, with p and token
     * as raw bytes, and with a Bundle of extras near the end.
     */
    void prepare(String options);

    void prepare(String options, String token);

    void setQuality(PlayQualityLevel level);

    void prepareForParams(String options, String p, String token);

    void prepareForParams(String options, byte[] p, byte[] token);

    void setGameVibrate(boolean enable);

    boolean isGameVibrateOpend();

    void setNoFreeVPad(boolean noFree);

    void interceptFirstCmdAndConsume(boolean enable);

    void setOnStatsReportListener(OnStatsReportListener listener);

    void showCursor(boolean showCursor);

    boolean isShowCursor();

    void setBrightnessRatio(float brightness);

    void setContrastRatio(float contrarst);

    void setSaturationRatio(float saturation);

    void setCutoutSize(int left, int right);

    void setDevType(DevType devType);

    void setOnForceQuitListener(OnForceQuitListener listener);

    void setEnv(LPEnv lpEnv);

    boolean isFullScreen();

    void setMouseRelativeMode(boolean mouseRelativeMode);

    boolean isMouseRelativeMode();

    void disableAllInputCmd(boolean disable);

    boolean isDisableAllInputCmd();

    void openUsbDriverService();

    /**
     * Answers through BaseCallBack's code and message.
     */
    void updateBaseInfo(JSONObject jsonObject, BaseCallBack baseCallBack);

    void setOnPermissionCallback(OnPermissionListener listener);

    /**
     * These mirror the Activity callbacks of the same names and arguments, so the app can relay
     * them; permission requests go out through the listener set above.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * The listener and its EDataScene are set together in one call, so each listener carries its
     * own scene.
     */
    void setOnStreamDataListener(OnPlayStreamDataListener listener, EDataScene dataScene);

    void setOnAudioDataListener(OnAudioDataListener listener, EDataScene dataScene);

    void setAreaType(int areaType);

    void setVibrate(boolean on);

    boolean isVibrateOpend();

    void setOnVibrateDataListener(OnVibrateDataListener listener);

    void startDirectConnect(String connectServerIp);

    void startDirectConnect(String connectServerIp, LightPlayView renderView, Activity activity);

    void startPlay(LightPlayView renderView, Activity activity);

    /**
     * Three ways to get an image: a screenshot through its callback, a captured frame, or a file
     * written under storageDir with tagName and answered through OnResultCallBack.
     */
    void startScreenshot(OnScreenshotCallBack screenshotCallBack);

    void captureFrame(OnFrameCaptureCallback frameCaptureCallback);

    void getScreenShotFile(String storageDir, String tagName, OnResultCallBack onResultCallBack);

    PlayQualityLevel getQuality();

    PlayFrameRate getFrameRate();

    /**
     * Always one of the three EColorSpace constants.
     */
    EColorSpace getColorSpace();

    /**
     * Three session numbers are set at once, and the result comes back through
     * OnAsyncTaskCallback.
     */
    void setSessionTimeout(int connectionRetryCount, int connectTimeout, int readTimeout,
                           OnAsyncTaskCallback callback);

    void sendGameData(byte[] inputData);

    int getRetrievedTime();

    /**
     * A key with up to four untyped values, answered with a boolean; debug_get reads back a single
     * Object by key.
     */
    boolean debug_set(String key, Object value0, Object value1, Object value2, Object value3);

    Object debug_get(String key);

    void setLogAdapter(LogAdapter adapter);

    void setLogPath(String logPath);

    void uploadLocalLog(IUploadListener listener);

    void setSessionId(String sessionId);

    void setActiveState();

    void updateToken(String token);

    void setReportExtraParams(ReportParams params);

    /**
     * Resource info arrives as a single String through the callback.
     */
    void getAllUserResourceInfo(OnUserResouceInfoCallBack callBack);

    String getChargeId();

    void uninit();

    boolean isNativeIME();

    boolean isSupport4K(String cpId);

    List<InputEntity> getAllInputDeviceInfo();

    Bundle getClientAreaInfo();

    int[] getRealVideoSize();

    String getFlowId();

    String getUuId();

    void disableInputMouseAndKeyBoard(boolean disable);

    boolean isDisableInputMouseAndKeyBoard();

    void setOnGamePadDataBackListener(OnGamePadDataListener listener);

    /**
     * onResume and onStop mirror the Activity lifecycle callbacks of the same names.
     */
    void onResume();

    void onStop();

    /**
     * The Bundle form of prepareForParams, next to the string and byte[] forms above.
     */
    void prepareForParams(String options, Bundle extras);

    int getBitRateKbps();

    void setOnCatonListener(OnCatonListener caton);

    void reportErrcode(int errcode);
}
