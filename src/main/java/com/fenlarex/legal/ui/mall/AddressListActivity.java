/*
 * Lists the user's saved addresses in a RecyclerView and offers back and add actions. The
 * selectMode extra, false when absent, is kept on the activity. Addresses are fetched from
 * /addresses on every resume, so the list is refreshed whenever the screen returns to the
 * foreground.
 */
package com.fenlarex.legal.ui.mall;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.EdgeToEdgeActivity;
import app.callback.LegalListAdapter;

import app.mall.handlers.AddressListActions;
import app.mall.handlers.AddressListCallback;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

public class AddressListActivity extends EdgeToEdgeActivity {
  public static final int DEFAULT_VALUE = 0;
  public final ApiClient apiClient = new ApiClient();
  /**
   * The adapter is built with code 7; after it is attached, its host is set to a callback built
   * with code 0.
   */
  public final LegalListAdapter adapter = new LegalListAdapter(7);
  public boolean selectMode;
  public View emptyView;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_list);
    selectMode = getIntent().getBooleanExtra("selectMode", false);
    applyWindowStyle(findViewById(R.id.addressListTopBar), true);
    applyBottomInsets(findViewById(R.id.addressListBottomBar));
    emptyView = findViewById(R.id.addressEmpty);
    setClickRunnable(findViewById(R.id.addressListBack), new AddressListActions(this, 0));
    setClickRunnable(findViewById(R.id.addressListAdd), new AddressListActions(this, 1));
    RecyclerView recyclerView = findViewById(R.id.addressRecycler);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    adapter.host = new AddressListCallback(this, 0);
  }

  @Override public final void onResume() {
    super.onResume();
    loadAddresses();
  }

  public final void loadAddresses() {
    // The response goes to a separate callback instance built with code 1, not to the adapter's
    // host.
    apiClient.get("/addresses", new AddressListCallback(this, 1));
  }
}
