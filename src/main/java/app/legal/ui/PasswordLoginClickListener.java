/*
 * Click handler for the password login screen, chosen by action index. Action 0 checks the
 * agreement box, validates phone and password, and posts them as JSON to /auth/login/password with
 * an ActionCallback. The other actions open the SMS, one-tap or registration screens without
 * closing this one, show a placeholder toast, or toggle password visibility.
 */
package app.legal.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.fenlarex.legal.ui.auth.PasswordLoginActivity;
import com.fenlarex.legal.ui.auth.RegisterInfoActivity;
import com.fenlarex.legal.ui.auth.SmsLoginActivity;

import org.json.JSONObject;

import app.callback.ActionCallback;
import app.util.TextHelper;

/** 密码登录页的点击处理：action 0=登录、1=短信登录、2=一键登录、3=注册、4=忘记密码、其他=切换明文。 */
public final class PasswordLoginClickListener implements View.OnClickListener {

    public final int action;
    public final PasswordLoginActivity activity;

    public PasswordLoginClickListener(PasswordLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PasswordLoginActivity a = activity;
        switch (action) {
            case 0:
                // inputField is cast to CompoundButton, so it must be a checkable view; login is
                // refused until it is checked.
                if (!((CompoundButton) a.inputField).isChecked()) {
                    a.showToast("请先阅读并同意用户服务协议与隐私政策");
                } else {
                    String phone = TextHelper.textOf(a.binding.phoneInput);
                    // The password is taken unchanged with getText().toString(), and an empty
                    // password fails the check below.
                    String password = a.binding.passwordInput.getText().toString();
                    // An invalid phone and an empty password both give the same toast.
                    if (BaseActivity.isValidPhone(phone) && !password.isEmpty()) {
                        JSONObject body = new JSONObject();
                        try {
                            body.put("phone", phone);
                            body.put("password", password);
                        } catch (Exception ignored) {
                            // If building the JSON fails, the handler returns without a request or
                            // a message.
                            return;
                        }
                        String json = body.toString();
                        ActionCallback callback = new ActionCallback(14, a, null);
                        a.apiClient.post("/auth/login/password", json, callback);
                    } else {
                        a.showToast("请输入手机号和密码");
                    }
                }
                return;
            case 1:
                a.startActivity(a.newIntentKeepingCaller(SmsLoginActivity.class));
                return;
            case 2:
                a.startActivity(a.newIntentKeepingCaller(OneTapLoginActivity.class));
                return;
            case 3:
                a.startActivity(a.newIntentKeepingCaller(RegisterInfoActivity.class));
                return;
            case 4:
                a.showToast("忘记密码功能开发中");
                return;
            default: {
                // Flips passwordVisible and chooses the transformation from the old value, so
                // hidden becomes plain text and plain text becomes hidden; the icon follows the
                // new value.
                boolean visible = a.passwordVisible;
                a.passwordVisible = !visible;
                a.binding.passwordInput.setTransformationMethod(!visible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                a.binding.ivTogglePassword.setImageResource(a.passwordVisible ? 2131231284 : 2131231285);
                EditText passwordField = a.binding.passwordInput;
                // Puts the cursor back at the end of the text after the switch.
                passwordField.setSelection(passwordField.getText().length());
                return;
            }
        }
    }
}
