/*
 * Tests the OCR floating panel through its views. Before each test, a host that collects the JSON
 * messages into a list is registered and the panel is attached to a fresh activity. tearDown
 * detaches the panel so it does not stay attached into the next test. Buttons are pressed with
 * performClick, and the collected messages are compared with JSON built by hand.
 */
package com.lordalia.stvgamesdk.plugin.windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordalia.stvgamesdk.plugin.Launcher;
import com.lordalia.stvgamesdk.plugin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingPanelManagerTest {

    private final List<String> messages = new ArrayList<>();
    private final FloatingPanelManager panel = FloatingPanelManager.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        // Launcher keeps a single host, so each test's list replaces the one registered by the
        // test before.
        Launcher.getInstance().setHost(messages::add);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel.attach(activity);
    }

    @After
    public void tearDown() {
        panel.detach();
    }

    private static ViewGroup content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    private TextView view(int id) {
        return panel.getPanelView().findViewById(id);
    }

    /**
     * The expected JSON must match Gson's compact output exactly, including key order. For
     * example, json("r", "t", 1, -1, -1) gives
     * {"remark":"r","text":"t","type":1,"dir":-1,"fun":-1}.
     */
    private static String json(String remark, String text, int type, int dir, int fun) {
        return "{\"remark\":\"" + remark + "\",\"text\":\"" + text + "\",\"type\":" + type
                + ",\"dir\":" + dir + ",\"fun\":" + fun + "}";
    }

    @Test
    public void attachShowsOnePanelPerActivity() {
        // Attaching again to the same activity must leave one child in its content, not two.
        panel.attach(activity);
        assertEquals(1, content(activity).getChildCount());
        assertTrue(panel.isShowing());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Attaching to a second activity moves the panel: the first activity's content is emptied,
        // and the panel's parent becomes the second activity's content.
        panel.attach(other);
        assertEquals(0, content(activity).getChildCount());
        assertSame(content(other), panel.getPanelView().getParent());
    }

    @Test
    public void typeAndDirectionButtonsSendTheirConfig() {
        // The spaces around r do not reach the messages, where the remark is "r".
        view(R.id.edit_text_remark).setText(" r ");
        view(R.id.edit_text_target).setText("t");
        int[] buttons = {R.id.btn_default, R.id.btn_ignore, R.id.btn_move, R.id.btn_close,
                R.id.btn_hide, R.id.btn_left, R.id.btn_right, R.id.btn_up, R.id.btn_down};
        for (int id : buttons) {
            view(id).performClick();
        }
        // Type buttons set only type (default 1, ignore 0, move 2, close 3, hide 7), direction
        // buttons set only dir (left 1 through down 4), and -1 fills every unused field.
        assertEquals(Arrays.asList(json("r", "t", 1, -1, -1), json("r", "t", 0, -1, -1),
                json("r", "t", 2, -1, -1), json("r", "t", 3, -1, -1), json("r", "t", 7, -1, -1),
                json("r", "t", -1, 1, -1), json("r", "t", -1, 2, -1), json("r", "t", -1, 3, -1),
                json("r", "t", -1, 4, -1)), messages);
    }

    @Test
    public void saveNeedsARemarkAndClearsTheFields() {
        // A remark made only of spaces counts as empty, so nothing is sent and a toast asks for a
        // remark.
        view(R.id.edit_text_remark).setText("  ");
        view(R.id.edit_text_target).setText("t");
        view(R.id.btn_save).performClick();
        assertTrue(messages.isEmpty());
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());

        view(R.id.edit_text_remark).setText("r");
        view(R.id.btn_save).performClick();
        // A save sends fun 999 with type and dir unused, and then clears both fields.
        assertEquals(Arrays.asList(json("r", "t", -1, -1, 999)), messages);
        assertEquals("", view(R.id.edit_text_remark).getText().toString());
        assertEquals("", view(R.id.edit_text_target).getText().toString());
    }

    @Test
    public void loadSendsEvenWithEmptyFields() {
        view(R.id.btn_load).performClick();
        // Unlike save, load needs no remark and sends fun 1000 with empty strings.
        assertEquals(Arrays.asList(json("", "", -1, -1, 1000)), messages);
    }

    @Test
    public void closeViewDetachesThePanel() {
        view(R.id.btn_close_view).performClick();
        assertEquals(0, content(activity).getChildCount());
        // Once the panel is closed, getPanelView answers null, so view() cannot be used again in
        // this test.
        assertNull(panel.getPanelView());
        assertFalse(panel.isShowing());
    }

    @Test
    public void setTargetTextIgnoresEmptyText() {
        panel.setTargetText("label");
        panel.setTargetText("");
        panel.setTargetText(null);
        // Empty and null text both leave the field as it was.
        assertEquals("label", view(R.id.edit_text_target).getText().toString());
    }
}
