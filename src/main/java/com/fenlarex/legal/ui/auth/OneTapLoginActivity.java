/*
 * Runs a one-tap phone-number login screen through the GYManager SDK. onCreate reads the attempt
 * count, builds the layout and the agreement text, then takes one of two paths. It calls
 * startOneTapLogin at once when this is attempt 1, SdkBootstrap is initialized and the SDK still
 * holds a valid pre-login result. Otherwise it disables the login button and starts an 8000 ms
 * ePreLogin, whose result goes to a ResponseHandler wrapping an OneTapCallback. startOneTapLogin
 * fills the privacy text and passes the screen's views to eAccountLogin, and showLoginFailure and
 * setLoginLoading work on the same binding and attempt field.
 */
package com.fenlarex.legal.ui.auth;

import app.callback.TaggedListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.databinding.ActivityOneTapLoginBinding;
import com.g.gysdk.EloginActivityParam;
import com.g.gysdk.GYManager;
import com.g.gysdk.GyPreloginResult;

import app.callback2.ResponseHandler;

import app.legal.ui.BaseActivity;
import app.legal.ui.SdkBootstrap;
import app.legal.ui.ErrorInfo;
import app.legal.ui.OneTapClickListener;
import app.legal.ui.OneTapActionTask;
import app.legal.ui.OneTapCallback;
import app.legal.ui.PrivacyLinkSpan;

import app.ui.UpdateDialog;

import app.files.ColorResolver;

import util.ViewFinder;

public class OneTapLoginActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    public ActivityOneTapLoginBinding binding;
    public boolean loading;
    public CheckBox privacyCheckBox;
    public TextView privacyText;
    /**
     * Attempt number from the "attempt" intent extra, 1 when absent; showLoginFailure offers a
     * retry only while it is below 3.
     */
    public int attempt;
    public boolean logged;
    public boolean initRetried;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attempt = getIntent().getIntExtra("attempt", 1);
        binding = ActivityOneTapLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        common.ViewFinder.applyWindowInsets(this, binding.contentLayout);

        privacyCheckBox = (CheckBox) findViewById(R.id.privacy_checkbox);
        privacyText = (TextView) findViewById(R.id.privacy_text);
        ViewFinder.bindPrivacyCheck(privacyCheckBox, privacyText);

        binding.logoImage.setOnClickListener(new OneTapClickListener(this, 0));
        binding.switchLoginText.setOnClickListener(new OneTapClickListener(this, 1));
        binding.subtitleText.setOnClickListener(new OneTapClickListener(this, 2));
        // The action string is appended after the prompt, so both spans below run from the
        // prompt's length to the end; a 6-character prompt and a 2-character action give spans
        // over indices 6 to 8.
        String registerPrompt = getString(2131820768);
        String registerAction = getString(2131820777);
        SpannableStringBuilder agreementSpan = new SpannableStringBuilder(registerPrompt)
                .append(registerAction);
        int emphasizeStart = registerPrompt.length();
        int emphasizeEnd = agreementSpan.length();
        agreementSpan.setSpan(new ForegroundColorSpan(ColorResolver.getColor(this, 2131100460)), emphasizeStart, emphasizeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(new StyleSpan(Typeface.BOLD), emphasizeStart, emphasizeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.agreementText.setText(agreementSpan);
        binding.agreementText.setOnClickListener(new OneTapClickListener(this, 3));

        // The cached pre-login result is reused only on attempt 1; any later attempt, or an
        // uninitialized or stale SDK state, always runs a fresh pre-login.
        if (attempt == 1 && SdkBootstrap.initialized && GYManager.getInstance().isPreLoginResultValid()) {
            startOneTapLogin();
        } else {
            // The login button stays disabled and dimmed while pre-login is pending.
            setLoginLoading(true);
            OneTapCallback callback = new OneTapCallback(this, 0);
            SdkBootstrap.initSdkIfAccepted(this);
            GYManager.getInstance().ePreLogin(8000, new ResponseHandler(callback, 1));
        }
    }

    /**
     * The pre-login result may be null, in which case the name and URL are empty and no link is
     * added; the link appears only when both are non-empty. The finished views are handed to
     * eAccountLogin with a 5000 ms timeout and an OneTapCallback.
     */
    public final void startOneTapLogin() {
        GYManager gyManager = GYManager.getInstance();
        GyPreloginResult preLoginResult = gyManager.getPreLoginResult();
        SpannableStringBuilder bottomSpan = new SpannableStringBuilder(getString(2131820571));
        String privacyName = preLoginResult == null ? "" : preLoginResult.getPrivacyName();
        String privacyUrl = preLoginResult == null ? "" : preLoginResult.getPrivacyUrl();
        if (!TextUtils.isEmpty(privacyName) && !TextUtils.isEmpty(privacyUrl)) {
            // linkStart is taken before "和" is appended, so linkStart + 1 skips that one character
            // and the link covers only the privacy name; with a 20-character base and a
            // 6-character name, the span runs from 21 to 27.
            int linkStart = bottomSpan.length();
            bottomSpan.append("和").append(privacyName);
            bottomSpan.setSpan(new PrivacyLinkSpan(this, privacyUrl), linkStart + 1, bottomSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The closing clause is appended on both paths, after the link if there is one.
        bottomSpan.append("，并使用本机号码登录");
        privacyText.setText(bottomSpan);
        ViewFinder.applyLinkStyle(privacyText);
        EloginActivityParam eLoginParam = new EloginActivityParam()
                .setActivity(this)
                .setNumberTextview(binding.phoneNumberText)
                .setSloganTextview(binding.otherLoginText)
                .setLoginButton(binding.titleText)
                .setPrivacyCheckbox(privacyCheckBox)
                .setPrivacyTextview(privacyText)
                .setUiErrorListener(new TaggedListener(this, 19))
                .setLoginOnClickListener(new OneTapClickListener(this, 4));
        GYManager.getInstance().eAccountLogin(eLoginParam, 5000, new OneTapCallback(this, 1));
    }

    /**
     * Does nothing once the activity is finishing; otherwise it first re-enables the login button.
     */
    public final void showLoginFailure(ErrorInfo errorInfo) {
        if (isFinishing()) {
            return;
        }
        setLoginLoading(false);
        // When silent is set the screen just closes with no dialog.
        if (errorInfo.silent) {
            finish();
            return;
        }
        UpdateDialog dialog = new UpdateDialog(this);
        dialog.setTitle("一键登录失败");
        // A null message is shown as empty text, and the dialog cannot be dismissed without
        // choosing a button.
        dialog.message = errorInfo.message == null ? "" : errorInfo.message;
        dialog.cancelable = false;
        // Attempts 1 and 2 with a retryable error get "retry" plus SMS-code login. Attempt 3 and
        // above, or any non-retryable error, get SMS-code login plus "back".
        if (errorInfo.retryable && attempt < 3) {
            dialog.setConfirmText("重试");
            dialog.confirmAction = new OneTapActionTask(this, 2);
            dialog.secondaryButtonText = "短信验证码登录";
            dialog.cancelAction = new OneTapActionTask(this, 3);
        } else {
            dialog.setConfirmText("短信验证码登录");
            dialog.confirmAction = new OneTapActionTask(this, 3);
            dialog.secondaryButtonText = "返回";
            dialog.cancelAction = new OneTapActionTask(this, 0);
        }
        dialog.show();
    }

    /**
     * true disables the title-text login button and dims it to 0.6 alpha, and false restores it to
     * enabled at full alpha.
     */
    public final void setLoginLoading(boolean loading) {
        binding.titleText.setEnabled(!loading);
        binding.titleText.setAlpha(loading ? 0.6f : 1f);
    }

}
