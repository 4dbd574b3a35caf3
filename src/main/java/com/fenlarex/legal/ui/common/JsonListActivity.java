/*
 * Reads a title and a request path from the launching intent and fills a list from the GET reply,
 * handled by ResponseHandler kind 5. The adapter's host is a kind-6 TaggedListener, and the
 * toolbar's navigation button uses ActivityClickListener kind 8. Intent extras that are missing
 * come back as null from getStringExtra.
 */
package com.fenlarex.legal.ui.common;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.EdgeToEdgeActivity;
import app.callback.ActivityClickListener;
import app.callback.LegalListAdapter;
import app.callback.TaggedListener;
import app.callback2.ResponseHandler;

import com.fenlarex.legal.databinding.ActivityJsonListBinding;

/**
 * A titled list of the items GET "path" returns; tapping an item shows its summary.
 */
public class JsonListActivity extends EdgeToEdgeActivity {
  public static final int INITIAL_INDEX = 0;
  public final LegalListAdapter adapter = new LegalListAdapter(5);

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityJsonListBinding binding = ActivityJsonListBinding.inflate(getLayoutInflater());
    setContentView(binding.rootView);
    applyWindowStyle(binding.toolbar, true);
    binding.toolbar.setTitle(getIntent().getStringExtra("title"));
    binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 8));
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setAdapter(adapter);
    // The host is set before the request is sent, so it is already in place when the reply fills
    // the list.
    adapter.host = new TaggedListener(this, 6);
    apiClient.get(getIntent().getStringExtra("path"), new ResponseHandler(this, 5));
  }
}
