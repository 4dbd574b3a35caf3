/*
 * Shows the user's watch history in a list, with an empty-state view when there is nothing to
 * show. onResume chooses between syncing local entries first and loading directly; the sync's
 * WatchHistoryAction callback and the server's HistoryCallback both lead back to this activity.
 * loadHistory picks the source, and showHistory swaps the adapter's items and toggles the empty
 * view. Two top-bar buttons and the adapter's host listener are wired once in onCreate.
 */
package com.fenlarex.legal.ui.study;

import app.callback.LegalListAdapter;
import app.callback.TaggedListener;

import app.history.HistoryCallback;
import app.history.WatchHistoryAction;
import app.history.WatchHistoryHelper;

import android.os.Bundle;
import android.support.v4.media.session.AppSession;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import app.base.EdgeToEdgeActivity;

import org.json.JSONArray;

import app.storage.LocalStore;

public class WatchHistoryActivity extends EdgeToEdgeActivity {
    public static final int NO_FLAG = 0;

    /**
     * Shared by the list and showHistory, which replaces its items wholesale on every load.
     */
    public final LegalListAdapter adapter = new LegalListAdapter(2, false);

    {
        // The list starts empty until history is loaded
        adapter.items = new JSONArray();
    }

    public final ApiClient apiClient = new ApiClient();

    /**
     * Assigned in onCreate; showHistory dereferences it, so history must not be shown before
     * onCreate runs.
     */
    public View emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_history);
        applyWindowStyle(findViewById(R.id.top_bar), true);
        emptyView = findViewById(R.id.empty_view);
        
        // Both buttons use the same action class, told apart by the number passed in; 0 is used
        // separately as the sync completion callback.
        EdgeToEdgeActivity.setClickRunnable(findViewById(R.id.open_study), new WatchHistoryAction(this, 1));
        EdgeToEdgeActivity.setClickRunnable(findViewById(R.id.clear_history), new WatchHistoryAction(this, 2));

        RecyclerView list = findViewById(R.id.history_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Set after the adapter is attached; item interactions are routed through this listener.
        adapter.host = new TaggedListener(this,5);
        
    }
@Override
public final void onResume() {
    super.onResume();
    // When AppSession.isSignedIn() holds and local history is non-empty, the local entries are synced first;
    // otherwise loading happens directly.
    if (AppSession.isSignedIn() && LocalStore.loadHistoryItems(this).length() > 0) {
        // The helper takes the completion action, so loading happens only after the sync step
        // reports back.
        WatchHistoryHelper.syncHistory(this, new WatchHistoryAction(this, 0));
    } else {
        loadHistory();
    }
}

public final void loadHistory() {
    // With AppSession.isSignedIn() true, history comes from the server, capped at 60 entries; otherwise the
    // locally stored history is shown.
    if (AppSession.isSignedIn()) {
        HistoryCallback callback = new HistoryCallback(this, 0);
        // The response is delivered to HistoryCallback rather than handled here.
        apiClient.get("/study/history?limit=60", callback);
    } else {
        showHistory(LocalStore.loadHistoryItems(this));
    }
}

/**
 * Expects a non-null array; an empty one shows the empty view and hides nothing else.
 */
public final void showHistory(JSONArray array) {
    // Replacing the reference and calling notifyDataSetChanged redraws the whole list instead of
    // diffing.
    adapter.items = array;
    adapter.notifyDataSetChanged();
    emptyView.setVisibility(array.length() == 0 ? View.VISIBLE : View.GONE);
}
}
