/*
 * Shows the account's blocked users in a list, fetched once in onCreate from /profile/blocks and
 * passed to BlockListCallback kind 0. The list adapter is built with this activity.
 */
package com.fenlarex.legal.ui.profile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.EdgeToEdgeActivity;
import app.callback.ActionRunnable;
import app.callback.BlockListCallback;
import app.callback.LegalListAdapter;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

/**
 * Users the account has blocked; each row can be unblocked.
 */
public class BlockListActivity extends EdgeToEdgeActivity {
  public static final int ZERO = 0;
  public final ApiClient api = new ApiClient();
  public final LegalListAdapter blockAdapter = new LegalListAdapter(this);
  /**
   * Public so code outside this class can show or hide it.
   */
  public TextView emptyView;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_block_list);
    applyWindowStyle(findViewById(2131361958), true);
    emptyView = findViewById(2131361957);
    RecyclerView list = findViewById(2131361959);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(blockAdapter);
    setClickRunnable(findViewById(2131361956), new ActionRunnable(this, 0));
    api.get("/profile/blocks", new BlockListCallback(this, 0));
  }
}
