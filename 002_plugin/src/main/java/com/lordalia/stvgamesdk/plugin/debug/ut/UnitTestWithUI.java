/*
 * Debug entry points that exercise the plugin's UI: most methods open one dialog or window on the
 * stored context, or pass a hard-coded JSON string to a view or event parser. The constructor
 * forwards the context, method name and params to the base class, and execute hands this object to
 * the inherited invokeMethod. Every method here takes no arguments. Only the debug dialog and the
 * cloud-sync window are cached in fields and reused; the other windows are built fresh on each
 * call.
 */
package com.lordalia.stvgamesdk.plugin.debug.ut;

import android.content.Context;
import android.content.Intent;

import com.lordalia.stvgamesdk.plugin.Launcher;
import com.lordalia.stvgamesdk.plugin.bean.InitInfo;
import com.lordalia.stvgamesdk.plugin.bean.LoginResult;
import com.lordalia.stvgamesdk.plugin.bean.Questionnaire;
import com.lordalia.stvgamesdk.plugin.business.OnSceneChangeEvent;
import com.lordalia.stvgamesdk.plugin.cloud.dialog.QRPayTipDialog;
import com.lordalia.stvgamesdk.plugin.cloud.dialog.YunTianPlayerWindow;
import com.lordalia.stvgamesdk.plugin.module.addication.AddictionDialog;
import com.lordalia.stvgamesdk.plugin.module.login.XiaoMiBindDialog;
import com.lordalia.stvgamesdk.plugin.module.login.presenter.RegisterBindDialog;
import com.lordalia.stvgamesdk.plugin.module.sidemenu.UserCenterGuideWindow;
import com.lordalia.stvgamesdk.plugin.net.Api;
import com.lordalia.stvgamesdk.plugin.net.JsonCallback;
import com.lordalia.stvgamesdk.plugin.utils.DatConfigManager;
import com.lordalia.stvgamesdk.plugin.utils.ResUpgradeManager;
import com.lordalia.stvgamesdk.plugin.utils.ToastUtil;
import com.lordalia.stvgamesdk.plugin.windows.AccountCheckTipDialog;
import com.lordalia.stvgamesdk.plugin.windows.CertificationDialog;
import com.lordalia.stvgamesdk.plugin.windows.DebugDialog;
import com.lordalia.stvgamesdk.plugin.windows.FloatRecordNumWiew;
import com.lordalia.stvgamesdk.plugin.windows.FloatTipsWiew;
import com.lordalia.stvgamesdk.plugin.windows.FloatingPanelManager;
import com.lordalia.stvgamesdk.plugin.windows.LogWindow;
import com.lordalia.stvgamesdk.plugin.windows.LoginTvDialog;
import com.lordalia.stvgamesdk.plugin.windows.PayToastDialog;
import com.lordalia.stvgamesdk.plugin.windows.PlayerDialog;
import com.lordalia.stvgamesdk.plugin.windows.QuestionnaireWindow;
import com.lordalia.stvgamesdk.plugin.windows.ResUpgradeWindow;
import com.lordalia.stvgamesdk.plugin.windows.SyncCloudGame;
import com.lordalia.stvgamesdk.plugin.windows.TipServerNameManager;
import com.lordalia.stvgamesdk.plugin.windows.UserChildDialog;
import com.lordalia.stvgamesdk.plugin.windows.WebSocketWindow;

/**
 * 这里使用到了UI相关组件。
 */
public class UnitTestWithUI extends BaseUnitTest {


    private static final String TAG = "UnitTestWithUI";

    /**
     * Created on the first debugger call and kept, so later calls re-show the same dialog instead
     * of building a new one.
     */
    private DebugDialog mDebugDialog;
    /**
     * Built once by syncCloudGameShow and reused on later calls.
     */
    private SyncCloudGame syncCloudGame;
    /**
     * Holds only the most recent window; showYunTian replaces it on every call without closing the
     * previous one.
     */
    YunTianPlayerWindow yunTianPlayerWindow;

    public UnitTestWithUI(Context context, String methodName, String params) {
        super(context, methodName, params);
    }

    @Override
    public void execute() {
        invokeMethod(this);
    }

    public void showQuestion() {
        // Requests the questionnaire with the user token from InitInfo; onError is empty, so a
        // failed request shows nothing.
        Api.getQuestionInfo(InitInfo.getUserTk(context), new JsonCallback<Questionnaire>() {

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(final Questionnaire response) {

                // A flag of "1" only toasts the server message; any other flag, including a null
                // one, opens the questionnaire window.
                if ("1".equals(response.getFlag())) {
                    ToastUtil.getInstance(context).makeText(response.getMessage());
                } else {
                    QuestionnaireWindow questionnaireWindow = new QuestionnaireWindow(context, response);
                    // The coin count is set from the same response before the window is shown.
                    questionnaireWindow.setYCoin(response.getYCount());
                    questionnaireWindow.show();
                }
            }
        });
    }

    public void showPlayerDialog() {
        new PlayerDialog(context).show();
    }

    private void startScanner() {
        Launcher.getInstance().startScanner("");
    }

    private void debugger() {
        if (mDebugDialog == null) {
            mDebugDialog = new DebugDialog(context);
        }
        mDebugDialog.show();
    }

    private void showWebsocket() {
        new WebSocketWindow(context).show();
    }

    private void showOCRTools(){
        // Uses the static Launcher.activity rather than this test's context; attach does nothing
        // if a panel already sits on that same activity.
        FloatingPanelManager.getInstance().attach(Launcher.activity);
    }

    private void showLogWindow() {
        LogWindow.show(context, null);
    }

    private void certification() {
        // Both callbacks are empty, so whatever the user picks in the dialog is discarded.
        CertificationDialog dialog = new CertificationDialog(context, new CertificationDialog.CertificationDialogCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void ok() {
            }
        });
        dialog.show();
    }
    private void syncCloudGameShow() {
        if (syncCloudGame == null)
            syncCloudGame = new SyncCloudGame(context);
        // Shows the window only when neither it nor any of its child dialogs is on screen, so
        // repeated calls never stack it.
        if(!syncCloudGame.isShowing() && !syncCloudGame.hasOneOrMoreDialog())
            syncCloudGame.show();
    }

    private void QRPayTipDialog(){QRPayTipDialog qrPayTipDialog= new QRPayTipDialog(context);qrPayTipDialog.show();}

    private void showSubPackUI() {
        // The manager is initialised with the activity before the window is built, and its work
        // model is switched to 4 before the window appears.
        ResUpgradeManager.getInstance().init(Launcher.activity);
        ResUpgradeWindow resUpgradeWindow = new ResUpgradeWindow(context);
        ResUpgradeManager.getInstance().onWorkModelChanged(4);
        resUpgradeWindow.show();
    }
    private void showUserCenterGuide() {
        UserCenterGuideWindow userCenterGuideWindow= new UserCenterGuideWindow(context);
        userCenterGuideWindow.show();
    }

    private  void showYunTian(){
        yunTianPlayerWindow = new YunTianPlayerWindow(context);
        yunTianPlayerWindow.show();
        // Playback starts after show, using the package name held by DatConfigManager.
        yunTianPlayerWindow.playGame(DatConfigManager.getInstance().getPkgName());
    }
    private void xiaomiBind() {
        new XiaoMiBindDialog(context).show();
    }

    private void showSceneBackEvent(){
        // Show variant: showBackClick is the string "1" with position, size and a local image
        // path; the hide variant below sends showBackClick 0 and isClick 1 through the same parser
        // key.
        String sceneJson = "{\"showBackClick\":\"1\",\"showPosX\":\"300\",\"showPosY\":\"300\",\"imageWidth\":\"240\",\"imageHeight\":\"100\",\"localImage\":\"/data/user/0/com.xy51.hzxsjbt1hf/files/tvRes/game_tips1.png\",\"isClick\":\"0\"}";
        FloatTipsWiew.executeBackClick(sceneJson,"showBackClick");
    }
    private void hideSceneBackEvent(){
        String sceneJson = "{\"showType\":\"tipsBackBg\",\"showBackClick\":0,\"showPosX\":100,\"showPosY\":100,\"isClick\":1}";
        FloatTipsWiew.executeBackClick(sceneJson,"showBackClick");
    }

    private void showRecordEvent(){
        // The recordJson strings here and in hideRecordEvent differ only in showRecordNumber, 1
        // here and 0 there; position, colour and size are the same.
        String recordJson = "{\"showRecordNumber\":1,\"showPosX\":540,\"showPosY\":540,\"textColor\":\"#000000\",\"textSize\":38}";
        FloatRecordNumWiew.tipsAnalysis(recordJson);
    }
    private void hideRecordEvent(){
        String recordJson = "{\"showRecordNumber\":0,\"showPosX\":540,\"showPosY\":540,\"textColor\":\"#000000\",\"textSize\":38}";
        FloatRecordNumWiew.tipsAnalysis(recordJson);
    }

    private void AccountCheckTipEvent(){
        // Passes the fixed code 6002, a fixed message and an empty LoginResult; the success
        // listener does nothing.
        AccountCheckTipDialog.show(context, 6002, "账号回收期间无法正常登录游戏。", new LoginResult(), new AccountCheckTipDialog.OnLoginEventListener() {
            @Override
            public void loginSuccess(LoginResult loginResult) {

            }
        });
    }
    private void GameAccountIsNewEvent() {
        TipServerNameManager tipServerNameManager = new TipServerNameManager(context);
        tipServerNameManager.show("最新区服【双生武理18展】已开服");
    }
    public void addiction() {
        AddictionDialog addictionDialog = new AddictionDialog(context);
        addictionDialog.setTips("根据您的账号信息，您已被识别为未成年人，根据健康系统规则，21：00对未成年玩家进行强制下线处理。请合理安排游戏时间，劳逸结合。倒计时结束后将强制退出游戏");
        // Not cancelable, so the back key cannot dismiss the dialog.
        addictionDialog.setCancelable(false);
        addictionDialog.show();
    }
    public void timTest() {
        // A "server" action carrying a server id and name; timTestGroup sends a "message" action
        // through the same parser.
        String json = "{\"timAction\":\"server\",\"data\":{\"serverId\":\"123123\",\"serverName\":\"国服主宰大师   第10区\"}}";
        OnSceneChangeEvent.valueOfImMsg(json);
    }
    public void toastTest() {
        // Sends showTips 2, with the showType field holding display text.
        String json = "{\"showTips\":2,\"showType\":\"国服主宰大师   第10区\"}";
        FloatTipsWiew.tipsAnalysis(json);
    }

    public void timTestGroup() {
        OnSceneChangeEvent.valueOfImMsg("{\"timAction\":\"message\",\"data\":{\"msgType\":0,\"roleName\":\"aaa\",\"msgText\":\"bbbb\"}}");
    }

    public void runXyGameBox(){
        // 获取目标 APP 的主 Activity 包名信息，若未安装会为null
        Intent mainIntent = context.getPackageManager().getLaunchIntentForPackage("com.xy51.xygamebox");
        if(mainIntent != null) {
            // Reached only when the package resolves to a launch intent; otherwise the method ends
            // silently with no feedback.
            context.startActivity(mainIntent);
        }
    }

    public void childTips() {
        new UserChildDialog(context).show();
    }

    private void payToastDialog() {
        new PayToastDialog(context).show();
    }

    private void registerBind() {
        // The completion listener is empty, so finishing the bind flow triggers nothing further
        // here.
        RegisterBindDialog dialog = new RegisterBindDialog(context, new LoginTvDialog.LoginCompleteListener() {
            @Override
            public void onComplete() {

            }
        });
        dialog.show();
    }
}
