/*
 * Shows the details of one order. createIntent stores the order id under the "orderId" extra that
 * onCreate reads back, and onCreate requests /orders/{id} once, handing the reply to a handler
 * built with code 12. orderStatus starts as "paid" and loaded starts false. addInfoRow appends a
 * label and value row to any container it is given.
 */
package com.fenlarex.legal.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.EdgeToEdgeActivity;
import app.callback2.ResponseHandler;

import app.mall.handlers.OrderDetailAction;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

public class OrderDetailActivity extends EdgeToEdgeActivity {
  public static final int DEFAULT_VALUE = 0;
  public final ApiClient apiClient = new ApiClient();
  public long orderId;
  public boolean loaded;
  public String orderStatus = "paid";

  /**
   * Gives callers one place that sets the extra key this activity expects.
   */
  public static Intent createIntent(Context context, long orderId) {
    Intent intent = new Intent(context, OrderDetailActivity.class);
    intent.putExtra("orderId", orderId);
    return intent;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_detail);
    orderId = getIntent().getLongExtra("orderId", 0);
    applyWindowStyle(findViewById(R.id.detailTopBar), true);
    applyBottomInsets(findViewById(R.id.detailBottomBar));
    setClickRunnable(findViewById(R.id.detailBack), new OrderDetailAction(this, 0));

    // Fetched once in onCreate, not on each resume.
    apiClient.get("/orders/" + orderId, new ResponseHandler(this, 12));
  }

  public final void addInfoRow(LinearLayout parent, String label, String value) {
    LinearLayout row = new LinearLayout(this);
    row.setOrientation(LinearLayout.HORIZONTAL);
    // 6 dp of padding above and below separates stacked rows.
    row.setPadding(0, dpToPx(6), 0, dpToPx(6));
    TextView labelView = new TextView(this);
    labelView.setText(label);
    labelView.setTextColor(getColor(R.color.app_text_muted));
    labelView.setTextSize(13);
    // The label takes the leftover width with weight 1, while the value wraps its text and is
    // aligned to the end, so values line up on the right.
    labelView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    TextView valueView = new TextView(this);
    valueView.setText(value);
    valueView.setTextColor(getColor(R.color.app_text));
    valueView.setTextSize(13);
    valueView.setGravity(android.view.Gravity.END);
    row.addView(labelView);
    row.addView(valueView);
    parent.addView(row);
  }

  public final int dpToPx(int dp) {
    // At density 2, 6 dp becomes 12 px; the value is rounded to the nearest pixel.
    return Math.round(dp * getResources().getDisplayMetrics().density);
  }
}
