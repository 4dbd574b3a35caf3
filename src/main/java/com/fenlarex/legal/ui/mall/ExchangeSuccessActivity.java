/*
 * Final step of a redemption: it shows step 3 and offers back-to-mall, view-orders and home
 * actions. onCreate sends two independent requests, one for the order named by the orderId extra
 * and one for the points summary. Each reply goes to a callback built with its own code, and the
 * two may arrive in either order.
 */
package com.fenlarex.legal.ui.mall;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.base.EdgeToEdgeActivity;

import app.mall.handlers.ExchangeSuccessActions;
import app.mall.handlers.ExchangeSuccessCallback;
import app.mall.handlers.RedeemUtils;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

public class ExchangeSuccessActivity extends EdgeToEdgeActivity {
  public static final int DEFAULT_VALUE = 0;
  public final ApiClient apiClient = new ApiClient();
  public long orderId;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exchange_success);
    // Defaults to 0 when the extra is missing, which requests /orders/0.
    orderId = getIntent().getLongExtra("orderId", 0);
    applyWindowStyle(findViewById(R.id.resultTopBar), true);
    RedeemUtils.buildSteps((LinearLayout) findViewById(R.id.resultSteps), 3);
    setClickRunnable(findViewById(R.id.backToMallButton), new ExchangeSuccessActions(this, 0));
    setClickRunnable(findViewById(R.id.viewOrdersButton), new ExchangeSuccessActions(this, 1));
    setClickRunnable(findViewById(R.id.resultHomeButton), new ExchangeSuccessActions(this, 2));
    apiClient.get("/orders/" + orderId, new ExchangeSuccessCallback(this, 0));
    apiClient.get("/points/summary", new ExchangeSuccessCallback(this, 1));
  }
}
