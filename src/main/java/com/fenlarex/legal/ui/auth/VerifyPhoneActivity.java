/*
 * Runs the phone verification step of registration. onCreate reads the phone and nickname extras
 * and shows the masked number in the title. It marks step one done and step two current, gives
 * each of six code inputs an OtpTextWatcher holding its index and the shared array, and focuses
 * the first input. Then it attaches two click listeners and calls requestSmsCode for "register"
 * with a VerifyPhoneRunnable. startCountdown locks the next button and starts a
 * ResendCountDownTimer kept in countDownTimer, which onDestroy cancels.
 */
package com.fenlarex.legal.ui.auth;

import app.callback.ResendCountDownTimer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.databinding.ActivityVerifyPhoneBinding;

import app.legal.ui.BaseActivity;
import app.legal.ui.VerifyPhoneClickListener;
import app.legal.ui.VerifyPhoneRunnable;
import app.legal.ui.OtpTextWatcher;

import app.files.ColorResolver;

public class VerifyPhoneActivity extends BaseActivity {
    /**
     * Set to "" when the extra is missing, so it is never null after onCreate; maskPhone depends
     * on this because it calls length() on its argument.
     */
    public String phone;
    public String nickname;
    public ActivityVerifyPhoneBinding binding;
    public ResendCountDownTimer countDownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showOfflineView();
        phone = getIntent().getStringExtra("phone");
        if (phone == null) {
            phone = "";
        }
        nickname = getIntent().getStringExtra("nickname");
        if (nickname == null) {
            nickname = "";
        }
        // The title reads roughly "sending a code to" the masked number; a number that is not 11
        // characters appears as is.
        binding.titleText.setText("正在向 " + maskPhone(phone) + " 发送验证码");
        TextView doneStepBadge1 = findViewById(R.id.step_badge_1);
        TextView doneStepLabel1 = findViewById(R.id.step_label_1);
        View doneLine1 = findViewById(R.id.step_line_1);
        TextView doneStepBadge2 = findViewById(R.id.step_badge_2);
        TextView doneStepLabel2 = findViewById(R.id.step_label_2);
        if (doneStepBadge1 != null) {
            doneStepBadge1.setText("✓");
            doneStepBadge1.setBackgroundResource(2131230983);
            doneStepBadge1.setTextColor(ColorResolver.getColor(this, android.R.color.white));
        }
        if (doneStepLabel1 != null) {
            doneStepLabel1.setTextColor(ColorResolver.getColor(this, 2131100454));
        }
        if (doneLine1 != null) {
            doneLine1.setBackgroundColor(ColorResolver.getColor(this, 2131100454));
        }
        if (doneStepBadge2 != null) {
            doneStepBadge2.setBackgroundResource(2131230982);
            doneStepBadge2.setTextColor(ColorResolver.getColor(this, android.R.color.white));
        }
        if (doneStepLabel2 != null) {
            doneStepLabel2.setTextColor(ColorResolver.getColor(this, 2131100460));
        }

        // getCodeInputs builds a new array on each call, so it is fetched once here and every
        // watcher shares this same array instance.
        EditText[] codeInputs = getCodeInputs();
        for (int index = 0; index < codeInputs.length; index++) {
            codeInputs[index].addTextChangedListener(new OtpTextWatcher(index, codeInputs));
        }
        // Focus starts on the first box, the array's index 0.
        binding.codeInput1.requestFocus();

        binding.nextButton.setOnClickListener(new VerifyPhoneClickListener(this, 0));
        binding.formLayout.setOnClickListener(new VerifyPhoneClickListener(this, 1));

        requestSmsCode(phone, "register", new VerifyPhoneRunnable(this, 0));
    }

    // Hides the middle four digits of an 11-digit phone number.
    public static String maskPhone(String phone) {
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    /**
     * Returns the boxes in order codeInput1 to codeInput6, so array index 0 is the first box; each
     * call returns a new array.
     */
    public final EditText[] getCodeInputs() {
        return new EditText[]{
                binding.codeInput1,
                binding.codeInput2,
                binding.codeInput3,
                binding.codeInput4,
                binding.codeInput5,
                binding.codeInput6
        };
    }

    /**
     * Cancels any running timer first so repeated calls do not leave two countdowns running. It
     * then shows the back icon and makes the next button unclickable in the muted color, labelled
     * from a format string given 60. Last, it starts a new timer.
     */
    public final void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.backIcon.setVisibility(View.VISIBLE);
        binding.nextButton.setClickable(false);
        binding.nextButton.setTextColor(ColorResolver.getColor(this, 2131100493));
        binding.nextButton.setText(getString(2131820779, 60));
        countDownTimer = new ResendCountDownTimer(this, 3);
        countDownTimer.start();
    }

    @Override
    public final void onDestroy() {
        // Stops the countdown before the activity is destroyed; the check covers the case where
        // startCountdown never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
