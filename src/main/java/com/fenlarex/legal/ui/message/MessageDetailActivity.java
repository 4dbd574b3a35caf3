/*
 * Shows one notification fetched by the id in the intent extra "notificationId", and lets its link
 * open the consult or order it points to. onCreate reads the id and wires three buttons to
 * MessageDetailAction kinds 0 to 2. It then requests /notifications/{id} through
 * ReadNotificationCallback. navigate decides where to go from linkType and linkTarget alone.
 */
package com.fenlarex.legal.ui.message;

import android.content.Intent;
import android.os.Bundle;

import app.base.EdgeToEdgeActivity;
import app.message.ui.MessageDetailAction;
import app.message.ui.ReadNotificationCallback;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.ui.consult.ConsultDetailActivity;
import com.fenlarex.legal.ui.mall.OrderDetailActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;

/**
 * One notification: its text, a link to the consult or order it concerns, delete, mark unread and
 * copy.
 */
public class MessageDetailActivity extends EdgeToEdgeActivity {
  public final ApiClient api = new ApiClient();
  public long notificationId;
  public String title = "";
  public String body = "";
  public String linkType = "";
  public String linkTarget = "";

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Defaults to 0 when the extra is absent, and the request below is still sent with that 0.
    notificationId = getIntent().getLongExtra("notificationId", 0);
    setContentView(R.layout.activity_message_detail);
    applyWindowStyle(findViewById(2131362286), true);
    setClickRunnable(findViewById(2131362279), new MessageDetailAction(this, 0));
    setClickRunnable(findViewById(2131362283), new MessageDetailAction(this, 1));
    setClickRunnable(findViewById(2131362289), new MessageDetailAction(this, 2));
    api.get("/notifications/" + notificationId, new ReadNotificationCallback(this, 0));
  }

  /** Opens the consult, or the order (the order list when the target is not an id). */
  public static void navigate(MessageDetailActivity a) {
    if ("consult".equals(a.linkType)) {
      a.startActivity(ConsultDetailActivity.createIntent(a, Long.parseLong(a.linkTarget)));
    } else if ("order".equals(a.linkType)) {
      // matches needs the whole target to be digits, so "123" opens order 123 while "abc" opens
      // the order list. Any linkType other than consult or order does nothing.
      a.startActivity(a.linkTarget.matches("\\d+") ? OrderDetailActivity.createIntent(a, Long.parseLong(a.linkTarget)) : new Intent(a, OrdersActivity.class));
    }
  }
}
