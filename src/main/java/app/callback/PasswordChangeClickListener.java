/*
 * Validates the account security form and posts it: in password mode it sends a new password with
 * an SMS code for the old phone to /auth/password, otherwise it binds a new phone number with its
 * code through /auth/phone. Each failed check shows one toast and stops, so nothing is posted.
 */
package app.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.util.TextHelper;
import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.ui.profile.AccountSecurityActivity;

import org.json.JSONObject;

public final class PasswordChangeClickListener implements View.OnClickListener {
    public final AccountSecurityActivity activity;
    public final boolean isPasswordMode;

    public PasswordChangeClickListener(final AccountSecurityActivity fragment, final boolean x) {
        this.activity = fragment;
        this.isPasswordMode = x;
    }

    public final void onClick(final View view) {
        final AccountSecurityActivity activity = this.activity;
        // In password mode these two fields hold the new password and its confirmation, not a
        // phone and a code.
        final String phone = TextHelper.textOf(activity.primaryInput);
        final String code = TextHelper.textOf(activity.codeInput);
        final boolean isPasswordMode = this.isPasswordMode;
        ApiClient api = activity.api;
        if (isPasswordMode) {
            EditText oldCodeInput = activity.oldCodeInput;
            // A missing field counts as no code, which the length check below rejects.
            String old = oldCodeInput == null ? "" : TextHelper.textOf(oldCodeInput);
            // Checks run in this order and only the first failure is shown; e.g. a 5-character
            // password is reported as too short even if the confirmation also differs.
            if (phone.length() < 6) {
                Toast.makeText(activity, "密码至少 6 位", Toast.LENGTH_SHORT).show();
            } else if (!phone.equals(code)) {
                Toast.makeText(activity, "两次密码不一致", Toast.LENGTH_SHORT).show();
            } else if (old.length() < 4) {
                Toast.makeText(activity, "请输入原手机号验证码", Toast.LENGTH_SHORT).show();
            } else {
                JSONObject payload = new JSONObject();
                try {
                    payload.put("password", phone);
                    payload.put("code", old);
                } catch (Exception ignored) {
                }
                api.post("/auth/password", payload.toString(), new SmsCodeCallback(activity, 0));
            }
        } else if (phone.matches("^1\\d{10}$")) {
            if (code.length() < 4) {
                Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
            } else {
                JSONObject payload = new JSONObject();
                try {
                    payload.put("phone", phone);
                    payload.put("code", code);
                } catch (Exception ignored) {
                }
                api.post("/auth/phone", payload.toString(), new ActionCallback(0, activity, phone));
            }
        } else Toast.makeText(activity, "请输入正确手机号", Toast.LENGTH_SHORT).show();
    }
}
