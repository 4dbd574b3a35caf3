/*
 * Drives the sign-in and registration screens against the local backend by filling EditText fields
 * by id, clicking buttons, and waiting with settle until the server's answer shows in the session,
 * a toast or a started activity. The SMS test reads the code the backend recorded for the phone,
 * so the send-code click must reach the server before the code is read. The registration test
 * chains screens by building each activity from the intent the previous one started, because
 * Robolectric records started activities instead of launching them.
 */
package com.fenlarex.legal.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.session.AppSession;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendTest {
    /**
     * Casts to EditText, so a wrong id or a view of another type throws instead of silently
     * skipping the input.
     */
    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void smsSignInRefusesAWrongCodeWithTheServersMessage() {
        SmsLoginActivity sms = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        fill(sms, R.id.smsPhoneInput, "13800138000");
        sms.findViewById(R.id.sendCodeText).performClick();
        // The app's answer to the request toasts too and disables the button.
        settle(() -> backend.lastSmsCode("13800138000") != null && !sms.findViewById(R.id.sendCodeText).isEnabled());
        String code = backend.lastSmsCode("13800138000");
        // Picks a code sure to differ from the real one: if the server sent 000000 the wrong code
        // is 111111, otherwise it is 000000.
        fill(sms, R.id.secretInput, code.equals("000000") ? "111111" : "000000");
        ((CheckBox) sms.findViewById(R.id.privacy_checkbox)).setChecked(true);
        sms.findViewById(R.id.submitButton).performClick();
        // Waits until the latest toast holds the server's wrong-code message, and the session must
        // still be empty afterwards.
        settle(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!AppSession.isSignedIn());

        // Retrying on the same screen with the recorded code must sign in and finish the activity.
        fill(sms, R.id.secretInput, code);
        sms.findViewById(R.id.submitButton).performClick();
        settle(sms::isFinishing);
        assertTrue(AppSession.isSignedIn());
    }

    @Test
    public void passwordSignInAndRegistrationByTheCodeSentToThePhone() {
        PasswordLoginActivity password = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        fill(password, R.id.loginPhoneInput, "13800138000");
        fill(password, R.id.secretInput, "fxz12345");
        ((CheckBox) password.findViewById(R.id.privacy_checkbox)).setChecked(true);
        password.findViewById(R.id.submitButton).performClick();
        settle(password::isFinishing);
        assertTrue(AppSession.isSignedIn());
        // getNextStartedActivity takes the recorded intent, so the activity started after a
        // successful sign-in must be MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());

        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class).setup().get();
        fill(info, R.id.regAccountInput, "13900139000");
        fill(info, R.id.etNickname, "新同学");
        fill(info, R.id.regPasswordInput, "abcd1234");
        // The second password field, under the id loginPhoneInput, repeats the password so both
        // entries match.
        fill(info, R.id.loginPhoneInput, "abcd1234");
        ((CheckBox) info.findViewById(R.id.privacy_checkbox)).setChecked(true);
        info.findViewById(R.id.submitButton).performClick();
        // peek leaves the intent recorded, so the getNextStartedActivity call below can still take
        // it.
        settle(() -> shadowOf(info).peekNextStartedActivity() != null);
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        settle(() -> backend.lastSmsCode("13900139000") != null);
        String code = backend.lastSmsCode("13900139000");
        // Fills the six one-digit inputs from the code string one character at a time, and a code
        // shorter than six characters would throw here.
        for (int i = 0; i < 6; i++) verify.getCodeInputs()[i].setText(code.substring(i, i + 1));
        // The code is submitted by clicking the form layout, and the test then waits for the
        // screen to start the next activity.
        verify.findViewById(R.id.formLayout).performClick();
        settle(() -> shadowOf(verify).peekNextStartedActivity() != null);

        Intent done = shadowOf(verify).getNextStartedActivity();
        RegisterSuccessActivity success = Robolectric.buildActivity(RegisterSuccessActivity.class, done).setup().get();
        // The nickname typed on the info screen must reach the success screen through the verify
        // and success intents.
        assertEquals("新同学", ((TextView) success.findViewById(R.id.regSuccessName)).getText().toString());
        success.findViewById(R.id.regSuccessStart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }
}
