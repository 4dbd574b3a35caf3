/*
 * Lists points-mall orders in a RecyclerView, 20 per page, filtered by the status of the selected
 * tab. onCreate builds the tabs from the single initial "all" entry, asks for the order_status
 * dictionary with OrdersPresenter as the handler, and loads the first page. loadOrders sends paged
 * requests whose responses go to ResponseDispatcher code 13 with the refresh flag. offset, lastId,
 * loading and ended are the paging state that loadOrders and that handler share. Pull-to-refresh
 * and LoadMoreScrollListener start the later loads.
 */
package com.fenlarex.legal.ui.mall;

import app.base.EdgeToEdgeActivity;
import app.callback.ActionRunnable;
import app.callback.ResponseDispatcher;
import app.callback.TaggedListener;
import app.content.adapter.ContentListAdapter;
import app.content.adapter.LoadMoreScrollListener;
import app.content.adapter.TabClickListener;
import app.mall.handlers.OrdersPresenter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlarex.legal.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The user's points-mall orders, paged, with one tab per order status.
 */
public class OrdersActivity extends EdgeToEdgeActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Adapter of type 3; its listener is set to an OrdersPresenter in onCreate.
     */
    public final ContentListAdapter adapter = new ContentListAdapter(3);
    /**
     * Tab labels and status codes are parallel lists; "all" stays first.
     */
    public ArrayList<String> titles = new ArrayList<>(Arrays.asList("全部"));
    public ArrayList<String> statuses = new ArrayList<>(Arrays.asList("all"));
    /**
     * Index into both titles and statuses. It must stay below their shared size, because
     * loadOrders reads statuses.get(currentTab).
     */
    public int currentTab;
    /**
     * Reset to 0 on each refresh and sent as the page offset.
     */
    public int offset;
    /**
     * The server total; -1 until a page has named it.
     */
    public int lastId = -1;
    /**
     * Set before each request. While it is true, loadOrders starts nothing.
     */
    public boolean loading;
    /**
     * Once true, only a refresh loads again.
     */
    public boolean ended;

    public SwipeRefreshLayout swipeRefresh;
    public View emptyView;
    public LinearLayout tabContainer;
    public HorizontalScrollView tabScrollView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        applyWindowStyle(findViewById(R.id.ordersTopBar), true);

        tabContainer = findViewById(R.id.ordersTabs);
        tabScrollView = findViewById(R.id.ordersTabScroll);
        emptyView = findViewById(R.id.ordersEmpty);
        swipeRefresh = findViewById(R.id.ordersRefresh);
        swipeRefresh.setColorSchemeColors(getColor(R.color.app_primary));
        // TaggedListener code 0 handles pull-to-refresh.
        swipeRefresh.setOnRefreshListener(new TaggedListener(this, 0));
        setClickRunnable(findViewById(R.id.ordersBack), new ActionRunnable(this, 24));

        RecyclerView recyclerView = findViewById(R.id.ordersRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.listener = new OrdersPresenter(this);
        // Code 4 links this scroll listener to the activity's next-page load.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager, 4));

        // Built before the dictionary request, so the "all" tab shows at once.
        buildTabs();
        // The status tabs come from the dictionary, whose response reloads the list for them.
        apiClient.loadDict("order_status", new OrdersPresenter(this));
        loadOrders(true);
    }

    public final void loadOrders(boolean refresh) {
        // Even a refresh is dropped while a request is running.
        if (loading) return;
        if (refresh) {
            // A refresh starts again from the first page and clears the end flag.
            offset = 0;
            lastId = -1;
            ended = false;
            swipeRefresh.setRefreshing(true);
        } else if (ended) {
            return;
        } else {
            // Footer state 1 is set while a further page loads.
            adapter.setFooterState(1);
        }
        loading = true;
        // Example: on tab 0 at offset 40, this requests /orders?status=all&limit=20&offset=40.
        apiClient.get("/orders?status=" + statuses.get(currentTab) + "&limit=20&offset=" + offset, new ResponseDispatcher(13, this, refresh));
    }

    public final void buildTabs() {
        // Rebuilds all tabs from titles. Each TabClickListener gets its tab's index and code 3.
        tabContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(titles.get(i));
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dpToPx(14), 0, dpToPx(14), 0);
            tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setOnClickListener(new TabClickListener(this, i, 3));
            tabContainer.addView(tab);
        }
        updateTabs();
    }

    public final void updateTabs() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            // Only the tab at currentTab is drawn bold in the primary colour.
            boolean active = i == currentTab;
            tab.setTextColor(getColor(active ? R.color.app_primary : R.color.app_text_secondary));
            tab.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel. Example: 14dp at density 3 gives 42.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
