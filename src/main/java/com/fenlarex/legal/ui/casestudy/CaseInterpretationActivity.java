/*
 * Lists case articles in a paged RecyclerView, with category tabs and a side filter panel for
 * category, outcome, sort order and time range. onCreate builds the tabs and filter chips from the
 * field defaults, then asks the server for the category list, three dictionaries and the first
 * page. loadArticles fetches pages of ten by offset, and the loading flag blocks overlapping
 * requests. applyFilters filters and sorts the articles already held in memory and copies the
 * result into the adapter. The filter views are rebuilt from the current lists and selections each
 * time buildFilterViews runs.
 */
package com.fenlarex.legal.ui.casestudy;

import app.content.adapter.ContentListAdapter;
import app.content.adapter.LoadMoreScrollListener;

import app.callback2.ResponseHandler;

import app.base.EdgeToEdgeActivity;

import ui.casestudy.handlers.ArticleComparator;
import ui.casestudy.handlers.FilterClickListener;
import ui.casestudy.handlers.FilterRunnable;
import ui.casestudy.handlers.FilterTarget;
import ui.casestudy.handlers.IndexClickListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.DetailPageCallback;
import androidx.emoji2.text.DeferredStep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;
import com.google.android.flexbox.FlexboxLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CaseInterpretationActivity extends EdgeToEdgeActivity {

    public final ApiClient apiClient = new ApiClient();
    public final ContentListAdapter adapter = new ContentListAdapter(1);

    /**
     * Articles held in memory; applyFilters reads only this array and sends no request.
     */
    public JSONArray articles = new JSONArray();
    /**
     * Index of the next page in the request URL; refresh resets it to 0.
     */
    public int offset;
    public int lastUnreadPage = -1;
    /**
     * While true, loadArticles returns at once, so only one page request runs at a time.
     */
    public boolean loading;
    public boolean reachedEnd;

    public LinearLayout categoryBar;
    public FlexboxLayout categoryLayout;
    public FlexboxLayout outcomeLayout;
    public FlexboxLayout timeLayout;
    public LinearLayout sortLayout;
    /**
     * The first entry is also the value of selectedCategory that turns the category filter off.
     */
    public String[] categories = {"全部"};
    /**
     * These defaults fill the filter panel until the dictionary requests in onCreate return.
     */
    public ArrayList<String> outcomes = new ArrayList<>(Arrays.asList("原告胜诉", "被告胜诉", "调解", "撤诉", "驳回"));
    public ArrayList<String> sortOptions = new ArrayList<>(Arrays.asList("最新发布", "最多阅读", "收藏最多"));
    public ArrayList<String> timeOptions = new ArrayList<>(Arrays.asList("不限", "近一周", "近一月", "近三月", "今年"));

    public int selectedTab = 0;
    public String selectedCategory = "全部";
    /**
     * Empty means no outcome filter; applyFilters skips the outcome check in that case.
     */
    public String selectedOutcome = "";
    public int sortIndex = 0;
    /**
     * Matches the first time option, which publishedInTime treats as no time limit.
     */
    public String selectedTime = "不限";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_interpretation);

        applyWindowStyle(findViewById(R.id.statusBarSpacer), false);

        categoryBar = findViewById(R.id.layout_category_bar);
        categoryLayout = findViewById(R.id.layout_category);
        outcomeLayout = findViewById(R.id.layout_outcome);
        timeLayout = findViewById(R.id.layout_time);
        sortLayout = findViewById(R.id.layout_sort);

        // Both the close button and the overlay use mode 2, so they do the same thing.
        setClickRunnable(findViewById(R.id.tv_reset), new FilterRunnable(this, 0));
        setClickRunnable(findViewById(R.id.tv_confirm), new FilterRunnable(this, 1));
        setClickRunnable(findViewById(R.id.layout_filter_close), new FilterRunnable(this, 2));
        setClickRunnable(findViewById(R.id.layout_overlay), new FilterRunnable(this, 2));
        setClickRunnable(findViewById(R.id.layout_filter_btn), new FilterRunnable(this, 3));
        setClickRunnable(findViewById(R.id.btn_back), new FilterRunnable(this, 4));

        SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeColors(getColor(R.color.primary));
        swipeRefresh.setOnRefreshListener(new FilterTarget(this, 3));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.listener = new FilterTarget(this, 4);

        // The scroll listener gets this activity and the layout manager, so it can follow the
        // list's position.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager, 1));

        // Built before any response arrives, so the page first shows the field defaults.
        buildCategoryTabs();
        buildFilterViews();

        FilterTarget outcomeLoadedCallback = new FilterTarget(this, 0);
        FilterTarget sortLoadedCallback = new FilterTarget(this, 1);
        FilterTarget timeLoadedCallback = new FilterTarget(this, 2);
        // The three dictionary calls each wrap their own FilterTarget in mode 3, while the
        // category call wraps the activity in mode 4.
        apiClient.loadTaxonomyCategories("case", new ResponseHandler(this, 4));
        apiClient.loadDict("case_result", new ResponseHandler(outcomeLoadedCallback, 3));
        apiClient.loadDict("case_sort", new ResponseHandler(sortLoadedCallback, 3));
        apiClient.loadDict("case_time", new ResponseHandler(timeLoadedCallback, 3));
        // The first load is a refresh, which resets the paging state and footer.
        loadArticles(true);
    }

    /**
     * Clears the bar and rebuilds it each time, so it must run again after categories or
     * selectedTab change.
     */
    public final void buildCategoryTabs() {
        categoryBar.removeAllViews();
        // Caps the bar at five tabs; e.g. with eight categories, indexes 0 to 4 get tabs and the
        // rest appear only as panel chips.
        int count = Math.min(5, categories.length);
        for (int i = 0; i < count; i++) {
            String label = categories[i];
            boolean isActive = (i == selectedTab);
            TextView tab = new TextView(this);
            tab.setText(label);
            tab.setTextSize(13);
            tab.setGravity(Gravity.CENTER);
            int hPad = dpToPx(14);
            tab.setPadding(hPad, 0, hPad, 0);
            tab.setBackgroundResource(isActive
                    ? R.drawable.bg_filter_surface_rounded
                    : R.drawable.bg_filter_chip_default);
            tab.setTextColor(getColor(isActive ? R.color.white : R.color.dark));
            tab.setTypeface(null, isActive ? Typeface.BOLD : Typeface.NORMAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(31));
            lp.setMarginEnd(dpToPx(4));
            tab.setLayoutParams(lp);
            // The tab's own index goes to the listener, matching how isActive compares i to
            // selectedTab.
            tab.setOnClickListener(new IndexClickListener(this, i, 0));
            categoryBar.addView(tab);

        }
    }

    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Active chips get white bold text and the selected background; others use the accent colour.
     */
    public final TextView createChip(String label, boolean active) {
        TextView chip = new TextView(this);
        chip.setText(label);
        chip.setTextSize(13);
        chip.setGravity(Gravity.CENTER);
        int hPad = dpToPx(14);
        chip.setPadding(hPad, 0, hPad, 0);
        chip.setBackgroundResource(active
                ? R.drawable.bg_filter_chip_selected
                : R.drawable.bg_filter_chip_unselected);
        chip.setTextColor(getColor(active ? R.color.white : R.color.accent));
        chip.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        // Flexbox params, so the chip must be added to a FlexboxLayout, as categoryLayout and
        // timeLayout are.
        ViewGroup.MarginLayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(33));
        lp.setMargins(0, 0, dpToPx(8), dpToPx(10));
        chip.setLayoutParams(lp);
        return chip;
    }


    /**
     * Slides the sheet right and fades the overlay, both over 240 ms.
     */
    public final void hideFilterPanel() {
        View panel = findViewById(R.id.layout_filter_panel);
        // Calling it while the panel is not visible does nothing, so a second close starts no new
        // animation.
        if (panel.getVisibility() != View.VISIBLE) return;
        View overlay = findViewById(R.id.layout_overlay);
        View sheet = findViewById(R.id.layout_panel);
        sheet.clearAnimation();
        overlay.clearAnimation();
        // Before first layout the width is 0, so 290 dp stands in as the slide distance.
        int distance = sheet.getWidth() > 0 ? sheet.getWidth() : dpToPx(290);
        sheet.animate().translationX(distance).setDuration(240).start();
        // The end action runs only when the fade finishes, and it gets the panel, sheet and
        // overlay.
        overlay.animate().alpha(0f).setDuration(240)
                .withEndAction(new DeferredStep(panel, sheet, overlay, 7))
                .start();
    }

    /**
     * A refresh resets the paging state and footer to state 0; a next-page load shows footer state
     * 1 instead.
     */
    public final void loadArticles(boolean refresh) {
        SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipeRefresh);
        // The flag is set here and cleared outside this method; until then every call returns
        // without a request.
        if (loading) return;
        loading = true;
        if (refresh) {
            offset = 0;
            lastUnreadPage = -1;
            reachedEnd = false;
            adapter.setFooterState(0);
        } else {
            adapter.setFooterState(1);
        }
        // Fixed page size of 10; e.g. with offset 20 this asks for the third page.
        String endpoint = "/articles?type=case&limit=10&offset=" + offset;
        DetailPageCallback callback = new DetailPageCallback(this, swipeRefresh, refresh, 2);
        apiClient.get(endpoint, callback);
    }

    /**
     * Keeps the articles that pass category, outcome and time, sorts them, and replaces the
     * adapter's list.
     */
    public final void applyFilters() {
        ArrayList<JSONObject> matched = new ArrayList<>();
        for (int i = 0; i < articles.length(); i++) {
            JSONObject article = articles.optJSONObject(i);
            if (article == null) continue;
            // "全部" turns the category filter off; any other value needs an exact match on the
            // article's category field.
            if (!"全部".equals(selectedCategory) && !selectedCategory.equals(article.optString("category"))) continue;
            String caseResult = ContentListAdapter.readOutcome(article);
            // The outcome comes from ContentListAdapter.readOutcome and must equal the selected
            // label exactly.
            if (!selectedOutcome.isEmpty() && !selectedOutcome.equals(caseResult)) continue;
            if (!publishedInTime(article.optString("publishedAt"))) continue;
            matched.add(article);
        }

        // Sort index 1 uses comparator mode 0 and index 2 uses mode 1; index 0 or any other value
        // uses mode 2.
        if (sortIndex == 1) {
            matched.sort(new ArticleComparator(this, 0));
        } else if (sortIndex == 2) {
            matched.sort(new ArticleComparator(this, 1));
        } else {
            matched.sort(new ArticleComparator(this, 2));
        }

        JSONArray sorted = new JSONArray();
        for (JSONObject item : matched) {
            sorted.put(item);
        }
        // The raw cast needs adapter.items to be an ArrayList, or it throws ClassCastException.
        ArrayList items = (ArrayList) adapter.items;
        items.clear();
        for (int i = 0; i < sorted.length(); i++) {
            JSONObject item = sorted.optJSONObject(i);
            if (item != null) {
                items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        // Run after the list changes, so the footer follows the current loading and end state.
        updateFooter();
    }

    /**
     * Whether a publish date falls in the chosen time range. The first time option, or one no longer
     * listed, takes any date; the range is read from the label, as the dictionary keeps only labels.
     */
    public final boolean publishedInTime(String publishedAt) {
        // indexOf gives -1 for an unlisted label and 0 for the first, and both accept every date.
        if (timeOptions.indexOf(selectedTime) <= 0) return true;
        if (selectedTime.contains("今年")) {
            return publishedAt.startsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        }
        // The "三" check comes before "月", so "近三月" gives 90, not 30; "近一月" gives 30 and "近一周"
        // gives 7.
        int days = selectedTime.contains("周") ? 7 : selectedTime.contains("三") ? 90 : selectedTime.contains("月") ? 30 : 365;
        try {
            Date published = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(publishedAt.substring(0, 10));
            // Integer division counts whole days, so a date 7 days and 20 hours old counts as 7
            // and passes a 7-day range.
            return (System.currentTimeMillis() - published.getTime()) / 86400000L <= days;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Loading past the first page comes before the end check, so a running next-page load keeps
     * footer state 1.
     */
    public final void updateFooter() {
        if (loading && offset > 0) {
            adapter.setFooterState(1);
        } else if (reachedEnd) {
            adapter.setFooterState(2);
        } else {
            adapter.setFooterState(0);
        }
    }

    /**
     * Rebuilds all four filter sections from the current lists and selections; it must run again
     * when either changes.
     */
    public final void buildFilterViews() {
        categoryLayout.removeAllViews();
        for (String category : categories) {
            View chip = createChip(category, category.equals(selectedCategory));
            chip.setOnClickListener(new FilterClickListener(this, category, 0));
            categoryLayout.addView(chip);
        }

        outcomeLayout.removeAllViews();
        for (String outcome : outcomes) {
            boolean selected = outcome.equals(selectedOutcome);

            TextView chip = new TextView(this);
            // The text prefix marks the state: "✓ " for the selected outcome, "● " for the others.
            chip.setText((selected ? "✓ " : "● ") + outcome);
            chip.setTextSize(13);
            chip.setGravity(Gravity.CENTER);
            int hPad = dpToPx(14);
            chip.setPadding(hPad, 0, hPad, 0);
            chip.setBackgroundResource(selected
                    ? R.drawable.bg_filter_chip_active
                    : R.drawable.bg_filter_chip_unselected);

            // Keyword order matters: "驳回" gives danger_dark, "原告胜诉" gives success, and "撤诉"
            // matches none and gives primary.
            int textColor;
            if (selected) {
                textColor = getColor(R.color.white);
            } else if (outcome.contains("败诉") || outcome.contains("驳回")) {
                textColor = getColor(R.color.danger_dark);
            } else if (outcome.contains("赔偿")) {
                textColor = getColor(R.color.warning);
            } else if (outcome.contains("缓刑") || outcome.contains("胜诉") || outcome.contains("调解")) {
                textColor = getColor(R.color.success);
            } else {
                textColor = getColor(R.color.primary);
            }
            chip.setTextColor(textColor);
            chip.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);

            ViewGroup.MarginLayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(33));
            lp.setMargins(0, 0, dpToPx(8), dpToPx(10));
            chip.setLayoutParams(lp);


            chip.setOnClickListener(new FilterClickListener(this, outcome, 1));
            outcomeLayout.addView(chip);
        }

        sortLayout.removeAllViews();
        for (int i = 0; i < sortOptions.size(); i++) {
            ViewGroup container = sortLayout;
            String label = sortOptions.get(i);
            boolean selected = (i == sortIndex);
            LinearLayout sortRow = new LinearLayout(this);
            sortRow.setGravity(Gravity.CENTER_VERTICAL);
            sortRow.setOrientation(LinearLayout.HORIZONTAL);
            sortRow.setPadding(0, dpToPx(12), 0, dpToPx(12));

            android.widget.ImageView iconView = new android.widget.ImageView(this);
            int iconRes;
            // Each row's icon is picked by its position, not its label, so reordering sortOptions
            // changes which icon each label gets.
            if (i == 1) {
                iconRes = R.drawable.ic_arrow_up_circle;
            } else if (i == 2) {
                iconRes = R.drawable.ic_arrow_up;
            } else {
                iconRes = R.drawable.ic_arrow_down_circle;
            }
            iconView.setImageResource(iconRes);
            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(dpToPx(16), dpToPx(16));
            iconLp.setMarginEnd(dpToPx(10));
            sortRow.addView(iconView, iconLp);


            TextView labelView = new TextView(this);
            labelView.setText(label);
            labelView.setTextColor(getColor(R.color.text_primary));
            labelView.setTextSize(14);
            labelView.setTypeface(null, Typeface.NORMAL);
            LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            sortRow.addView(labelView, textLp);

            android.widget.ImageView checkView = new android.widget.ImageView(this);
            // Only the row whose index equals sortIndex shows the check icon.
            checkView.setImageResource(selected ? R.drawable.ic_check_circle : R.drawable.ic_outline_circle);
            LinearLayout.LayoutParams checkLp = new LinearLayout.LayoutParams(dpToPx(18), dpToPx(18));
            sortRow.addView(checkView, checkLp);

            sortRow.setOnClickListener(new IndexClickListener(this, i, 1));
            container.addView(sortRow);
        }

        timeLayout.removeAllViews();
        // Time chips use the shared chip style; a label equal to selectedTime starts selected.
        for (String timeStr : timeOptions) {
            boolean selected = timeStr.equals(selectedTime);
            View chip = createChip(timeStr, selected);
            chip.setOnClickListener(new FilterClickListener(this, timeStr, 2));
            timeLayout.addView(chip);
        }
    }
}
