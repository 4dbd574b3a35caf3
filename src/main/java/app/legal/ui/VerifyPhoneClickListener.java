/*
 * Handles the two buttons of the phone verification screen. Action 0 requests a new "register" SMS
 * code for the activity's phone and passes VerifyPhoneRunnable action 1 along with that request.
 * Any other action joins the six code boxes and posts the phone and code to /auth/verify-phone,
 * handing the reply to a ResponseHandler built with code 2.
 */
package app.legal.ui;

import android.widget.EditText;

import app.callback2.ResponseHandler;

import com.fenlarex.legal.ui.auth.VerifyPhoneActivity;

import org.json.JSONObject;

/**
 * Click listeners for {@link VerifyPhoneActivity}, one class for all buttons;
 * {@link #action} selects the behavior (0 = resend SMS code, other = submit the
 * 6-digit code).
 */
public final class VerifyPhoneClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final VerifyPhoneActivity activity;

    public VerifyPhoneClickListener(VerifyPhoneActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(android.view.View v) {
        VerifyPhoneActivity verifyPhoneActivity = this.activity;
        switch (action) {
            case 0: {
                boolean clickable = verifyPhoneActivity.binding.nextButton.isClickable();
                // The resend is gated on nextButton being clickable: while that button is not
                // clickable, the tap is ignored.
                if (!clickable) return;
                verifyPhoneActivity.requestSmsCode(verifyPhoneActivity.phone, "register", new VerifyPhoneRunnable(verifyPhoneActivity, 1));
                return;
            }

            default: {
                StringBuilder builder = new StringBuilder(6);
                EditText[] inputs = verifyPhoneActivity.getCodeInputs();
                // Exactly six boxes are read, so getCodeInputs must return at least six. Each box
                // is trimmed first, so a box holding only a space counts as empty.
                for (int i = 0; i < 6; i++) {
                    builder.append(inputs[i].getText().toString().trim());
                }
                String code = builder.toString();
                // Only the total length is checked. For example, five filled boxes and one empty
                // box give a length of 5, so the toast is shown and nothing is sent.
                if (code.length() < 6) {
                    verifyPhoneActivity.showToast("\u8bf7\u8f93\u51656\u4f4d\u9a8c\u8bc1\u7801");
                } else {
                    JSONObject body = new JSONObject();
                    try {
                        body.put("phone", verifyPhoneActivity.phone);
                        body.put("code", code);
                    } catch (Exception e) {
                        return;
                    }
                    String bodyStr = body.toString();
                    ResponseHandler callback = new ResponseHandler(verifyPhoneActivity, 2);
                    verifyPhoneActivity.apiClient.post("/auth/verify-phone", bodyStr, callback);
                }
                return;
            }
        }
    }
}
