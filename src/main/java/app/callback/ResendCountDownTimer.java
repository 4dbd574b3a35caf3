/*
 * Drives a 60-second resend countdown for the verification code control on one of four screens,
 * chosen by kind: 0 for account security, 1 for account deletion, 2 for SMS login and any other
 * value for phone verification. Each one-second tick writes the remaining seconds into that
 * screen's control, and onFinish makes the control usable again with a resend label.
 */
package app.callback;

import android.os.CountDownTimer;

import app.legal.ui.BaseActivity;
import app.files.ColorResolver;
import com.fenlarex.legal.ui.auth.SmsLoginActivity;
import com.fenlarex.legal.ui.auth.VerifyPhoneActivity;
import com.fenlarex.legal.ui.profile.AccountSecurityActivity;
import com.fenlarex.legal.ui.profile.DeleteAccountActivity;

@SuppressWarnings("all")
public final class ResendCountDownTimer extends CountDownTimer {
    /**
     * Must match the class of target; a kind naming another activity throws ClassCastException
     * when the timer fires.
     */
    public final int kind;
    public final BaseActivity target;

    public ResendCountDownTimer(final BaseActivity activity, final int kind) {
        super(60000L, 1000L);
        this.kind = kind;
        this.target = activity;
    }

    public final void onFinish() {
        switch (this.kind) {
            case 0: {
                final AccountSecurityActivity activity = (AccountSecurityActivity) this.target;
                // Re-enabling matters because AccountClickListener ignores clicks while this
                // button is disabled.
                activity.sendCodeButton.setEnabled(true);
                activity.sendCodeButton.setTextColor(activity.getColor(2131100460));
                activity.sendCodeButton.setText("重新发送");
                return;
            }
            case 1: {
                final DeleteAccountActivity activity = (DeleteAccountActivity) this.target;
                activity.sendCodeView.setEnabled(true);
                activity.sendCodeView.setText(2131820661);
                return;
            }
            case 2: {
                final SmsLoginActivity activity = (SmsLoginActivity) this.target;
                activity.binding.headerText.setEnabled(true);
                activity.binding.headerText.setText(2131820661);
                return;
            }
            // This screen also hides the back icon and restores the button through setClickable
            // rather than setEnabled.
            default: {
                final VerifyPhoneActivity context = (VerifyPhoneActivity) this.target;
                context.binding.backIcon.setVisibility(android.view.View.GONE);
                context.binding.nextButton.setClickable(true);
                context.binding.nextButton.setText(2131820661);
                context.binding.nextButton.setTextColor(ColorResolver.getColor(context, 2131100460));
                return;
            }
        }
    }

    public final void onTick(long millis) {
        switch (this.kind) {
            // Seconds are rounded up here and in the default branch but truncated in cases 1 and
            // 2; e.g. 59,400 ms left shows 60 here and 59 there.
            case 0: {
                ((AccountSecurityActivity) this.target).sendCodeButton.setText(
                        (int) Math.ceil(millis / 1000.0) + "秒后重发");
                return;
            }
            case 1: {
                final DeleteAccountActivity activity = (DeleteAccountActivity) this.target;
                activity.sendCodeView.setText(activity.getString(2131820779, (int) (millis / 1000L)));
                return;
            }
            case 2: {
                final SmsLoginActivity activity = (SmsLoginActivity) this.target;
                activity.binding.headerText.setText(activity.getString(2131820779, (int) (millis / 1000L)));
                return;
            }
            default: {
                // The rounded seconds fill the single format argument of the string resource.
                final Object[] args = new Object[1];
                args[0] = (int) Math.ceil(millis / 1000.0);
                final VerifyPhoneActivity context = (VerifyPhoneActivity) this.target;
                context.binding.nextButton.setText(context.getString(2131820779, args));
                return;
            }
        }
    }
}
