/*
 * Updates the verification screen after a code has been sent. Action 0 shows the masked phone in
 * the title and starts the countdown. Any other action first empties all six code boxes and moves
 * focus to the first, then does the same title update. Both paths end by calling startCountdown.
 */
package app.legal.ui;

import com.fenlarex.legal.ui.auth.VerifyPhoneActivity;

/**
 * Runnables for {@link VerifyPhoneActivity}; {@link #action} selects the behavior
 * (0 = code sent for the first time, other = code resent and inputs cleared).
 */
public final class VerifyPhoneRunnable implements Runnable {
    public final int action;
    public final VerifyPhoneActivity activity;

    public VerifyPhoneRunnable(VerifyPhoneActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        VerifyPhoneActivity verifyPhoneActivity = this.activity;
        switch (action) {
            case 0: {
                // The title is rebuilt from a fixed prefix and maskPhone(phone) each time, so it
                // always reflects the activity's current phone.
                verifyPhoneActivity.binding.titleText.setText("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u81f3 " + VerifyPhoneActivity.maskPhone(verifyPhoneActivity.phone));
                verifyPhoneActivity.startCountdown();
                return;
            }

            default: {
                android.widget.EditText[] inputs = verifyPhoneActivity.getCodeInputs();
                // Only boxes 0 to 5 are cleared, matching the six boxes that
                // VerifyPhoneClickListener reads.
                for (int i = 0; i < 6; i = i + 1) {
                    inputs[i].setText("");
                }
                // Focus goes back to the first box so the new code is typed from the start.
                verifyPhoneActivity.binding.codeInput1.requestFocus();
                verifyPhoneActivity.binding.titleText.setText("\u9a8c\u8bc1\u7801\u5df2\u91cd\u65b0\u53d1\u9001\u81f3 " + VerifyPhoneActivity.maskPhone(verifyPhoneActivity.phone));
                verifyPhoneActivity.startCountdown();
                return;
            }
        }
    }
}
