package com.fenlarex.legal.ui.law;

import app.callback.TaggedListener;

import app.content.adapter.LoadMoreScrollListener;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.EdgeToEdgeActivity;

import com.fenlarex.legal.R;

import org.json.JSONArray;

import app.home.NotificationAdapter;

import app.storage.LawHistoryStore;

import app.law.HistoryActionRunnable;

/**
 * Shows locally stored law history, revealing it 15 entries per scroll page.
 */
public class LawHistoryActivity extends EdgeToEdgeActivity {

    public final NotificationAdapter adapter = new NotificationAdapter(1);

    public View emptyView;

    public int loadedCount;

    public JSONArray allHistory = new JSONArray();

    /**
     * Kept as the same instance that the adapter holds, and emptied in place on reload instead of
     * being replaced.
     */
    public final JSONArray shownHistory = new JSONArray();

    public LawHistoryActivity() {
        adapter.items = new JSONArray();
    }


    public final void loadMore() {
        // Returns at once when everything is already shown, so extra scroll events do nothing.
        if (loadedCount >= allHistory.length()) {
            return;
        }
        // Example: with 40 entries, loads give 0-15, 15-30, then 30-40, and the last one sets
        // noMore.
        int end = Math.min(
                loadedCount + 15,
                allHistory.length()
        );
        for (int i = loadedCount; i < end; i++) {
            shownHistory.put(allHistory.opt(i));
        }
        loadedCount = end;

        boolean noMore = end >= allHistory.length();
        adapter.items = shownHistory;
        adapter.empty = noMore;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume so entries added or cleared elsewhere show up on return.
        reloadHistory();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_history);

        applyWindowStyle(findViewById(R.id.history_root), true);
        emptyView = findViewById(R.id.history_empty);

        setClickRunnable(findViewById(R.id.history_back), new HistoryActionRunnable(this, 0));

        setClickRunnable(findViewById(R.id.history_clear), new HistoryActionRunnable(this, 1));

        RecyclerView recyclerView = findViewById(R.id.history_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.extra = new TaggedListener(this, 25);

        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager, 2));
    }

    public final void reloadHistory() {
        allHistory = LawHistoryStore.getHistory(this);
        // Removes from the end so the indexes still to visit do not shift.
        for (int i = shownHistory.length() - 1; i >= 0; i--) {
            shownHistory.remove(i);
        }
        adapter.notifyDataSetChanged();
        loadedCount = 0;
        emptyView.setVisibility(allHistory.length() == 0 ? View.VISIBLE : View.GONE);
        loadMore();
    }
}
