/*
 * First step of redeeming a product: it shows an order preview for the chosen product and delivery
 * address and lets the user add, pick or confirm an address. productId comes from the intent, and
 * addressId stays 0 until something sets it. The result launcher receives the outcome of a started
 * activity. Each resume re-requests /orders/preview with the current productId and addressId, so
 * the preview follows any change made while the screen was away.
 */
package com.fenlarex.legal.ui.mall;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.base.EdgeToEdgeActivity;
import app.callback2.ResponseHandler;
import app.callback.TaggedListener;

import app.mall.handlers.ExchangeAddressActions;
import app.mall.handlers.RedeemUtils;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

public class ExchangeAddressActivity extends EdgeToEdgeActivity {
  public static final int DEFAULT_VALUE = 0;
  public final ApiClient apiClient = new ApiClient();
  public long productId;
  public long addressId;
  public int quantity;
  public int maxQuantity;
  /**
   * Starts true and is not changed in this class.
   */
  public boolean autoSelect = true;
  public ActivityResultLauncher addressPickerLauncher;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exchange_address);
    productId = getIntent().getLongExtra("productId", 0);
    // Registered inside onCreate because result launchers have to be registered before the
    // activity reaches the started state.
    addressPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedListener(this, 26));
    applyWindowStyle(findViewById(R.id.addressTopBar), true);
    applyBottomInsets(findViewById(R.id.exchangeAddressBottomBar));
    // Marks step 1 of the redeem step bar; the confirm and success screens pass 2 and 3.
    RedeemUtils.buildSteps((LinearLayout) findViewById(R.id.exchangeSteps), 1);
    setClickRunnable(findViewById(R.id.exchangeAddressBack), new ExchangeAddressActions(this, 0));
    setClickRunnable(findViewById(R.id.exchangeAddNewAddress), new ExchangeAddressActions(this, 1));
    setClickRunnable(findViewById(R.id.selectAddressButton), new ExchangeAddressActions(this, 2));
    setClickRunnable(findViewById(R.id.exchangePrimaryButton), new ExchangeAddressActions(this, 3));
  }

  @Override public final void onResume() {
    super.onResume();
    loadPreview();
  }

  public final void loadPreview() {
    // Until an address is set, the query carries addressId=0, for example
    // /orders/preview?productId=5&addressId=0.
    apiClient.get("/orders/preview?productId=" + productId + "&addressId=" + addressId, new ResponseHandler(this, 10));
  }
}
