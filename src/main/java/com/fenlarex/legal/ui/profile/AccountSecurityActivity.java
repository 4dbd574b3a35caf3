/*
 * Builds a form in code for one of two modes, picked by the intent extra "mode". "password" gives
 * the password change; any other value, including none, gives phone binding. Both modes share a
 * code row with a send-code button and a submit button. The submit button's listener receives the
 * mode. The input fields are public so the listeners can read them, and codeInput holds a
 * different field in each mode. Any running countDownTimer is cancelled in onDestroy.
 */
package com.fenlarex.legal.ui.profile;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.EdgeToEdgeActivity;
import app.callback.AccountClickListener;
import app.callback.PasswordChangeClickListener;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

/**
 * Mode "password" changes the password with a code sent to the bound phone; mode "phone" binds a
 * new phone. The form is built in code.
 */
public class AccountSecurityActivity extends EdgeToEdgeActivity {
  public final ApiClient api = new ApiClient();
  public boolean isPasswordMode;
  public EditText primaryInput;
  /**
   * In password mode this is the "enter the new password again" field; in phone mode it is the
   * verification code field.
   */
  public EditText codeInput;
  /**
   * Set only in password mode, where it holds the code for the original phone; it stays null in
   * phone mode.
   */
  public EditText oldCodeInput;
  public TextView sendCodeButton;
  public CountDownTimer countDownTimer;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Comparing from the literal side means a missing extra gives false instead of throwing.
    isPasswordMode = "password".equals(getIntent().getStringExtra("mode"));
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(getColor(android.R.color.white));
    int pad = dp(16);
    root.setPadding(pad, 0, pad, pad);
    LinearLayout bar = new LinearLayout(this);
    bar.setGravity(Gravity.CENTER_VERTICAL);
    TextView back = text("返回", 15, R.color.text_secondary);
    back.setPadding(0, dp(14), pad, dp(14));
    back.setOnClickListener(new AccountClickListener(this, 0));
    bar.addView(back);
    TextView title = text(isPasswordMode ? "修改密码" : "绑定手机号", 17, R.color.text_primary);
    title.getPaint().setFakeBoldText(true);
    bar.addView(title);
    root.addView(bar);
    primaryInput = input(root, isPasswordMode ? "新密码（至少 6 位）" : "请输入手机号",
        isPasswordMode ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_PHONE);
    if (isPasswordMode) {
      codeInput = input(root, "再次输入新密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
    LinearLayout codeRow = new LinearLayout(this);
    codeRow.setGravity(Gravity.CENTER_VERTICAL);
    EditText code = input(codeRow, isPasswordMode ? "原手机号验证码" : "验证码", InputType.TYPE_CLASS_NUMBER);
    // Replaces the MATCH_PARENT params that input gave; a zero width with weight 1 takes only the
    // space left, so the send-code text still fits in the row.
    code.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    // The same code field is stored under a different name depending on the mode, matching the
    // codeInput and oldCodeInput fields above.
    if (isPasswordMode) {
      oldCodeInput = code;
    } else {
      codeInput = code;
    }
    sendCodeButton = text("获取验证码", 14, R.color.primary_blue);
    sendCodeButton.setPadding(pad, dp(12), 0, dp(12));
    sendCodeButton.setOnClickListener(new AccountClickListener(this, 1));
    codeRow.addView(sendCodeButton);
    root.addView(codeRow);
    TextView submit = text("确定", 16, android.R.color.white);
    submit.setGravity(Gravity.CENTER);
    submit.setBackgroundColor(getColor(R.color.primary_blue));
    submit.setPadding(0, dp(12), 0, dp(12));
    submit.setOnClickListener(new PasswordChangeClickListener(this, isPasswordMode));
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.topMargin = dp(24);
    // Adds the submit button with a 24 dp gap above it.
    root.addView(submit, lp);
    setContentView(root);
    // The built root is styled directly, since this screen has no separate top bar view.
    applyWindowStyle(root, true);
  }

  @Override public final void onDestroy() {
    // The timer is null until one is started; cancelling it stops any further ticks once the
    // screen is gone.
    if (countDownTimer != null) countDownTimer.cancel();
    super.onDestroy();
  }

  /**
   * Creates a single-line field with the given hint and input type and adds it to parent at full
   * width.
   */
  private EditText input(LinearLayout parent, String hint, int type) {
    EditText edit = new EditText(this);
    edit.setHint(hint);
    edit.setInputType(type);
    edit.setSingleLine(true);
    parent.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return edit;
  }

  /**
   * Creates a text view with size in sp and a colour resource.
   */
  private TextView text(String value, int sizeSp, int colorRes) {
    TextView view = new TextView(this);
    view.setText(value);
    view.setTextSize(sizeSp);
    view.setTextColor(getColor(colorRes));
    return view;
  }

  private int dp(int value) {
    return Math.round(value * getResources().getDisplayMetrics().density);
  }
}
