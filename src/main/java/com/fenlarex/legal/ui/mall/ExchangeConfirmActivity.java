/*
 * Confirmation step of a redemption: it reads the product, address and remark passed in, shows
 * step 2 and requests the order preview once in onCreate. The back and submit actions are wired
 * up, and a terms flag starts false. formatPoints groups the digits of point totals.
 */
package com.fenlarex.legal.ui.mall;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.base.EdgeToEdgeActivity;
import app.callback2.ResponseHandler;

import app.mall.handlers.ExchangeConfirmTask;
import app.mall.handlers.RedeemUtils;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import java.util.Locale;

public class ExchangeConfirmActivity extends EdgeToEdgeActivity {
  public static final int DEFAULT_MODE = 0;
  public final ApiClient apiClient = new ApiClient();
  /**
   * Fixed when the activity instance is created, so it stays the same for every submit from this
   * screen: the text "android-order-" followed by the current epoch milliseconds.
   */
  public final String orderRef = "android-order-" + System.currentTimeMillis();
  public long productId;
  public long addressId;
  public int quantity;
  public String remark;
  public boolean termsAccepted = false;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exchange_confirm);
    productId = getIntent().getLongExtra("productId", 0);
    addressId = getIntent().getLongExtra("addressId", 0);
    // Null when the caller passed no remark.
    remark = getIntent().getStringExtra("remark");
    applyWindowStyle(findViewById(R.id.confirmTopBar), true);
    applyBottomInsets(findViewById(R.id.confirmBottomBar));
    RedeemUtils.buildSteps((LinearLayout) findViewById(R.id.confirmSteps), 2);
    setClickRunnable(findViewById(R.id.confirmBack), new ExchangeConfirmTask(this, 0));
    setClickRunnable(findViewById(R.id.exchangeConfirmSubmit), new ExchangeConfirmTask(this, 1));
    // Unlike the address step, the preview is fetched only here, not on each resume.
    apiClient.get("/orders/preview?productId=" + productId + "&addressId=" + addressId, new ResponseHandler(this, 11));
  }

  public static String formatPoints(int points) {
    // Adds comma thousands separators, so 1234567 becomes 1,234,567.
    return String.format(Locale.CHINA, "%,d", points);
  }
}
