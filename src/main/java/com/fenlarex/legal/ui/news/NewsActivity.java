/*
 * Pages articles of one type, 10 at a time, from /articles and keeps every loaded one in articles.
 * The adapter shows only the articles that match the selected category tab. The tabs start as the
 * single "全部" entry, and the category list is requested from the taxonomy through NewsListCallback
 * kind 0; article pages are requested through kind 1. filterByCategory rebuilds the visible rows
 * from articles without a network call. updateViewState sets the list footer and the empty view
 * from loading, endReached and the row count.
 */
package com.fenlarex.legal.ui.news;

import app.base.EdgeToEdgeActivity;
import app.content.adapter.ContentListAdapter;
import app.content.adapter.LoadMoreScrollListener;
import app.content.adapter.TabClickListener;
import app.news.ui.NewsActivityAction;
import app.news.ui.NewsActivityRefresher;
import app.news.ui.NewsListCallback;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlarex.legal.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paged news list with category tabs; the tabs filter the articles already loaded.
 */
public class NewsActivity extends EdgeToEdgeActivity {
    public static final int FIRST_TAB = 0;

    public final ContentListAdapter adapter = new ContentListAdapter(5);
    /**
     * "全部" stays first and matches every article.
     */
    public String[] categories = {"全部"};
    /**
     * Index into categories; 0 is "全部".
     */
    public int selectedCategory;
    /**
     * Every article loaded so far across pages, unfiltered; a refresh replaces it with a new empty
     * array.
     */
    public JSONArray articles = new JSONArray();
    /**
     * Offset sent in the next request; a refresh sets it back to 0.
     */
    public int offset;
    /**
     * The server total of the list.
     */
    public int loadedCount;
    /**
     * While true, loadArticles returns at once, so a second refresh or page request is dropped,
     * not queued.
     */
    public boolean loading;
    public boolean endReached;
    /**
     * "case" makes the rows open the case detail screen.
     */
    public String articleType = "news";

    public SwipeRefreshLayout refreshLayout;
    public View emptyView;
    public LinearLayout tabBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        applyWindowStyle(findViewById(R.id.newsTopBar), true);

        tabBar = findViewById(R.id.newsTabs);
        emptyView = findViewById(R.id.newsEmpty);
        refreshLayout = findViewById(R.id.newsRefresh);
        refreshLayout.setColorSchemeColors(getColor(R.color.primary));
        refreshLayout.setOnRefreshListener(new NewsActivityRefresher(this));

        setClickRunnable(findViewById(R.id.newsBack), new NewsActivityAction(this, 0));
        setClickRunnable(findViewById(R.id.newsSearch), new NewsActivityAction(this, 1));

        RecyclerView recyclerView = findViewById(R.id.newsRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.listener = new NewsActivityRefresher(this);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager, 5));

        // Builds the lone "全部" tab right away, before the taxonomy request answers.
        buildCategoryTabs();
        apiClient.loadTaxonomyCategories("news", new NewsListCallback(this, 0));
        loadArticles(true);
    }

    public final void loadArticles(boolean refresh) {
        if (loading) return;
        // loading is set before updateViewState so that the footer shows its loading state for
        // later pages and the empty view stays hidden during the request.
        loading = true;
        if (refresh) {
            offset = 0;
            endReached = false;
            // Only articles is replaced; the adapter's rows stay on screen until filterByCategory
            // runs again.
            articles = new JSONArray();
        }
        updateViewState();
        // With articleType "news" and offset 20 this requests
        // "/articles?type=news&limit=10&offset=20".
        apiClient.get("/articles?type=" + articleType + "&limit=10&offset=" + offset, new NewsListCallback(this, 1));
    }

    public final void buildCategoryTabs() {
        tabBar.removeAllViews();
        for (int i = 0; i < categories.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(categories[i]);
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            // Padding is horizontal only; the MATCH_PARENT height lets each tab fill the bar.
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The listener holds the tab's index i.
            tab.setOnClickListener(new TabClickListener(this, i, 5));
            tabBar.addView(tab);
        }
        updateTabStyles();
    }

    public final void updateTabStyles() {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tab = (TextView) tabBar.getChildAt(i);
            boolean active = i == selectedCategory;
            tab.setTextColor(getColor(active ? R.color.primary : R.color.text_secondary));
            tab.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public final void filterByCategory() {
        String category = categories[selectedCategory];
        // Cleared and refilled in place, because this is the list the adapter draws from.
        ArrayList items = (ArrayList) adapter.items;
        items.clear();
        for (int i = 0; i < articles.length(); i++) {
            JSONObject article = articles.optJSONObject(i);
            // "全部" matches any article; any other tab needs an exact match with the article's
            // category. optString gives "" when that field is missing, so an uncategorised article
            // shows only under "全部". Entries that are not objects are skipped.
            if (article != null && ("全部".equals(category) || category.equals(article.optString("category")))) {
                items.add(article);
            }
        }
        // One full refresh, since rows may have been both removed and added.
        adapter.notifyDataSetChanged();
    }

    public final void updateViewState() {
        // Footer state 1 while a later page loads. State 2 once the end is reached and rows are
        // visible. State 0 otherwise, including during a first-page load at offset 0.
        if (loading && offset > 0) {
            adapter.setFooterState(1);
        } else if (endReached && !adapter.items.isEmpty()) {
            adapter.setFooterState(2);
        } else {
            adapter.setFooterState(0);
        }
        // The empty view shows only when no request is in flight and no row is visible, so a tab
        // that filters every article out also shows it.
        emptyView.setVisibility(!loading && adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
