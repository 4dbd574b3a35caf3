/*
 * Routes every button of the SMS login screen through one listener keyed by action. Action 0
 * validates the phone and asks the activity to send a login code. Action 1 checks the agreement
 * box, then the phone and code, before posting them to /auth/login/sms. Actions 2 and 3 open the
 * one-tap and password screens, and any other action opens registration, all through
 * newIntentKeepingCaller.
 */
package app.legal.ui;

import app.callback.ActionCallback;
import app.callback.ActionRunnable;

import app.util.TextHelper;

import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.fenlarex.legal.ui.auth.PasswordLoginActivity;
import com.fenlarex.legal.ui.auth.RegisterInfoActivity;
import com.fenlarex.legal.ui.auth.SmsLoginActivity;

import android.widget.CompoundButton;

import org.json.JSONObject;

/**
 * Click listeners for {@link SmsLoginActivity}, one class for all buttons;
 * {@link #action} selects the behavior (0 = request SMS code, 1 = submit login,
 * 2 = one-tap login, 3 = password login, other = register).
 */
public final class SmsLoginClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final SmsLoginActivity activity;

    public SmsLoginClickListener(SmsLoginActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(android.view.View v) {
        SmsLoginActivity smsLoginActivity = this.activity;
        switch (action) {
            case 0: {
                String phone = TextHelper.textOf(smsLoginActivity.binding.phoneInput);
                // An invalid number only shows a toast; no code request is made.
                if (!BaseActivity.isValidPhone(phone)) {
                    smsLoginActivity.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7");
                } else {
                    // The purpose string "login" and an ActionRunnable built with code 20 are
                    // handed to requestSmsCode. VerifyPhoneClickListener calls the same method
                    // with "register".
                    smsLoginActivity.requestSmsCode(phone, "login", new ActionRunnable(smsLoginActivity, 20));
                }
                return;
            }

            case 1: {
                // inputField is cast to CompoundButton, so it must be a checkable view. The
                // agreement is checked first, so an unchecked box blocks the login even when the
                // phone and code are valid.
                if (!((CompoundButton) smsLoginActivity.inputField).isChecked()) {
                    smsLoginActivity.showToast("\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u7528\u6237\u670d\u52a1\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56");
                } else {
                    String phone = TextHelper.textOf(smsLoginActivity.binding.phoneInput);
                    String code = TextHelper.textOf(smsLoginActivity.binding.codeInput);
                    // Both conditions must hold. A valid phone with an empty code, or an invalid
                    // phone with any code, gets the same combined toast.
                    if (BaseActivity.isValidPhone(phone) && !code.isEmpty()) {
                        JSONObject body = new JSONObject();
                        try {
                            body.put("phone", phone);
                            body.put("code", code);
                        } catch (Exception e) {
                            // If the body cannot be built, the click ends with no toast and no
                            // request.
                            return;
                        }
                        String bodyStr = body.toString();
                        // The reply is handled by an ActionCallback with code 14 that holds this
                        // activity.
                        ActionCallback callback = new ActionCallback(14, smsLoginActivity, null);
                        smsLoginActivity.apiClient.post("/auth/login/sms", bodyStr, callback);
                    } else {
                        smsLoginActivity.showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u548c\u9a8c\u8bc1\u7801");
                    }
                }
                return;
            }

            case 2: {
                // All three navigation actions go through newIntentKeepingCaller, so each target
                // screen gets its intent built the same way.
                smsLoginActivity.startActivity(smsLoginActivity.newIntentKeepingCaller(OneTapLoginActivity.class));
                return;
            }

            case 3: {
                smsLoginActivity.startActivity(smsLoginActivity.newIntentKeepingCaller(PasswordLoginActivity.class));
                return;
            }

            default: {
                smsLoginActivity.startActivity(smsLoginActivity.newIntentKeepingCaller(RegisterInfoActivity.class));
                return;
            }
        }
    }
}
