/*
 * Keeps one floating OCR configuration panel inside a host Activity's content view and turns its
 * button taps into ToolsConfig objects, which are serialised to JSON and handed to
 * Launcher.onPluginMessage. attach inflates the panel on the main thread and first removes any
 * panel sitting on a different activity; detach removes it and clears both fields. The single
 * instance's hostActivity and panelView are the shared state read by every other method.
 * setTargetText and getPanelView need attach to have finished first.
 */
package com.lordalia.stvgamesdk.plugin.windows;

import android.app.Activity;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lordalia.stvgamesdk.plugin.Launcher;
import com.lordalia.stvgamesdk.plugin.R;
import com.lordalia.stvgamesdk.plugin.bean.ToolsConfig;
import com.lordalia.stvgamesdk.plugin.utils.GsonUtil;
import com.lordalia.stvgamesdk.plugin.utils.ToastUtil;

/**
 * OCR配置悬浮面板管理器
 * - 单例管理面板的显示、隐藏以及按钮事件处理
 * - 按钮点击后通过Launcher发送配置消息
 */
public class FloatingPanelManager {

    /** 单例实例 */
    private static volatile FloatingPanelManager instance;

    /** 宿主Activity */
    private Activity hostActivity;

    /** 悬浮面板视图 */
    private View panelView;

    private FloatingPanelManager() {
        // 私有构造，单例
    }

    /**
     * 获取单例实例
     */
    public static FloatingPanelManager getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that skip it.
        if (instance == null) {
            synchronized (FloatingPanelManager.class) {
                if (instance == null) {
                    instance = new FloatingPanelManager();
                }
            }
        }
        return instance;
    }
    public FloatingPanelManager attach(@NonNull Activity activity) {
        // Off the main thread the call re-posts itself and returns at once, so the panel may not
        // exist yet when this method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(() -> attach(activity));
            return this;
        }
        // On the main thread detach runs its removal immediately, because runOnUiThread executes
        // inline there, so panelView is already null on the next check and a new panel is built
        // for the new activity.
        if (hostActivity != activity && panelView != null) {
            detach();
        }
        // Same activity with a panel already attached: nothing to do, so repeated attach calls
        // never add a second panel.
        if (panelView != null) {
            return this;
        }
        // The host is recorded before the content view check, so when the content view is missing
        // the host is kept while panelView stays null, and detach then returns early.
        this.hostActivity = activity;
        ViewGroup contentView = hostActivity.findViewById(android.R.id.content);
        if (contentView == null) {
            return this;
        }
        // Inflated with attachToRoot false so listeners are wired before the view is added to the
        // content view.
        panelView = LayoutInflater.from(hostActivity).inflate(R.layout.layout_ocr_panel, contentView, false);
        initViewListeners(panelView);
        contentView.addView(panelView);
        return this;
    }

    /**
     * 初始化按钮事件监听器
     */
    private void initViewListeners(View rootView) {
        // 获取输入框引用
        EditText editTextRemark = rootView.findViewById(R.id.edit_text_remark);
        EditText editTextTarget = rootView.findViewById(R.id.edit_text_target);

        // 获取按钮引用
        Button btnDefault = rootView.findViewById(R.id.btn_default);
        Button btnIgnore = rootView.findViewById(R.id.btn_ignore);
        Button btnMove = rootView.findViewById(R.id.btn_move);
        Button btnClose = rootView.findViewById(R.id.btn_close);
        Button btnHide = rootView.findViewById(R.id.btn_hide);
        Button btnLeft = rootView.findViewById(R.id.btn_left);
        Button btnRight = rootView.findViewById(R.id.btn_right);
        Button btnUp = rootView.findViewById(R.id.btn_up);
        Button btnDown = rootView.findViewById(R.id.btn_down);
        Button btnSave = rootView.findViewById(R.id.btn_save);
        Button btnLoad = rootView.findViewById(R.id.btn_load);
        View btnClosePanel = rootView.findViewById(R.id.btn_close_view);

        // 类型按钮 - 使用ConfigConstants常量

        btnDefault.setOnClickListener(createConfigClickListener(
                editTextRemark, editTextTarget,
                ConfigConstants.TYPE_DEFAULT,
                ConfigConstants.VALUE_NOT_USED,
                ConfigConstants.VALUE_NOT_USED
        ));

        // Each type button sends its type with direction and function left at -1; Ignore, for
        // example, sends (remark, text, 0, -1, -1).
        btnIgnore.setOnClickListener(createConfigClickListener(
                editTextRemark, editTextTarget,
                ConfigConstants.TYPE_IGNORE,
                ConfigConstants.VALUE_NOT_USED,
                ConfigConstants.VALUE_NOT_USED
        ));

        btnMove.setOnClickListener(createConfigClickListener(
                editTextRemark, editTextTarget,
                ConfigConstants.TYPE_MOVE,
                ConfigConstants.VALUE_NOT_USED,
                ConfigConstants.VALUE_NOT_USED
        ));

        btnClose.setOnClickListener(createConfigClickListener(
                editTextRemark, editTextTarget,
                ConfigConstants.TYPE_CLOSE,
                ConfigConstants.VALUE_NOT_USED,
                ConfigConstants.VALUE_NOT_USED
        ));

        btnHide.setOnClickListener(createConfigClickListener(
                editTextRemark, editTextTarget,
                ConfigConstants.TYPE_HIDE,
                ConfigConstants.VALUE_NOT_USED,
                ConfigConstants.VALUE_NOT_USED
        ));

        // 方向按钮
        btnLeft.setOnClickListener(createConfigClickListener(
                editTextRemark, editTextTarget,
                ConfigConstants.VALUE_NOT_USED,
                ConfigConstants.DIR_LEFT,
                ConfigConstants.VALUE_NOT_USED
        ));

        // Direction buttons keep type and function at -1 and set only the direction; Right sends
        // (remark, text, -1, 2, -1). Unlike save and load, these buttons leave the inputs filled.
        btnRight.setOnClickListener(createConfigClickListener(
                editTextRemark, editTextTarget,
                ConfigConstants.VALUE_NOT_USED,
                ConfigConstants.DIR_RIGHT,
                ConfigConstants.VALUE_NOT_USED
        ));

        btnUp.setOnClickListener(createConfigClickListener(
                editTextRemark, editTextTarget,
                ConfigConstants.VALUE_NOT_USED,
                ConfigConstants.DIR_UP,
                ConfigConstants.VALUE_NOT_USED
        ));

        btnDown.setOnClickListener(createConfigClickListener(
                editTextRemark, editTextTarget,
                ConfigConstants.VALUE_NOT_USED,
                ConfigConstants.DIR_DOWN,
                ConfigConstants.VALUE_NOT_USED
        ));

        // 关闭按钮 - 隐藏面板
        btnClosePanel.setOnClickListener(v -> detach());

        // 保存按钮
        btnSave.setOnClickListener(v -> {
            // Save needs a non-empty remark, while the target text may be empty; with a blank
            // remark only a toast appears and nothing is sent.
            String remark = editTextRemark.getText().toString().trim();
            String text = editTextTarget.getText().toString().trim();
            if (remark.isEmpty()) {
                ToastUtil.show(hostActivity, "请输入备注");
                return;
            }
            // Sent with function 999 and type and direction -1; the inputs are cleared only after
            // a successful send.
            sendConfigMessage(new ToolsConfig(
                    remark, text,
                    ConfigConstants.VALUE_NOT_USED,
                    ConfigConstants.VALUE_NOT_USED,
                    ConfigConstants.FUN_SAVE
            ));
            // 清空输入框
            editTextRemark.setText("");
            editTextTarget.setText("");
        });

        // 加载按钮
        btnLoad.setOnClickListener(v -> {
            // Load has no empty check, so both strings may be empty when sent with function 1000.
            String text = editTextTarget.getText().toString().trim(); // 识别标签
            String remark = editTextRemark.getText().toString().trim();

            sendConfigMessage(new ToolsConfig(
                    remark, text,
                    ConfigConstants.VALUE_NOT_USED,
                    ConfigConstants.VALUE_NOT_USED,
                    ConfigConstants.FUN_LOAD
            ));
            // 清空输入框
            editTextRemark.setText("");
            editTextTarget.setText("");
        });
    }

    /**
     * 创建配置按钮点击监听器
     */
    private View.OnClickListener createConfigClickListener(
            EditText editTextRemark,
            EditText editTextTarget,
            int type, int dir, int fun) {
        return v -> {
            // The fields are read at click time, not when the listener is made, so the current
            // input is what gets sent.
            String remark = editTextRemark.getText().toString().trim();
            String text = editTextTarget.getText().toString().trim(); // 识别标签

            ToolsConfig config = new ToolsConfig(remark, text, type, dir, fun);
            sendConfigMessage(config);
        };
    }

    /**
     * 发送配置消息
     */
    private void sendConfigMessage(ToolsConfig config) {
        // The JSON keys are the field names of ToolsConfig as serialised by Gson.
        String dataJsonStr = GsonUtil.bean2Json(config);
        Launcher.getInstance().onPluginMessage(dataJsonStr);
    }

    /**
     * 隐藏悬浮面板
     */
    public void detach() {
        // Nothing to remove when no panel was attached or the host is already cleared.
        if (panelView == null || hostActivity == null) {
            return;
        }
        // Removal and clearing run on the UI thread: immediately when called there, later when
        // called from another thread, so right after a background call the fields may still be
        // set.
        hostActivity.runOnUiThread(() -> {
            // The parent may already be null if the view was removed elsewhere; the fields are
            // cleared either way.
            ViewGroup parent = (ViewGroup) panelView.getParent();
            if (parent != null) {
                parent.removeView(panelView);
            }
            panelView = null;
            hostActivity = null;
        });
    }

    // ==================== Getters ====================

    public View getPanelView() {
        return panelView;
    }

    public void setTargetText(String text) {
        // Must be called only after attach has created the panel, since panelView is used without
        // a null check.
        EditText editTextTarget = panelView.findViewById(R.id.edit_text_target);
        if (editTextTarget == null) return;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Null or empty text is ignored, so this method never clears the field.
            if (!TextUtils.isEmpty(text)) {
                editTextTarget.setText(text);
            }
        } else {
            // From other threads the update is posted to the view's own message queue.
            editTextTarget.post(() -> {
                if (!TextUtils.isEmpty(text)) {
                    editTextTarget.setText(text);
                }
            });
        }
    }

    /**
     * 检查面板是否显示
     */
    public boolean isShowing() {
        // False when detached; when attached it checks only the view's visibility flag, not
        // whether it is actually drawn.
        return panelView != null && panelView.getVisibility() == View.VISIBLE;
    }

    // ==================== 常量定义 ====================

    /**
     * 配置相关常量集合
     * 包含类型常量、方向常量、功能常量
     */
    public static final class ConfigConstants {
        /** 未使用的值 */
        public static final int VALUE_NOT_USED = -1;

        // 类型常量
        public static final int TYPE_DEFAULT = 1;
        public static final int TYPE_IGNORE = 0;
        public static final int TYPE_MOVE = 2;
        public static final int TYPE_CLOSE = 3;
        public static final int TYPE_HIDE = 7;

        // 方向常量
        public static final int DIR_LEFT = 1;
        public static final int DIR_RIGHT = 2;
        public static final int DIR_UP = 3;
        public static final int DIR_DOWN = 4;

        // 功能常量
        public static final int FUN_SAVE = 999;
        public static final int FUN_LOAD = 1000;

        private ConfigConstants() {
            // 防止实例化
        }
    }
}
