/*
 * Handles clicks on the account security screen, chosen by index: index 0 closes the activity, and
 * any other index requests an SMS code for the phone in use and hands the reply to an
 * SmsCodeCallback that starts the resend countdown.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import app.util.TextHelper;
import com.fenlarex.legal.ui.profile.AccountSecurityActivity;

import org.json.JSONObject;

public final class AccountClickListener implements View.OnClickListener {
    public final int index;
    public final AccountSecurityActivity activity;

    public AccountClickListener(final AccountSecurityActivity fragment, final int x) {
        this.index = x;
        this.activity = fragment;
    }

    public final void onClick(final View view) {
        final AccountSecurityActivity activity = this.activity;
        switch (this.index) {
            default:
                View button = activity.sendCodeButton;
                // The button stays disabled while a resend countdown runs, so clicks during it
                // send nothing.
                if (button == null || !button.isEnabled()) return;
                String text = activity.isPasswordMode ?
                        android.support.v4.media.session.AppSession.prefs().getString("phone", "") :
                        TextHelper.textOf(activity.primaryInput);
                // Accepts exactly 11 digits starting with 1, e.g. 12345678901; the toast names the
                // stored number in password mode and the typed one otherwise.
                if (text == null || !text.matches("^1\\d{10}$")) {
                    Toast.makeText(activity,
                            activity.isPasswordMode ? "当前账号未绑定有效手机号" : "请输入正确手机号",
                            Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject payload = new JSONObject();
                    try {
                        payload.put("phone", text);
                        payload.put("scene", activity.isPasswordMode ? "change_password" : "bind_phone");
                    } catch (Exception ignored) {
                    }
                    activity.api.post("/auth/sms-code", payload.toString(), new SmsCodeCallback(activity, 1));
                }
                // Without this return the default branch would fall through into case 0 and finish
                // the activity.
                return;
            case 0: activity.finish();
        }
    }
}
