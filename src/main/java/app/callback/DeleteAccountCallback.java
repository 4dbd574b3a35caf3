/*
 * Handles the JSON responses of the two account-deletion requests, with action choosing between
 * the send-code result (0) and the delete result (any other value). DeleteAccountRunnable creates
 * action 0 for the SMS code request, and ActionRunnable2 creates action 1 for the delete request.
 * A successful code request starts a resend countdown, while a successful deletion logs out and
 * restarts the main screen in a fresh task.
 */
package app.callback;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import android.support.v4.media.session.AppSession;
import common.ViewFinder;
import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.profile.DeleteAccountActivity;

import org.json.JSONObject;

/**
 * 注销账号页面的接口回调：action 为 0 时处理发送验证码结果，其余处理注销账号结果。
 */
public final class DeleteAccountCallback implements JsonObjectCallback {

    private final int action;
    private final DeleteAccountActivity activity;

    public DeleteAccountCallback(DeleteAccountActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onObject(JSONObject obj) {
        switch (action) {
            default: {
                // Clears the flag set by ActionRunnable2 branch 0 before leaving the page.
                activity.sending = false;
                try {
                    // Any error from logout is swallowed so the toast and navigation still happen.
                    AppSession.logout(activity);
                } catch (Throwable ignored) {}
                Toast.makeText(activity, "账号已注销", Toast.LENGTH_SHORT).show();
                // CLEAR_TASK with NEW_TASK replaces the whole back stack, so back cannot return to
                // screens of the deleted account.
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                return;
            }
            case 0: {
                String message = obj.optString("message", "验证码已发送");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                // The button stays disabled while ResendCountDownTimer runs; the timer is kept on
                // the activity.
                activity.sendCodeView.setEnabled(false);
                activity.countdownTimer = new ResendCountDownTimer(activity, 1);
                activity.countdownTimer.start();
                return;
            }
        }
    }
    @Override
    public void onError(String message) {
        switch (action) {
            default: {
                // Resetting sending lets the user submit the deletion again after the failure.
                activity.sending = false;
                ViewFinder.showTitledMessage(activity, "注销失败", TextUtils.isEmpty(message) ? "请稍后重试" : message);
                return;
            }
            case 0: {
                // Re-enables the button DeleteAccountRunnable disabled before sending; an empty
                // message falls back to a default text.
                activity.sendCodeView.setEnabled(true);
                ViewFinder.showMessage(activity, TextUtils.isEmpty(message) ? "验证码发送失败" : message);
                return;
            }
        }
    }
}
