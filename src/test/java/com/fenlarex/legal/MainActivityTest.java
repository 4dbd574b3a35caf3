/*
 * Runs two flows across several activities. One signs in from the profile tab through the one-tap
 * fallback and an SMS code. The other checks for updates at start and again from settings.
 * Robolectric only records started intents, so each next activity is built by hand from the intent
 * the previous one started. settle polls until the app's asynchronous work reaches the expected
 * state.
 */
package com.fenlarex.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.callback.ProfileFragment;
import app.history.StudyFragment;

import com.fenlarex.legal.ui.BackendTest;
import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.fenlarex.legal.ui.auth.SmsLoginActivity;
import com.fenlarex.legal.ui.profile.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTest {
    /**
     * The fragment in the main container is the tab on screen; the tests check its type to learn
     * which tab is shown.
     */
    private static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void studyTabShowsTheFeedAndProfileTabSignsInByOneTapFallbackFirst() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.btn_nav_law).performClick();
        // The wait ends only once the study tab is shown and its feed holds at least one item.
        settle(() -> tab(main) instanceof StudyFragment && ((StudyFragment) tab(main)).items.length() > 0);

        main.findViewById(R.id.btn_nav_mine).performClick();
        // Without a session the profile button starts one-tap sign-in instead of switching tabs,
        // so the study tab stays in place.
        Intent gate = shadowOf(main).getNextStartedActivity();
        assertEquals(OneTapLoginActivity.class.getName(), gate.getComponent().getClassName());
        assertTrue(tab(main) instanceof StudyFragment);
        // Pausing and stopping the main screen mirrors it going to the background while sign-in
        // runs on top; restart and resume later bring it back.
        controller.pause().stop();

        // One-tap is unavailable here: its failure dialog offers SMS sign-in.
        OneTapLoginActivity oneTap = Robolectric.buildActivity(OneTapLoginActivity.class, gate).setup().get();
        settle(() -> ShadowDialog.getLatestDialog() != null);
        // Confirming the failure dialog starts SMS sign-in, and its intent is taken from the
        // one-tap activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_center_confirm).performClick();
        SmsLoginActivity sms = Robolectric.buildActivity(SmsLoginActivity.class, shadowOf(oneTap).getNextStartedActivity()).setup().get();
        ((EditText) sms.findViewById(R.id.smsPhoneInput)).setText("13800138000");
        sms.findViewById(R.id.sendCodeText).performClick();
        // The app's answer to the request toasts too and disables the button.
        settle(() -> backend.lastSmsCode("13800138000") != null && !sms.findViewById(R.id.sendCodeText).isEnabled());
        ((CheckBox) sms.findViewById(R.id.privacy_checkbox)).setChecked(true);
        ((EditText) sms.findViewById(R.id.secretInput)).setText("000000");
        // A wrong code goes in first so that the error toast is checked before the real code from
        // the backend is entered.
        sms.findViewById(R.id.submitButton).performClick();
        settle(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sms.findViewById(R.id.secretInput)).setText(backend.lastSmsCode("13800138000"));
        sms.findViewById(R.id.submitButton).performClick();
        // A successful sign-in finishes the SMS screen. The main screen must still be alive, and
        // once resumed it must show the profile tab with the signed-in nickname.
        settle(sms::isFinishing);

        assertFalse(main.isFinishing());
        controller.restart().resume();
        settle(() -> tab(main) instanceof ProfileFragment
                && "法小助学员".equals(((ProfileFragment) tab(main)).binding.nameText.getText().toString()));
    }

    @Test
    public void theStartCheckFindsTheLatestVersionQuietlyAndSettingsSaysSo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // checkStarted turning false marks the startup check as done, and no dialog means it found
        // no newer version.
        settle(() -> !main.updateManager.checkStarted);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settingsUpdate).performClick();
        // The manual check in settings reports the same result as a toast and still shows no
        // dialog.
        settle(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
