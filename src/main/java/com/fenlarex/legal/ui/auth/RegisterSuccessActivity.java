/*
 * Shows the last step of registration. onCreate inflates the layout, shows BaseActivity's offline
 * view and restyles a three-step progress indicator: steps one and two get a check mark, a done
 * badge, a bold colored label and colored connecting lines, while step three gets a different
 * badge and label color. It then puts the nickname extra, or a fixed default name, in the title
 * and the phone extra, masked when it has 11 characters, in the message. Finally it attaches two
 * RegisterSuccessClickListener instances.
 */
package com.fenlarex.legal.ui.auth;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.databinding.ActivityRegisterSuccessBinding;

import app.legal.ui.BaseActivity;
import app.legal.ui.RegisterSuccessClickListener;

import app.files.ColorResolver;

public class RegisterSuccessActivity extends BaseActivity {
    public ActivityRegisterSuccessBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showOfflineView();
        TextView doneStepBadge1 = findViewById(R.id.step_badge_1);
        TextView doneStepLabel1 = findViewById(R.id.step_label_1);
        View doneLine1 = findViewById(R.id.step_line_1);
        TextView doneStepBadge2 = findViewById(R.id.step_badge_2);
        TextView doneStepLabel2 = findViewById(R.id.step_label_2);
        View doneLine2 = findViewById(R.id.step_line_2);
        TextView doneStepBadge3 = findViewById(R.id.step_badge_3);
        TextView doneStepLabel3 = findViewById(R.id.step_label_3);
        // Every step view is looked up by id and styled only if it is present, so a layout without
        // one of them skips that view instead of throwing.
        if (doneStepBadge1 != null) {
            doneStepBadge1.setText("✓");
            doneStepBadge1.setBackgroundResource(2131230983);
            doneStepBadge1.setTextColor(ColorResolver.getColor(this, android.R.color.white));
        }
        if (doneStepLabel1 != null) {
            doneStepLabel1.setTextColor(ColorResolver.getColor(this, 2131100454));
            doneStepLabel1.setTypeface(doneStepLabel1.getTypeface(), Typeface.BOLD);
        }
        if (doneLine1 != null) {
            doneLine1.setBackgroundColor(ColorResolver.getColor(this, 2131100454));
        }
        if (doneStepBadge2 != null) {
            doneStepBadge2.setText("✓");
            doneStepBadge2.setBackgroundResource(2131230983);
            doneStepBadge2.setTextColor(ColorResolver.getColor(this, android.R.color.white));
        }
        if (doneStepLabel2 != null) {
            doneStepLabel2.setTextColor(ColorResolver.getColor(this, 2131100454));
            doneStepLabel2.setTypeface(doneStepLabel2.getTypeface(), Typeface.BOLD);
        }
        if (doneLine2 != null) {
            doneLine2.setBackgroundColor(ColorResolver.getColor(this, 2131100454));
        }
        // Step three keeps its layout text; only its badge background, text color and bold label
        // change, marking it as the current step.
        if (doneStepBadge3 != null) {
            doneStepBadge3.setBackgroundResource(2131230982);
            doneStepBadge3.setTextColor(ColorResolver.getColor(this, android.R.color.white));
        }
        if (doneStepLabel3 != null) {
            doneStepLabel3.setTextColor(ColorResolver.getColor(this, 2131100460));
            doneStepLabel3.setTypeface(doneStepLabel3.getTypeface(), Typeface.BOLD);
        }

        String nickname = getIntent().getStringExtra("nickname");
        String phone = getIntent().getStringExtra("phone");
        // A null or empty nickname falls back to a fixed default name.
        if (!TextUtils.isEmpty(nickname)) {
            binding.titleText.setText(nickname);
        } else {
            binding.titleText.setText("法小助用户");
        }
        // When the phone extra is null or empty, the message text keeps whatever the layout set.
        if (!TextUtils.isEmpty(phone)) {
            // Hide the middle four digits of an 11-digit phone number.
            if (phone != null && phone.length() == 11) {
                // "12345678901" becomes "123****8901": the first three characters, four stars,
                // then everything from index 7. Any other length is shown unmasked.
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
            } else if (phone == null) {
                phone = "";
            }
            binding.messageText.setText(phone);
        }
        binding.contentLayout.setOnClickListener(new RegisterSuccessClickListener(this, 0));
        binding.headerLayout.setOnClickListener(new RegisterSuccessClickListener(this, 1));
    }
}
