/*
 * Lists notifications under category tabs, paging 20 at a time by offset, with pull to refresh and
 * a read-all action. onCreate starts with a single "all" tab, builds it, then requests the
 * notification_category dictionary through MessagesCategoryCallback. titles and types are parallel
 * lists, and currentTab indexes both. loadMessages is the only fetch path: the loading and ended
 * flags gate it, and a reset starts again from offset 0. onResume calls it with a reset, so the
 * first page reloads each time the screen returns.
 */
package com.fenlarex.legal.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.EdgeToEdgeActivity;
import app.callback.ActivityClickListener;
import app.callback.ResponseDispatcher;
import app.callback.ScrollListener;
import app.content.adapter.TabClickListener;
import app.home.NotificationAdapter;
import app.message.ui.MessagesCategoryCallback;
import app.message.ui.MessagesHolder;
import app.message.ui.MessagesReadAllAction;

import com.fenlarex.legal.R;

import java.util.ArrayList;

/**
 * Notifications by category, 20 a page, with pull to refresh and read-all; read state is
 * reloaded whenever the screen comes back.
 */
public class MessagesActivity extends EdgeToEdgeActivity {
  public static final int DEFAULT_VALUE = 0;
  public final NotificationAdapter adapter = new NotificationAdapter();
  /**
   * Parallel to types: index i holds the label shown on tab i, and types holds the category value
   * sent in the query.
   */
  public ArrayList<String> titles = new ArrayList<>();
  public ArrayList<String> types = new ArrayList<>();
  /**
   * Index into titles and types; buildTabs and updateTabs style this tab as selected.
   */
  public int currentTab;
  /**
   * While true, loadMessages returns at once, so a scroll or refresh during a request is dropped
   * rather than queued.
   */
  public boolean loading;
  /**
   * Once true, only a reset load fetches again; a plain next-page call returns.
   */
  public boolean ended;
  public int offset;
  public SwipeRefreshLayout swipeRefresh;
  public View emptyLayout;
  private LinearLayout tabLayout;
  private TextView emptyText;
  private View retryView;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_messages);
    applyWindowStyle(findViewById(2131362858), true);
    tabLayout = findViewById(2131362852);
    swipeRefresh = findViewById(2131362854);
    emptyText = findViewById(2131362855);
    retryView = findViewById(2131362856);
    emptyLayout = findViewById(2131362857);
    RecyclerView list = findViewById(2131362853);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);
    adapter.extra = new MessagesHolder(this);
    list.addOnScrollListener(new ScrollListener(this, 5));
    swipeRefresh.setOnRefreshListener(new MessagesHolder(this));
    setClickRunnable(findViewById(2131362850), new MessagesReadAllAction(this, 0));
    setClickRunnable(findViewById(2131362851), new MessagesReadAllAction(this, 1));
    retryView.setOnClickListener(new ActivityClickListener(this, 14));
    // The "all" tab at index 0 exists before the dictionary arrives, so currentTab 0 is already
    // valid when onResume makes the first load.
    titles.add("全部");
    types.add("all");
    buildTabs();
    apiClient.loadDict("notification_category", new MessagesCategoryCallback(this, 0));
  }

  @Override public final void onResume() {
    super.onResume();
    // onResume also runs right after onCreate, so the first page is loaded here rather than in
    // onCreate.
    loadMessages(true);
  }

  public final void loadMessages(boolean reset) {
    if (loading) return;
    if (reset) {
      // A reset clears ended as well, so pulling to refresh works even after the last page was
      // reached.
      offset = 0;
      ended = false;
    } else if (ended) {
      return;
    }
    loading = true;
    // With currentTab 0 and offset 40 this requests
    // "/notifications?category=all&limit=20&offset=40"; the reset flag goes along to the
    // dispatcher.
    apiClient.get("/notifications?category=" + types.get(currentTab) + "&limit=20&offset=" + offset, new ResponseDispatcher(14, this, reset));
  }

  public final void buildTabs() {
    tabLayout.removeAllViews();
    // 12 dp converted to pixels and rounded; at density 2.0 this gives 24 px of padding on every
    // side.
    int pad = Math.round(12 * getResources().getDisplayMetrics().density);
    for (int i = 0; i < titles.size(); i++) {
      TextView tab = new TextView(this);
      tab.setText(titles.get(i));
      tab.setTextSize(14f);
      tab.setPadding(pad, pad, pad, pad);
      // Each tab's listener holds its own index i, which is how a tap selects the matching entry
      // in types.
      tab.setOnClickListener(new TabClickListener(this, i, 4));
      tabLayout.addView(tab);
    }
    // Styles the freshly built tabs for the current selection at once.
    updateTabs();
  }

  public final void updateTabs() {
    for (int i = 0; i < tabLayout.getChildCount(); i++) {
      TextView tab = (TextView) tabLayout.getChildAt(i);
      tab.setTextColor(getColor(i == currentTab ? R.color.primary_blue : R.color.text_secondary));
      tab.getPaint().setFakeBoldText(i == currentTab);
      // Changing the paint's bold flag directly does not request a redraw, so invalidate is needed
      // for the change to show.
      tab.invalidate();
    }
  }

  /**
   * Shows the empty layout with the given message; the retry view appears only when showRetry is
   * true and is hidden otherwise.
   */
  public final void showEmpty(String message, boolean showRetry) {
    emptyLayout.setVisibility(View.VISIBLE);
    emptyText.setText(message);
    retryView.setVisibility(showRetry ? View.VISIBLE : View.GONE);
  }
}
