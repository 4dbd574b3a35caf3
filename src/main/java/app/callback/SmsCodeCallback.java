/*
 * Handles replies to the account security requests: kind 0 confirms a password change and closes
 * the activity, and any other kind reports that a code was sent and starts the 60-second resend
 * countdown on the send button.
 */
package app.callback;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.profile.AccountSecurityActivity;

import org.json.JSONObject;

@SuppressWarnings("all")
public final class SmsCodeCallback implements JsonObjectCallback {

    public final int kind;
    public final AccountSecurityActivity activity;

    public SmsCodeCallback(final AccountSecurityActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onObject(final JSONObject jsonObject) {
        switch (kind) {
            default: {
                // Shows the server's message, falling back to a fixed "code sent" text when the
                // reply has none.
                final String message = jsonObject.optString("message", "验证码已发送");
                final AccountSecurityActivity activity = this.activity;
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                CountDownTimer timer = activity.countDownTimer;
                // The old timer is cancelled first so two countdowns never both write to the
                // button.
                if (timer != null) timer.cancel();
                activity.sendCodeButton.setEnabled(false);
                activity.sendCodeButton.setTextColor(activity.getColor(2131100493));
                activity.countDownTimer = new ResendCountDownTimer(activity, 0);
                activity.countDownTimer.start();
                break;
            }
            case 0: {
                Activity activity = this.activity;
                Toast.makeText(activity, "密码已修改", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
    }

    /**
     * Every kind shows the error text unchanged and leaves the form as it is.
     */
    public final void onError(final String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }
}
