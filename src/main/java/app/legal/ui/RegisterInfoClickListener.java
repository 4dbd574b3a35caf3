/*
 * Click handler for the registration screen, chosen by action index: submit the form, toggle
 * password visibility, or open password login. Submission checks the agreement box first, then the
 * phone, the password length and the confirmation, in that order. It then posts phone, password
 * and an optional nickname to /auth/register, with a DeferredStep built from the phone and
 * nickname passed to the ActionCallback.
 */
package app.legal.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.fenlarex.legal.ui.auth.PasswordLoginActivity;
import com.fenlarex.legal.ui.auth.RegisterInfoActivity;

import org.json.JSONObject;

import app.callback.ActionCallback;
import app.util.TextHelper;

/** 注册信息页的点击处理：action 索引 0=注册、1=密码可见性切换、其他=去密码登录。 */
public final class RegisterInfoClickListener implements View.OnClickListener {

    public final int action;
    public final RegisterInfoActivity activity;

    public RegisterInfoClickListener(RegisterInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegisterInfoActivity a = activity;
        switch (action) {
            case 0:
                if (!((CompoundButton) a.inputField).isChecked()) {
                    a.showToast("请先阅读并同意用户服务协议与隐私政策");
                } else {
                    String phone = TextHelper.textOf(a.binding.accountInput);
                    String password = a.binding.passwordInput.getText().toString();
                    String confirmPassword = a.binding.confirmPasswordInput.getText().toString();
                    String nickname = TextHelper.textOf(a.binding.etNickname);
                    // The checks run in order and stop at the first failure, so only one toast is
                    // shown. An 8-character password with a different confirmation gets
                    // 两次输入的密码不一致, while a 7-character one is stopped earlier by the length check.
                    if (!BaseActivity.isValidPhone(phone)) {
                        a.showToast("请输入正确手机号");
                    } else if (password.length() < 8) {
                        a.showToast("密码至少 8 位");
                    } else if (!password.equals(confirmPassword)) {
                        a.showToast("两次输入的密码不一致");
                    } else {
                        JSONObject body = new JSONObject();
                        try {
                            body.put("phone", phone);
                            body.put("password", password);
                            // An empty nickname is left out of the body rather than sent as an
                            // empty string.
                            if (!nickname.isEmpty()) {
                                body.put("nickname", nickname);
                            }
                        } catch (Exception ignored) {
                            return;
                        }
                        // The DeferredStep is created only after every check passes and the body
                        // is built, and it reaches the ActionCallback together with the request.
                        androidx.emoji2.text.DeferredStep onRegistered = new androidx.emoji2.text.DeferredStep(a, phone, nickname, 6);
                        String json = body.toString();
                        ActionCallback callback = new ActionCallback(14, a, onRegistered);
                        a.apiClient.post("/auth/register", json, callback);
                    }
                }
                return;
            case 1: {
                // Only passwordInput changes its transformation; confirmPasswordInput keeps its
                // current mode.
                boolean visible = a.passwordVisible;
                a.passwordVisible = !visible;
                a.binding.passwordInput.setTransformationMethod(!visible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                a.binding.avatarImage.setImageResource(a.passwordVisible ? 2131231284 : 2131231285);
                EditText passwordField = a.binding.passwordInput;
                passwordField.setSelection(passwordField.getText().length());
                return;
            }
            default:
                a.startActivity(a.newIntentKeepingCaller(PasswordLoginActivity.class));
                return;
        }
    }
}
