/*
 * Shows paged search results for one keyword, filtered by a type tab and ordered by a sort label.
 * onCreate builds the result list, the tabs and the buttons, loads the "search_kind" dictionary,
 * and, if the launching intent carries a non-blank keyword, trims it and starts the first page.
 * loadResults builds the query URL from keyword, the selected tab's type, sort and offset, and
 * hands the reply to a ResponseDispatcher together with the reset flag. offset, endReached,
 * loading and totalCount are shared paging state. resetAndSearch zeroes offset and clears
 * endReached before requesting a fresh page. The loading flag blocks overlapping requests, so the
 * response path must clear it before another page can load.
 */
package com.fenlarex.legal.ui.search;

import app.callback.TaggedDispatcher;
import app.callback.ResponseDispatcher;

import app.callback.TaggedListener;

import app.content.adapter.EditorActionHandler;
import app.content.adapter.SearchResultAction;
import app.content.adapter.TabClickListener;
import app.content.adapter.LoadMoreScrollListener;
import app.content.adapter.ContentListAdapter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.EdgeToEdgeActivity;

/**
 * 搜索结果页：tab 类型筛选 + 排序切换 + 搜索结果列表。
 */
public class SearchResultActivity extends EdgeToEdgeActivity {

    public static final int INITIAL_INDEX = 0;


    /**
     * tabLabels and tabTypes are parallel lists: the label at index i is shown for the type sent
     * at the same index. They must keep the same length and order, and selectedTab must index
     * both; selectedTab 2, for example, shows "普法" and sends type=course.
     */
    public ArrayList<String>  tabLabels = new ArrayList<>(Arrays.asList("综合", "法条", "普法", "资讯", "案例"));
    public ArrayList<String>  tabTypes = new ArrayList<>(Arrays.asList("all", "law", "course", "news", "case"));

    public final ApiClient apiClient = new ApiClient();
    public final ContentListAdapter resultAdapter = new ContentListAdapter(0);

    public EditText searchInput;
    public LinearLayout tabContainer;
    public TextView statusView;
    public TextView countView;
    public View emptyView;
    public int  selectedTab = 0;

    /**
     * Holds the label that is shown, not the value sent to the API. loadResults maps "最新" to
     * latest and "热度" to hot, and any other value to relevance.
     */
    public String currentSort = "相关度";
    public String keyword = "";
    /**
     * Start index of the next page, sent as the offset parameter. Each request asks for at most 10
     * items.
     */
    public int offset = 0;
    public boolean endReached = false;
    public boolean loading = false;
    public int totalCount = 0;

    /**
     * The call is dropped while a request is in flight. This applies to resets too, so a reset
     * made during a load-more does not issue a new request.
     */
    public final void loadResults(boolean reset) {
        if (loading) return;
        loading = true;
        // For a load-more, footerState is set to 1 and the adapter refreshed, but only when it is
        // not already 1, which avoids a redundant full refresh.
        if (!reset && resultAdapter.footerState != 1) {
            resultAdapter.footerState = 1;
            resultAdapter.notifyDataSetChanged();
        }

        String type = tabTypes.get(selectedTab);
        String sort = "最新".equals(currentSort) ? "latest" : ("热度".equals(currentSort) ? "hot" : "relevance");

        // Only the keyword needs encoding, since type and sort come from fixed values. For keyword
        // "labor law", tab 1, sort "热度" and offset 20, the URL is
        // "/search?q=labor%20law&type=law&sort=hot&limit=10&offset=20".
        String url = "/search?q=" + Uri.encode(keyword)
                + "&type=" + type
                + "&sort=" + sort
                + "&limit=10"
                + "&offset=" + offset;

        // reset travels with the callback, because the reply arrives after this method has
        // returned and must still know whether it began a fresh search.
        apiClient.get(url, new ResponseDispatcher(1,this,reset));
    }

    /**
     * Does nothing while the keyword is empty. Otherwise it restarts paging from offset 0 with
     * endReached cleared, and requests with reset set to true.
     */
    public final void resetAndSearch() {
        if (keyword.isEmpty()) return;
        offset = 0;
        endReached = false;
        loadResults(true);
    }



    /**
     * Restyles every child from selectedTab alone and casts each child to TextView, so
     * tabContainer must hold only the TextViews that buildTabs adds. Call it after changing
     * selectedTab.
     */
    public final void updateTabStyles() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            boolean active = (i == selectedTab);
            tab.setBackgroundResource(active ? R.drawable.bg_search_tab_active : R.drawable.bg_search_tag);
            tab.setTextColor(getColor(active ? R.color.white : R.color.text_dark));
            tab.setTypeface(null, active ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);

        applyWindowStyle(findViewById(R.id.searchHeader), true);

        tabContainer = findViewById(R.id.tabContainer);
        countView = findViewById(R.id.countText);
        emptyView = findViewById(R.id.resultEmptyView);
        statusView = findViewById(R.id.statusText);
        searchInput = findViewById(R.id.resultSearchInput);

        RecyclerView resultsView = findViewById(R.id.resultsRecyclerView);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        resultsView.setLayoutManager(lm);
        resultsView.setAdapter(resultAdapter);
        resultAdapter.listener = new TaggedListener(this, 3);

        resultsView.addOnScrollListener(new LoadMoreScrollListener(this, lm, 0));

        setClickRunnable(findViewById(R.id.resultBtnBack), new SearchResultAction(this, 0));
        setClickRunnable(findViewById(R.id.btnSearch), new SearchResultAction(this, 1));
        setClickRunnable(findViewById(R.id.btnSort), new SearchResultAction(this, 2));

        String intentKeyword = getIntent().getStringExtra("keyword");
        searchInput.setText(intentKeyword);
        searchInput.setOnEditorActionListener(new EditorActionHandler(this, 1));

        // The tabs are built before the first search, so updateTabStyles has children to style.
        // Because selectedTab starts at 0, the "综合"/"all" tab is active at first.
        buildTabs();

        apiClient.loadDict("search_kind", new TaggedDispatcher(this, 6));

        // A missing or blank extra leaves keyword empty, so resetAndSearch would do nothing and no
        // request is made until the user searches.
        if (intentKeyword != null && !intentKeyword.trim().isEmpty()) {
            keyword = intentKeyword.trim();
            resetAndSearch();
        }
    }

    /**
     * Clears the container and creates one tab per label, each given its index for the click
     * listener, then applies styles. A repeated call replaces all tabs, so it is safe to call
     * again after tabLabels changes.
     */
    public final void buildTabs() {
        tabContainer.removeAllViews();
        for (int i = 0; i < tabLabels.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(tabLabels.get(i));
            tab.setTextSize(13);
            tab.setGravity(android.view.Gravity.CENTER);
            // The minimum height and the layout height are both 32dp, so every tab gets the same
            // fixed height.
            tab.setMinHeight(dpToPx(32));
            tab.setPadding(dpToPx(14), 0, dpToPx(14), 0);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    dpToPx(32));
            lp.setMarginEnd(dpToPx(8));
            tab.setLayoutParams(lp);

            tab.setOnClickListener(new TabClickListener(this, i, 0));

            tabContainer.addView(tab);
        }
        updateTabStyles();
    }
    /**
     * Rounds dp times the display density; at density 3, 14dp gives 42 pixels.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
