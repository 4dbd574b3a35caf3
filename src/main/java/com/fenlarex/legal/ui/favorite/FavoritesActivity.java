package com.fenlarex.legal.ui.favorite;

import app.callback.ActionCallback;
import app.callback.ResponseDispatcher;
import app.callback.ScrollListener;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.base.EdgeToEdgeActivity;

import app.favorites.EditToggleTask;
import app.favorites.FavoriteItemListener;
import app.favorites.FavoritesAdapter;
import app.favorites.TabClickListener;

/**
 * Favorites screen: one tab per content type, category chips loaded per tab, and a paged favorites
 * list that resets whenever the tab or category changes.
 */
public class FavoritesActivity extends EdgeToEdgeActivity {

    public LinearLayout tabLayout;

    public FlexboxLayout categoryLayout;

    public View emptyView;

    public FrameLayout filterButton;

    public ImageView filterIcon;

    public RecyclerView recyclerView;

    /**
     * Matched to tabKeys by index, so both lists must keep the same order and length.
     */
    public ArrayList<String> tabTitles = new ArrayList<String>(
            Arrays.asList("法律条文", "普法课堂", "法律资讯", "案例解读")
    );

    public ArrayList<String> tabKeys = new ArrayList<String>(
            Arrays.asList("law", "course", "news", "case")
    );

    /**
     * Index 0 is the "all" chip; selectedCategory 0 sends no category filter.
     */
    public List<String> categories = new ArrayList<String>(
            Arrays.asList("全部")
    );

    /**
     * Category lists keyed by tab key, so revisiting a tab rebuilds chips without another request.
     */
    public final HashMap<String, List<String>> cache = new HashMap<String, List<String>>();

    public final ApiClient apiClient = new ApiClient();

    public final FavoritesAdapter adapter = new FavoritesAdapter();

    public int selectedTab = 0;

    public int selectedCategory = 0;

    public String initialTab;

    public boolean darkMode;

    /**
     * Guards loadFavorites against overlapping requests; only the response handler can clear it.
     */
    public boolean loading;

    public boolean ended;

    public int offset;


    /**
     * Dp转像素px
     */
    public final int dp(int value) {
        // Rounds to the nearest pixel, e.g. 12dp at density 2.75 gives 33px.
        float density = getResources().getDisplayMetrics().density;
        return Math.round(value * density);
    }


    /**
     * 加载分类列表
     */
    public final void loadTab() {
        String tabKey = tabKeys.get(selectedTab);
        List<String> cached = cache.get(tabKey);
        // A cached list is assigned by reference and not copied, so changing categories also
        // changes the cached entry.
        if (cached != null) {
            categories = cached;
            buildCategoryChips();
            return;
        }
        apiClient.loadTaxonomyCategories(tabKey, new ActionCallback(21, this, tabKey));
    }


    /**
     * 加载收藏列表
     */
    public final void loadFavorites(boolean reset) {
        // A reset asked for while a page is still loading is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        // Reset clears paging and the footer first so the reply is read as page one, and scrolls
        // to the top.
        if (reset) {
            offset = 0;
            ended = false;
            adapter.showFooter = false;
            adapter.headerText = "";
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }

        String tabKey = tabKeys.get(selectedTab);
        StringBuilder sb = new StringBuilder();
        // The page size is fixed at 20, and offset moves through the results from there.
        sb.append("/profile/favorites?type=").append(Uri.encode(tabKey))
                .append("&limit=").append(20)
                .append("&offset=").append(offset);
        // The bounds check lets the query go out even when selectedCategory is stale against a
        // category list that has just been swapped.
        if (selectedCategory > 0 && selectedCategory < categories.size()) {
            sb.append("&category=").append(Uri.encode(categories.get(selectedCategory)));
        }
        apiClient.get(sb.toString(), new ResponseDispatcher(
                9, this, reset
        ));
    }


    /**
     * 更新Tabs样式
     */
    public final void updateTabStyles() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tabView = (TextView) tabLayout.getChildAt(i);
            boolean selected = i == selectedTab;
            tabView.setTextColor(getColor(selected ? R.color.cyan_accent : R.color.gray_500));
            tabView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tabView.setBackgroundResource(selected ? R.drawable.divider_cyan : android.R.color.transparent);
        }
    }


    /**
     * 构建主Tabs控件
     */
    public final void buildTabs() {
        // Tabs are rebuilt from scratch, and each takes weight 1 with zero width so all of them
        // share the row equally.
        tabLayout.removeAllViews();
        for (int i = 0; i < tabTitles.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(tabTitles.get(i));
            tab.setTextSize(14.0f);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(12), 0, dp(12));
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            tab.setOnClickListener(new TabClickListener(this, i, 1));
            tabLayout.addView(tab);
        }
        updateTabStyles();
    }


    /**
     * 构建分类Chips控件
     */
    public final void buildCategoryChips() {
        categoryLayout.removeAllViews();
        // A list swapped in for another tab may be shorter, so an out-of-range selection falls
        // back to "all".
        if (selectedCategory >= categories.size()) {
            selectedCategory = 0;
        }
        for (int i = 0; i < categories.size(); i++) {
            boolean selected = i == selectedCategory;
            TextView chip = new TextView(this);
            chip.setText(categories.get(i));
            chip.setTextSize(12f);
            chip.setGravity(Gravity.CENTER);
            chip.setIncludeFontPadding(false);
            chip.setMinHeight(dp(30));
            chip.setPadding(dp(14), 0, dp(14), 0);
            chip.setBackgroundResource(selected ? R.drawable.bg_cyan_chip : R.drawable.bg_gray_chip);
            chip.setTextColor(getColor(selected ? R.color.cyan_700 : R.color.gray_600));
            chip.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);

            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(dp(8));
            // Chips must not shrink, so long names keep their width and wrap to the next line
            // instead.
            params.setFlexShrink(0.0f);
            chip.setLayoutParams(params);
            chip.setOnClickListener(new TabClickListener(this, i, 0));
            categoryLayout.addView(chip);
        }
    }


    /**
     * 更新筛选器UI
     */
    public final void updateFilterStyle() {
        filterButton.setBackgroundResource(darkMode ? R.drawable.bg_cyan_chip : R.drawable.bg_circle);
        filterIcon.setImageResource(darkMode ? R.drawable.ic_filter_dark : R.drawable.ic_filter);
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);

        initialTab = getIntent() != null
                ? getIntent().getStringExtra("extra_tab")
                : null;

        // An unknown or missing extra_tab leaves the first tab selected.
        int targetTabIndex = initialTab == null ? -1 : tabKeys.indexOf(initialTab);
        if (targetTabIndex >= 0) {
            selectedTab = targetTabIndex;
        }
        applyWindowStyle(findViewById(R.id.favorites_root), true);

        tabLayout = findViewById(R.id.favorite_tabs);
        categoryLayout = findViewById(R.id.favorite_category_wrap);
        emptyView = findViewById(R.id.favorite_empty);
        filterButton = findViewById(R.id.favorite_filter_button);
        filterIcon = findViewById(R.id.favorite_filter_icon);

        setClickRunnable(findViewById(R.id.back_btn), new EditToggleTask(this, 0));
        setClickRunnable(filterButton, new EditToggleTask(this, 1));

        recyclerView = findViewById(R.id.favorite_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.listener = new FavoriteItemListener(this, 0);

        recyclerView.addOnScrollListener(new ScrollListener(this, 3));

        // Tabs and chips are built before any data arrives so the header draws at once; loadTab
        // and loadFavorites then fill it in asynchronously.
        buildTabs();
        buildCategoryChips();
        apiClient.loadDict("favorite_tab", new FavoriteItemListener(this, 1));
        loadTab();
        loadFavorites(true);
    }
}
