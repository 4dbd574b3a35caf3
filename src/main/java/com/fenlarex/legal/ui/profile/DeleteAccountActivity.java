/*
 * Wires the delete-account screen: a code input, a send-code view and three clickable views, each
 * routed to a DeleteAccountRunnable that gets this activity and an action index 0, 1 or 2. The
 * fields are public, so code outside the class can use them. This class itself only reads
 * countdownTimer, when the screen is destroyed.
 */
package com.fenlarex.legal.ui.profile;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import app.base.EdgeToEdgeActivity;
import app.callback.DeleteAccountRunnable;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

/**
 * Deletes the account after an SMS code sent to the bound phone and a last confirmation.
 */
public class DeleteAccountActivity extends EdgeToEdgeActivity {
  public final ApiClient api = new ApiClient();
  public TextView sendCodeView;
  public EditText codeInput;
  public boolean sending;
  public CountDownTimer countdownTimer;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_delete_account);
    applyWindowStyle(findViewById(2131362269), true);
    codeInput = findViewById(2131362267);
    sendCodeView = findViewById(2131362268);
    setClickRunnable(findViewById(2131362266), new DeleteAccountRunnable(this, 0));
    setClickRunnable(sendCodeView, new DeleteAccountRunnable(this, 1));
    setClickRunnable(findViewById(2131362271), new DeleteAccountRunnable(this, 2));
  }

  @Override public final void onDestroy() {
    // A running timer would keep firing its callbacks against this destroyed screen, so it is
    // cancelled before the base teardown. It is null when no timer was ever created.
    if (countdownTimer != null) countdownTimer.cancel();
    super.onDestroy();
  }
}
