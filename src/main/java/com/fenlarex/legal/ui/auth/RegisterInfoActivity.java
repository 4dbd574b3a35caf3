/*
 * Sets up the registration-details screen and its password strength meter. onCreate inflates the
 * layout, shows BaseActivity's offline view, pairs the privacy checkbox with its text, and
 * attaches a DispatchingTextWatcher to the confirm-password input. It then draws the meter once
 * for an empty password and adds three click listeners. updatePasswordStrength turns a password
 * into a score from 0 to 3 and maps it onto three separator bars and a weak, medium or strong
 * label.
 */
package com.fenlarex.legal.ui.auth;

import app.callback.DispatchingTextWatcher;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.databinding.ActivityRegisterInfoBinding;

import app.legal.ui.BaseActivity;
import app.legal.ui.RegisterInfoClickListener;

import app.files.ColorResolver;

import util.ViewFinder;

public class RegisterInfoActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public TextView inputField;
    public ActivityRegisterInfoBinding binding;
    public boolean loading;
    public boolean passwordVisible;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showOfflineView();
        inputField = findViewById(R.id.privacy_checkbox);
        TextView errorText = findViewById(R.id.privacy_text);
        ViewFinder.bindPrivacyCheck(inputField, errorText);
        binding.confirmPasswordInput.addTextChangedListener(new DispatchingTextWatcher(this, 5));
        // An empty string gives strength 0, so before any typing all three bars show the empty
        // background and the label reads weak in its color.
        updatePasswordStrength("");

        binding.formLayout.setOnClickListener(new RegisterInfoClickListener(this, 0));
        binding.avatarImage.setOnClickListener(new RegisterInfoClickListener(this, 1));
        binding.titleText.setOnClickListener(new RegisterInfoClickListener(this, 2));
    }

    /**
     * Null or empty input skips scoring and keeps strength at 0.
     */
    public final void updatePasswordStrength(String password) {
        // Score 0..3: one point for length >= 8, one for letters and digits on top of that,
        // one for length >= 10 with mixed case or a special character.
        int strength = 0;
        if (password != null && !password.isEmpty()) {
            boolean hasLength = password.length() >= 8;
            boolean hasLetter = password.matches(".*[A-Za-z].*");
            boolean hasNumber = password.matches(".*\\d.*");
            boolean hasMixed = password.matches(".*[a-z].*") && password.matches(".*[A-Z].*");
            boolean hasSpecial = password.matches(".*[^A-Za-z0-9].*");
            if (hasLength) {
                strength++;
            }
            if (hasLength && hasLetter && hasNumber) {
                strength++;
            }
            // Length 10 already implies the length point above. "abcdefgh1" (9 characters) scores
            // 2 from length plus letters and digits. "Abcdefgh12" scores 3, adding mixed case at
            // 10 characters. "abcdefgh!!" scores 2 from length and a special character, even with
            // no digit.
            if (password.length() >= 10 && (hasMixed || hasSpecial)) {
                strength++;
            }
            strength = Math.min(strength, 3);
        }

        // The top bar has a distinct drawable for strength exactly 1 and the shared filled
        // drawable from 2 up; the middle bar fills from 2 and the bottom bar only at 3.
        binding.separatorTop.setBackgroundResource(strength < 1
                ? 2131230928
                : strength == 1
                ? 2131230929
                : 2131230927);
        binding.separatorMiddle.setBackgroundResource(strength >= 2 ? 2131230927 : 2131230928);
        binding.separatorBottom.setBackgroundResource(strength >= 3 ? 2131230927 : 2131230928);

        // 3 shows strong, 2 shows medium, and 0 or 1 shows weak, each with its own text color.
        if (strength >= 3) {
            binding.submitText.setText("强");
            binding.submitText.setTextColor(ColorResolver.getColor(this, 2131100454));
        } else if (strength == 2) {
            binding.submitText.setText("中等");
            binding.submitText.setTextColor(ColorResolver.getColor(this, 2131099673));
        } else {
            binding.submitText.setText("弱");
            binding.submitText.setTextColor(ColorResolver.getColor(this, 2131100493));
        }
    }
}
