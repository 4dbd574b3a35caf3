/*
 * Runs the search entry screen: onCreate binds the input, a flexbox of keyword tags and an empty
 * view, wires the back and confirm buttons and the keyboard action, focuses the input, and then
 * requests "/search?q=" with a SearchHistoryCallback. showHotKeywords rebuilds the tag container
 * from a JSON array, and each tag gets a click listener that carries its own keyword. startSearch
 * checks and trims a keyword and opens SearchResultActivity with it as the "keyword" extra. The
 * view fields are only assigned in onCreate, so showHotKeywords depends on onCreate having run
 * first.
 */
package com.fenlarex.legal.ui.search;

import app.callback.NavigationClickListener;

import app.content.adapter.EditorActionHandler;
import app.content.adapter.SearchAction;
import app.content.adapter.SearchHistoryCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;
import com.google.android.flexbox.FlexboxLayout;

import app.base.EdgeToEdgeActivity;

/**
 * 搜索页：关键词标签 + 进入结果页。
 */
public class SearchActivity extends EdgeToEdgeActivity  {

    public static final int DEFAULT_INDEX = 0;

    public final ApiClient apiClient = new ApiClient();

    public EditText searchInput;
    public FlexboxLayout tagContainer;
    public View emptyView;

    /**
     * Null, empty or whitespace-only input shows a toast and opens nothing. Otherwise the trimmed
     * text is passed on, so "  labor law " arrives as "labor law".
     */
    public final void startSearch(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keyword", keyword.trim());
        startActivity(intent);
    }

    /**
     * Multiplies by the display density and rounds to the nearest pixel. At density 2.75, 14dp is
     * 38.5, which Math.round turns into 39.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        applyWindowStyle(findViewById(R.id.header), false);

        searchInput = findViewById(R.id.searchInput);
        tagContainer = findViewById(R.id.tagContainer);
        emptyView = findViewById(R.id.emptyView);

        setClickRunnable(findViewById(R.id.btnBack), new SearchAction(this, 0));
        setClickRunnable(findViewById(R.id.btnSearchConfirm), new SearchAction(this, 1));

        searchInput.setOnEditorActionListener(new EditorActionHandler(this, 0));

        // 自动聚焦搜索框
        searchInput.requestFocus();

        // Issued last, after the view fields above are assigned. showHotKeywords reads
        // tagContainer and emptyView, so any path that reaches it needs them set.
        apiClient.get("/search?q=", new SearchHistoryCallback(this, 0));
    }

    public static void showHotKeywords(SearchActivity activity, org.json.JSONArray keywords) {
            // Existing tags are removed first, so a repeated call replaces the tags instead of
            // appending to them.
            activity.tagContainer.removeAllViews();

            // emptyView is shown only for a null or zero-length array.
            if (keywords == null || keywords.length() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                return;
            }

            // emptyView is hidden before any entry is checked. If every entry is then skipped, the
            // container stays empty while emptyView remains hidden.
            activity.emptyView.setVisibility(View.GONE);

            for (int i = 0; i < keywords.length(); i++) {
                org.json.JSONObject obj = keywords.optJSONObject(i);
                // Entries that are not JSON objects, or that have no "keyword" or an empty one,
                // are skipped and produce no tag.
                String keyword = obj != null ? obj.optString("keyword", "") : "";
                if (keyword.isEmpty()) continue;

                TextView tag = new TextView(activity);
                tag.setText(keyword);
                tag.setTextSize(13);
                tag.setTextColor(activity.getColor(R.color.text_dark));
                tag.setBackgroundResource(R.drawable.shape_hot_keyword);

                int ph = activity.dpToPx(14);
                int pv = activity.dpToPx(6);
                tag.setPadding(ph, pv, ph, pv);

                ViewGroup.MarginLayoutParams lp = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The margin goes only on the end and bottom, which leaves an 8dp gap between
                // neighbouring tags and between wrapped rows without adding space on the start or
                // top edge.
                lp.setMargins(0, 0, activity.dpToPx(8), activity.dpToPx(8));
                tag.setLayoutParams(lp);

                // Each listener is created with this iteration's keyword, so every tag keeps its
                // own text.
                tag.setOnClickListener(new NavigationClickListener(3, activity, keyword));

                activity.tagContainer.addView(tag);
            }
        }

}
