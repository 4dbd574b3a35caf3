/*
 * The points mall home: a two-column product grid with swipe-to-refresh, paging on scroll, a
 * points balance card and entries for addresses, orders and help. Products come from /products by
 * category key, limit and offset, and the loading and endReached flags stop loadProducts from
 * starting a second page while one is pending or after the end. selectedCategory indexes both the
 * labels and the keys list, so the two lists must keep the same length and order. The points
 * balance is fetched when signed in and shown as "--" otherwise.
 */
package com.fenlarex.legal.ui.mall;

import app.callback.ResponseDispatcher;

import app.content.adapter.TabClickListener;
import app.content.adapter.LoadMoreScrollListener;
import app.content.adapter.ContentListAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.EdgeToEdgeActivity;

import app.mall.handlers.MallActionRunnable;
import app.mall.handlers.MallRefreshCallback;
import app.mall.handlers.MallSpanSizeLookup;
import app.mall.handlers.MallDataCallback;
import app.mall.handlers.MallItemSpacing;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;

public class MallActivity extends EdgeToEdgeActivity {
  public static final int DEFAULT_VALUE = 0;
  /**
   * Display labels, matched by index to categoryKeys.
   */
  public ArrayList<String> categoryLabels = new ArrayList<>(Arrays.asList("全部", "生活权益", "学习提升", "健康关怀", "法律服务"));
  /**
   * Server category values; the entry at selectedCategory goes into the products query.
   */
  public ArrayList<String> categoryKeys = new ArrayList<>(Arrays.asList("all", "living", "study", "health", "legal_service"));
  public final ApiClient apiClient = new ApiClient();
  public final ContentListAdapter productAdapter = new ContentListAdapter(4);
  public int selectedCategory = 0;

  public SwipeRefreshLayout refreshLayout;
  public LinearLayout categoryTabs;
  public TextView pointsText;
  public View emptyView;
  /**
   * The next offset to request; reset to 0 when the list is reloaded.
   */
  public int offset = 0;
  private static final int PAGE_SIZE = 20;
  /**
   * Set when a page request starts; while it is true, loadProducts returns without sending a
   * request.
   */
  public boolean loading = false;
  /**
   * Once this is true, only a reset load fetches again.
   */
  public boolean endReached = false;

  public static Intent createIntent(Context context) {
    return new Intent(context, MallActivity.class);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mall);
    applyWindowStyle(findViewById(R.id.mallTopBar), false);

    // --- View init ---
    categoryTabs = findViewById(R.id.categoryTabs);
    // The row starts hidden but is still built below, so its tab state is ready if it is ever
    // shown.
    categoryTabs.setVisibility(View.GONE);
    refreshLayout = findViewById(R.id.mallSwipeRefresh);
    emptyView = findViewById(R.id.mallEmpty);
    pointsText = findViewById(R.id.mallPointsText);

    // --- Click listeners ---
    setClickRunnable(findViewById(R.id.mallAddressEntry), new MallActionRunnable(this, 0));
    setClickRunnable(findViewById(R.id.mallOrdersEntry), new MallActionRunnable(this, 1));
    setClickRunnable(findViewById(R.id.mallHelpEntry), new MallActionRunnable(this, 2));
    setClickRunnable(findViewById(R.id.mallPointsCard), new MallActionRunnable(this, 3));

    // --- RecyclerView product grid ---
    RecyclerView recyclerView = findViewById(R.id.mallRecycler);
    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    layoutManager.setSpanSizeLookup(new MallSpanSizeLookup(this));
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(productAdapter);
    recyclerView.addItemDecoration(new MallItemSpacing(this, dpToPx(12)));
    // The adapter listener and the refresh listener are separate instances of the same callback
    // class.
    productAdapter.listener = new MallRefreshCallback(this);

    // --- SwipeRefresh ---
    refreshLayout.setColorSchemeColors(getColor(R.color.app_primary));
    refreshLayout.setOnRefreshListener(new MallRefreshCallback(this));

    // --- Scroll listener ---
    recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager, 3));

    // --- Build hardcoded category tabs ---
    buildCategoryTabs();

    // --- Load dictionary categories ---
    apiClient.loadDict("mall_category", new MallDataCallback(this, 0));

    // --- Initial product load ---
    loadProducts(true);
  }

  @Override public final void onResume() {
    super.onResume();
    // On first start, this request and the one in onCreate's initial load both fetch the points
    // summary.
    if (!android.support.v4.media.session.AppSession.isSignedIn()) {
      pointsText.setText("--");
    } else {
      apiClient.get("/points/summary", new MallDataCallback(this, 1));
    }
  }

  // ---- Pagination ----

  public final void loadProducts(boolean reset) {
    // A request already in flight wins, so a second call, even a reset, is dropped.
    if (loading) return;
    // A reset clears the paging state and footer first, so it still runs after the end was
    // reached.
    if (reset) { offset = 0; endReached = false; productAdapter.setFooterState(0); }
    else if (endReached) return;
    loading = true;
    // Only a follow-up page sets footer state 1; a reset keeps state 0.
    if (!reset) productAdapter.setFooterState(1);

    // Fetch points summary
    if (!android.support.v4.media.session.AppSession.isSignedIn()) {
      pointsText.setText("--");
    } else {
      apiClient.get("/points/summary", new MallDataCallback(this, 1));
    }

    // Fetch products
    apiClient.get("/products?category=" + categoryKeys.get(selectedCategory) + "&limit=" + PAGE_SIZE + "&offset=" + offset, new ResponseDispatcher(12, this, reset));
  }

  // ---- Category tabs ----

  public final void buildCategoryTabs() {
    categoryTabs.removeAllViews();
    // Each tab is a vertical pair with the label at child 0 and the underline at child 1;
    // updateCategoryTabs reads them back by those positions.
    for (int i = 0; i < categoryLabels.size(); i++) {
      LinearLayout tab = new LinearLayout(this);
      tab.setOrientation(LinearLayout.VERTICAL);
      tab.setGravity(Gravity.CENTER);
      // A width of 0 with weight 1 gives each tab an equal share of the row.
      tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

      TextView label = new TextView(this);
      label.setText(categoryLabels.get(i));
      label.setTextSize(14);
      label.setGravity(Gravity.CENTER);
      label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));

      View underline = new View(this);
      LinearLayout.LayoutParams ulp = new LinearLayout.LayoutParams(dpToPx(20), dpToPx(3));
      ulp.gravity = Gravity.CENTER_HORIZONTAL;
      ulp.bottomMargin = dpToPx(4);
      underline.setLayoutParams(ulp);
      underline.setBackgroundColor(getColor(R.color.app_primary_soft));

      tab.addView(label);
      tab.addView(underline);

      final int idx = i;
      // The loop index becomes the tab's position, passed to a listener built with code 2.
      tab.setOnClickListener(new TabClickListener(this, idx, 2));
      categoryTabs.addView(tab);
    }
    updateCategoryTabs();
  }

  public final void updateCategoryTabs() {
    for (int i = 0; i < categoryTabs.getChildCount(); i++) {
      LinearLayout tab = (LinearLayout) categoryTabs.getChildAt(i);
      TextView label = (TextView) tab.getChildAt(0);
      View underline = tab.getChildAt(1);
      // Only the tab at selectedCategory is bold, primary-colored and underlined; INVISIBLE keeps
      // the underline's space, so the labels do not shift.
      boolean active = i == selectedCategory;
      label.setTextColor(getColor(active ? R.color.app_text_primary : R.color.app_text_secondary));
      label.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
      underline.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }
  }

  public final int dpToPx(int dp) {
    // At density 3, 12 dp becomes 36 px; the result is rounded, not truncated.
    return Math.round(dp * getResources().getDisplayMetrics().density);
  }
}
