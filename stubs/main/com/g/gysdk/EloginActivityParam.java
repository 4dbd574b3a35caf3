package com.g.gysdk;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Stand-in for the one-tap login SDK's auth-page parameters (com.g.gysdk, not served by any public
 * registry): the views the SDK would draw into. The stand-in only keeps them.
 */
public class EloginActivityParam {
    public Activity activity;
    public TextView numberTextview;
    public TextView sloganTextview;
    public View loginButton;
    public CheckBox privacyCheckbox;
    public TextView privacyTextview;
    public UIErrorListener uiErrorListener;
    public View.OnClickListener loginOnClickListener;

    public interface UIErrorListener {
        void onError(String message);
    }

    public EloginActivityParam setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public EloginActivityParam setNumberTextview(TextView view) {
        this.numberTextview = view;
        return this;
    }

    public EloginActivityParam setSloganTextview(TextView view) {
        this.sloganTextview = view;
        return this;
    }

    public EloginActivityParam setLoginButton(View view) {
        this.loginButton = view;
        return this;
    }

    public EloginActivityParam setPrivacyCheckbox(CheckBox view) {
        this.privacyCheckbox = view;
        return this;
    }

    public EloginActivityParam setPrivacyTextview(TextView view) {
        this.privacyTextview = view;
        return this;
    }

    public EloginActivityParam setUiErrorListener(UIErrorListener listener) {
        this.uiErrorListener = listener;
        return this;
    }

    public EloginActivityParam setLoginOnClickListener(View.OnClickListener listener) {
        this.loginOnClickListener = listener;
        return this;
    }
}
