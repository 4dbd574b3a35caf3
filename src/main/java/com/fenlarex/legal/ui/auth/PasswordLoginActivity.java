/*
 * Sets up the password login screen. onCreate inflates its binding, shows a string resource
 * through BaseActivity's showError, pairs the privacy checkbox with its text through
 * ViewFinder.bindPrivacyCheck, and attaches a PasswordLoginClickListener to each of six views.
 * Each listener gets this activity and its own index from 0 to 5.
 */
package com.fenlarex.legal.ui.auth;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.databinding.ActivityPasswordLoginBinding;

import app.legal.ui.BaseActivity;
import app.legal.ui.PasswordLoginClickListener;

import util.ViewFinder;

public class PasswordLoginActivity extends BaseActivity {

    public ActivityPasswordLoginBinding binding;
    public TextView inputField;
    public boolean loading;
    public boolean passwordVisible;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showError(2131820771);
        // The privacy checkbox is kept in inputField, typed as a TextView, and paired with the
        // privacy text view below.
        inputField = findViewById(R.id.privacy_checkbox);
        TextView errorText = findViewById(R.id.privacy_text);
        ViewFinder.bindPrivacyCheck(inputField, errorText);
        binding.headerLayout.setOnClickListener(new PasswordLoginClickListener(this, 0));
        binding.footerLayout.setOnClickListener(new PasswordLoginClickListener(this, 1));
        binding.linkLayout.setOnClickListener(new PasswordLoginClickListener(this, 2));
        binding.forgotPasswordText.setOnClickListener(new PasswordLoginClickListener(this, 3));
        binding.loginButtonText.setOnClickListener(new PasswordLoginClickListener(this, 4));
        binding.formContainer.setOnClickListener(new PasswordLoginClickListener(this, 5));
    }
}
