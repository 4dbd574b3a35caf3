/*
 * Pages through the points ledger into a RecyclerView adapter, 20 rows per request. The offset,
 * hasMore and loading fields hold the paging state. loadTransactions sets loading and issues the
 * request, and the ResponseDispatcher built with the reset flag receives the reply.
 */
package com.fenlarex.legal.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.EdgeToEdgeActivity;
import app.callback.ActionRunnable;
import app.callback.PointTransactionAdapter;
import app.callback.ResponseDispatcher;
import app.callback.ScrollListener;

import com.fenlarex.legal.R;

/**
 * The points ledger, 20 rows a page, loading the next page near the end of the list.
 */
public class PointTransactionsActivity extends EdgeToEdgeActivity {
  public final PointTransactionAdapter adapter = new PointTransactionAdapter();
  public int offset;
  /**
   * Starts true so the first page can be requested, and a reset sets it back to true.
   */
  public boolean hasMore = true;
  public boolean loading;
  public View emptyView;
  public TextView emptyText;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_point_transactions);
    applyWindowStyle(findViewById(2131363096), true);
    emptyView = findViewById(2131363090);
    emptyText = findViewById(2131363095);
    RecyclerView list = findViewById(2131363094);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);
    list.addOnScrollListener(new ScrollListener(this, 0));
    setClickRunnable(findViewById(2131363088), new ActionRunnable(this, 1));
    loadTransactions(true);
  }

  public final void loadTransactions(boolean reset) {
    // A call is dropped while a request is in flight, so repeated scroll events cannot stack
    // duplicate page loads. Whatever handles the reply must clear loading, or no later page will
    // ever load.
    if (loading) return;
    if (reset) {
      offset = 0;
      hasMore = true;
    }
    loading = true;
    // On reset the query always ends with offset=0. Otherwise it uses whatever offset currently
    // holds.
    apiClient.get("/points/transactions?limit=20&offset=" + offset, new ResponseDispatcher(0, this, reset));
  }
}
