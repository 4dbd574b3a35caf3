/*
 * Sets up the SMS-code login screen. onCreate inflates the layout, shows a string resource through
 * showError, pairs the privacy checkbox with its text, and attaches an SmsLoginClickListener with
 * its own index from 0 to 4 to each of five views. onDestroy cancels countDownTimer if it has been
 * set.
 */
package com.fenlarex.legal.ui.auth;

import app.callback.ResendCountDownTimer;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.databinding.ActivitySmsLoginBinding;

import app.legal.ui.BaseActivity;
import app.legal.ui.SmsLoginClickListener;

import util.ViewFinder;

public class SmsLoginActivity extends BaseActivity {

    public ActivitySmsLoginBinding binding;
    public TextView inputField;
    /**
     * Null until it is assigned; onDestroy checks for null before cancelling.
     */
    public ResendCountDownTimer countDownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmsLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showError(2131820786);
        inputField = findViewById(R.id.privacy_checkbox);
        TextView errorText = findViewById(R.id.privacy_text);
        ViewFinder.bindPrivacyCheck(inputField, errorText);
        binding.headerText.setOnClickListener(new SmsLoginClickListener(this, 0));
        binding.phoneContainer.setOnClickListener(new SmsLoginClickListener(this, 1));
        binding.agreementLayout.setOnClickListener(new SmsLoginClickListener(this, 2));
        binding.loginLayout.setOnClickListener(new SmsLoginClickListener(this, 3));
        binding.loginButton.setOnClickListener(new SmsLoginClickListener(this, 4));
    }

    @Override
    public final void onDestroy() {
        // The timer is cancelled before super.onDestroy so its countdown stops before the activity
        // is torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
