/*
 * Robolectric tests of the settings tab, the fourth page of the main pager: an about page, a
 * feedback form and a personalised-ads switch. settings() launches the main screen, keeps it in
 * main and returns that page's view; open(position) clicks a list row and builds whatever activity
 * the click started. The switch test reads both the app's preferences and the config held by the
 * ad SDK stub.
 */
package phone.each.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import mobile.move.clone.assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by settings(); null in a test until that has run.
     */
    private Activity main;

    /** The settings tab's view. */
    private android.view.View settings() throws Exception {
        main = StartTest.launch();
        return StartTest.tab(main, 3);
    }

    private Activity open(int position) throws Exception {
        ((ListView) settings().findViewById(R.id.list)).performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Builds the class named by the started intent, so the test follows whichever screen the
        // app chose for that row.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        Activity about = open(0);
        assertTrue(StartTest.shows(about.getWindow().getDecorView(), "关于我们"));
        assertTrue(StartTest.shows(about.getWindow().getDecorView(), "V1.9"));
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackNeedsOneField() throws Exception {
        Activity feedback = open(1);
        RadioButton question = feedback.findViewById(R.id.rb_question_check);
        question.performClick();
        assertTrue(question.isChecked() && !((RadioButton) feedback.findViewById(R.id.rb_advice_check)).isChecked());
        ((EditText) feedback.findViewById(R.id.edit_des)).setText("  ");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        StartTest.await(() -> true);
        ((EditText) feedback.findViewById(R.id.edit_qq)).setText("10001");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void personalAdsSwitchIsKeptAndReachesTheSdk() throws Exception {
        Switch personal = settings().findViewById(R.id.ad_switch);
        assertTrue(personal.isChecked());
        personal.performClick();
        // Turning the switch off stores false under isOpen in the ADNotice preferences; the
        // default of true matches the switch starting on.
        assertFalse(main.getSharedPreferences("ADNotice", 0).getBoolean("isOpen", true));
        // The stub's updateAdConfig copies only the data string into the kept config, so getData
        // reflects the latest update.
        assertTrue(TTAdSdk.getConfig().getData().contains("\"value\":\"0\""));
        personal.performClick();
        assertTrue(TTAdSdk.getConfig().getData().contains("{\"name\":\"personal_ads_type\",\"value\":\"1\"}"));
    }
}
