/*
 * Plays the host side of the OCR panel under Robolectric. It registers a host that prints every
 * JSON message, attaches the panel to an activity, then types into the fields and presses buttons
 * in a set order, printing any toast a press shows. The order covers a type button, a direction
 * button, a save refused because the remark is empty, a save that goes through, a load, and
 * finally closing the panel.
 */
package com.lordalia.stvgamesdk.plugin;

import android.app.Activity;
import android.widget.TextView;

import com.lordalia.stvgamesdk.plugin.windows.FloatingPanelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part: an activity that receives the plugin's messages, with the OCR panel on it.
 * Run with {@code mvn -q -pl 002_plugin test -Dtest=OcrPanelExample -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrPanelExample {

    private FloatingPanelManager panel;

    @Test
    public void run() {
        // The host is registered before the panel is attached, so the presses already have a
        // receiver; without one, Launcher drops every message.
        Launcher.getInstance().setHost(json -> System.out.println("  host received " + json));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel = FloatingPanelManager.getInstance().attach(activity);
        System.out.println("attached, showing: " + panel.isShowing());

        type(R.id.edit_text_remark, "login button");
        type(R.id.edit_text_target, "Start");
        press(R.id.btn_default);
        press(R.id.btn_left);
        type(R.id.edit_text_remark, "");
        press(R.id.btn_save);
        type(R.id.edit_text_remark, "login button");
        press(R.id.btn_save);
        press(R.id.btn_load);
        press(R.id.btn_close_view);
        System.out.println("showing: " + panel.isShowing());
    }

    private void type(int id, String text) {
        System.out.println("type \"" + text + "\"");
        ((TextView) panel.getPanelView().findViewById(id)).setText(text);
    }

    private void press(int id) {
        TextView view = panel.getPanelView().findViewById(id);
        // Counting toasts before the click tells a toast from this press apart from an older toast
        // that would still be reported as the latest.
        int toasts = ShadowToast.shownToastCount();
        System.out.println("press " + view.getText());
        view.performClick();
        if (ShadowToast.shownToastCount() > toasts) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
