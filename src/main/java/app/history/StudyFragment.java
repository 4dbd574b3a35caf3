/*
 * Drives the study tab. It shows a horizontal tag row, a two-column feed of study items, and a
 * slide-in filter panel for kind, category and sort order. onCreateView builds the views, wires
 * the listener classes with their action codes and starts the category and first-page requests.
 * Filter state, keyword and paging fields are shared with those listener classes, which change
 * them and call back into bindFilters, hideFilterPanel and loadData. App bar scrolling feeds
 * updateHeaderAlpha, which fades the header and switches status bar icon contrast. Methods that
 * touch views return early once binding is null after onDestroyView.
 */
package app.history;

import app.callback.FilterState;
import app.callback.NavigationClickListener;
import app.callback.ResponseDispatcher;
import app.callback.ScrollListener;
import app.callback.TaggedDispatcher;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.databinding.ActivityMainBinding;
import com.fenlarex.legal.databinding.FragmentStudyBinding;
import com.fenlarex.legal.network.ApiClient;
import com.google.android.flexbox.FlexboxLayout;

import common.ViewFinder;
import app.sort.ItemComparator;

import app.files.ColorResolver;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudyFragment extends Fragment {
    /**
     * Null before onCreateView and after onDestroyView; view-touching methods check it first.
     */
    public FragmentStudyBinding binding;
    public final ApiClient apiClient = new ApiClient();
    public final FilterState filterState = new FilterState(2);
    public final TagAdapter tagAdapter = new TagAdapter();
    /**
     * Category names from the server. While it is empty, bindFilters shows a built-in list.
     */
    public final ArrayList categories = new ArrayList();
    public final WatchHistoryAdapter articleAdapter = new WatchHistoryAdapter();
    /**
     * When non-empty, this overrides the selected category as the tab requested by loadData.
     */
    public String keyword = "";
    /**
     * Raw items collected for the current query. applyFilter derives the adapter's list from them.
     */
    public JSONArray items = new JSONArray();
    /**
     * Paging state for loadData. finished stops non-reset loads, and loading blocks overlapping
     * requests.
     */
    public int page;
    public int offset;
    public boolean loading;
    public boolean finished;
    public View headerView;
    /**
     * Last applied colors and status bar mode. The sentinels differ from any value
     * updateHeaderAlpha computes at fraction 0, so the first call always applies everything.
     */
    public int titleColor = Integer.MIN_VALUE;
    public int barColor = Integer.MIN_VALUE;
    public int textColor;
    public int overlayColor;
    public int statusBarDark = -1;

    public StudyFragment() {
        filterState.kind = "";
        filterState.category = "";
        filterState.sort = "recommend";
    }

    /**
     * Interpolates each ARGB channel linearly and truncates it. At fraction 0.5 from white to
     * black, each color channel is 255*0.5 = 127.5, giving 127. Fraction 0 returns startColor and
     * 1 returns endColor.
     */
    public static int blendColor(float fraction, int startColor, int endColor) {
        float inverse = 1f - fraction;
        int alpha = (int) (Color.alpha(startColor) * inverse + Color.alpha(endColor) * fraction);
        int red = (int) (Color.red(startColor) * inverse + Color.red(endColor) * fraction);
        int green = (int) (Color.green(startColor) * inverse + Color.green(endColor) * fraction);
        int blue = (int) (Color.blue(startColor) * inverse + Color.blue(endColor) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Adds one selectable chip to a flex row. It is styled bold on the selected background when
     * its value equals the current selection. Its click goes to the given handler together with
     * the chip's value.
     */
    public final void addTagView(
          com.google.android.flexbox.FlexboxLayout layout,
          String label,
          String value,
          String selectedValue,
          ItemOpenHandler listener) {
        TextView chip = new TextView(requireContext());
        // A null selection counts as "", so the "全部" chip, whose value is "", shows as selected.
        String current = selectedValue == null ? "" : selectedValue;
        boolean active = value.equals(current);
        chip.setText(label);
        chip.setTextSize(13);
        chip.setGravity(Gravity.CENTER);
        chip.setPadding(dp(14), 0, dp(14), 0);
        chip.setBackgroundResource(active ? R.drawable.shape_chip_kind_selected
              : R.drawable.shape_chip_kind);
        chip.setTextColor(ColorResolver.getColor(requireContext(),
              active ? R.color.white : R.color.text_primary));
        chip.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(33));
        params.setMargins(0, 0, dp(8), dp(10));
        chip.setLayoutParams(params);
        chip.setOnClickListener(new NavigationClickListener(7, listener, value));
        layout.addView(chip);
    }

    /**
     * Rebuilds the adapter's list from items: it keeps entries whose kind matches filterState.kind
     * (any kind when empty), then sorts for "hot" or "latest". Any other sort keeps the order in
     * items.
     */
    public final void applyFilter() {
        if (binding == null) {
            return;
        }
        ArrayList filtered = new ArrayList();
        for (int i = 0; i < items.length(); i++) {
            org.json.JSONObject item = items.optJSONObject(i);
            if (item != null) {
                // Uses the same kind fallback as ItemOpenHandler, so an item without "kind" or
                // "format" counts as an article.
                String itemKind = item.optString("kind", item.optString("format", "article"));
                String activeKind = (String) filterState.kind;
                if (activeKind == null || activeKind.isEmpty() || activeKind.equals(itemKind)) {
                    filtered.add(item);
                }
            }
        }
        if ("hot".equals(filterState.sort)) {
            filtered.sort(new ItemComparator(1));
        } else if ("latest".equals(filterState.sort)) {
            filtered.sort(new ItemComparator(2));
        }
        JSONArray result = new JSONArray();
        for (org.json.JSONObject item : (ArrayList<JSONObject>) filtered) {
            result.put(item);
        }
        articleAdapter.items = result;
        articleAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds all three filter sections from scratch: kind chips, category chips and sort rows.
     * Each one reflects the current filterState, so it is called again after any change to that
     * state.
     */
    public final void bindFilters() {
        if (binding == null) {
            return;
        }
        binding.filterLayout.removeAllViews();
        FlexboxLayout filterLayout = binding.filterLayout;
        String selectedKind = (String) filterState.kind;
        addTagView(filterLayout, "全部", "", selectedKind, new ItemOpenHandler(this, 1));
        addTagView(binding.filterLayout, "图文", "article", (String) filterState.kind,
              new ItemOpenHandler(this, 2));
        addTagView(binding.filterLayout, "视频", "video", (String) filterState.kind,
              new ItemOpenHandler(this, 3));
        binding.chipsLayout.removeAllViews();
        addTagView(binding.chipsLayout, "全部", "", (String) filterState.category,
              new ItemOpenHandler(this, 4));
        // Built-in categories until the server list has arrived
        ArrayList names = categories.isEmpty() ? new ArrayList(
              java.util.Arrays.asList("宪法", "民法典", "刑法", "行政法", "劳动法", "婚姻家庭", "消费维权"))
              : categories;
        Iterator names_iter = names.iterator();
        while (names_iter.hasNext()) {
            String name = (String) names_iter.next();
            addTagView(binding.chipsLayout, name, name, (String) filterState.category,
                  new ItemOpenHandler(this, 5));
        }
        binding.contentLayout.removeAllViews();
        binding.contentLayout.addView(
              createSortItem(R.drawable.svg_sort_recommend, "推荐", "recommend"));
        binding.contentLayout.addView(
              createSortItem(R.drawable.svg_sort_hot, "最热门", "hot"));
        binding.contentLayout.addView(
              createSortItem(R.drawable.svg_sort_latest, "最新发布", "latest"));
    }

    /**
     * Converts dp to pixels and rounds. At density 2.75, dp(14) is 38.5, which rounds to 39.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Slides the filter panel out to the right and fades the divider over 240ms.
     * StudyDelayedAction(0) then hides the frame and resets translation, so the next show starts
     * clean. If the panel is not showing, nothing happens.
     */
    public final void hideFilterPanel() {
        if (binding == null) {
            return;
        }
        if (binding.emptyFrame.getVisibility() != View.VISIBLE) {
            return;
        }
        binding.sectionLayout.clearAnimation();
        binding.dividerView.clearAnimation();
        int width = binding.sectionLayout.getWidth() > 0 ? binding.sectionLayout.getWidth()
              : dp(290);
        binding.sectionLayout.animate()
              .translationX((float) width)
              .setDuration(240)
              .start();
        binding.dividerView.animate()
              .alpha(0f)
              .setDuration(240)
              .withEndAction(new StudyDelayedAction(this, 0))
              .start();
    }

    /**
     * Requests a page of the feed. A reset clears paging and items first. Without reset, the call
     * does nothing once finished is set. Any call returns early while a request is in flight. The
     * response goes to ResponseDispatcher with the reset flag.
     */
    public final void loadData(boolean reset) {
        if (loading || !reset && finished) {
            return;
        }
        if (reset) {
            page = 0;
            offset = 0;
            finished = false;
            items = new JSONArray();
        }
        loading = true;
        updateLoadingState(true, false);
        // Priority: keyword, then category, then "".
        String tab = keyword != null && !keyword.isEmpty() ? keyword
              : filterState.category != null ? (String) filterState.category : "";
        apiClient.loadStudyFeed(tab, page, new ResponseDispatcher(3, this, reset));
    }

    /**
     * Shows or hides the host activity's bottom bar. It does nothing when the host is not
     * MainActivity or that activity has no binding.
     */
    public final void setBottomNavVisible(boolean visible) {
        android.app.Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            ActivityMainBinding mainBinding = ((MainActivity) activity).binding;
            if (mainBinding != null) {
                mainBinding.bottomBar.rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Builds one sort row: icon, a label that takes the remaining width, and a check mark that is
     * on when sortKey equals filterState.sort. Clicking passes the key to NavigationClickListener
     * with code 8.
     */
    public final LinearLayout createSortItem(int iconRes, String label, String sortKey) {
        boolean active = sortKey.equals(filterState.sort);
        LinearLayout item = new LinearLayout(requireContext());
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setPadding(0, dp(12), 0, dp(12));
        ImageView icon = new ImageView(requireContext());
        icon.setImageResource(iconRes);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(dp(16), dp(16));
        iconLp.setMarginEnd(dp(10));
        item.addView(icon, iconLp);
        TextView text = new TextView(requireContext());
        text.setText(label);
        text.setTextColor(ColorResolver.getColor(requireContext(), R.color.black_333));
        text.setTextSize(14);
        item.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView check = new ImageView(requireContext());
        check.setImageResource(
              active ? R.drawable.svg_sort_selected_on : R.drawable.svg_sort_selected_off);
        item.addView(check, new LinearLayout.LayoutParams(dp(18), dp(18)));
        item.setOnClickListener(new NavigationClickListener(8, this, sortKey));
        return item;
    }

    /**
     * fraction 0 means the app bar is fully expanded and 1 fully collapsed. The header fades out
     * as fraction rises. Title text and icon tint go from overlayColor (white) to textColor. The
     * bar background goes from transparent white to opaque white. The caches skip redundant view
     * and window updates.
     */
    public final void updateHeaderAlpha(float fraction) {
        if (headerView != null) {
            headerView.setAlpha(1f - fraction);
        }
        int newTitleColor = blendColor(fraction, overlayColor, textColor);
        if (newTitleColor != titleColor) {
            titleColor = newTitleColor;
            binding.footerText.setTextColor(newTitleColor);
            ColorStateList tint = ColorStateList.valueOf(newTitleColor);
            ImageViewCompat.setImageTintList(binding.coverImage, tint);
            ImageViewCompat.setImageTintList(binding.iconImage, tint);
        }
        // Masking off the alpha gives the same color fully transparent, so the bar fades in
        // without shifting hue.
        int newBarColor = blendColor(fraction, overlayColor & 0x00FFFFFF, overlayColor);
        if (newBarColor != barColor) {
            barColor = newBarColor;
            binding.actionLayout.setBackgroundColor(newBarColor);
        }
        // Dark status bar icons from the halfway point, when the bar is mostly white. Below that,
        // light icons over the header.
        int dark = fraction >= 0.5f ? 1 : 0;
        if (dark != statusBarDark) {
            statusBarDark = dark;
            android.app.Activity activity = requireActivity();
            boolean useDark = dark == 1;
            Window window = activity.getWindow();
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(useDark);
        }
    }

    /**
     * Picks the footer state: 1 while a load starts, 2 for a failure when items are already shown,
     * and 0 otherwise, which includes a failure with an empty list.
     */
    public final void updateLoadingState(boolean initialLoad, boolean failed) {
        WatchHistoryAdapter adapter = articleAdapter;
        if (initialLoad) {
            adapter.setFooterState(1);
        } else if (failed && adapter.items.length() > 0) {
            adapter.setFooterState(2);
        } else {
            adapter.setFooterState(0);
        }
    }

    @Override
    public final android.view.View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStudyBinding.inflate(inflater, container, false);
        // The colors must be set before the posted StudyDelayedAction(1) calls updateHeaderAlpha;
        // overlayColor -1 is opaque white.
        textColor = ColorResolver.getColor(requireContext(), R.color.text_primary);
        overlayColor = -1;
        headerView = binding.rootFrame.findViewById(R.id.layoutHeader);
        Activity hostActivity = requireActivity();
        LinearLayout headerBar = binding.actionLayout;
        Window window = hostActivity.getWindow();
        // Draws edge to edge under a transparent status bar. The header bar is padded by the
        // status bar height so its content stays clear.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        ViewFinder.padForStatusBar(headerBar);
        // Horizontal, non-reversed tag row.
        binding.listView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        binding.listView.setAdapter(tagAdapter);
        tagAdapter.listener = new ItemOpenHandler(this, 0);
        // Two columns
        StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.commentList.setLayoutManager(staggeredLayoutManager);
        binding.commentList.setNestedScrollingEnabled(true);
        binding.commentList.setItemAnimator(null);
        binding.commentList.setAdapter(articleAdapter);
        int spacing = getResources().getDimensionPixelSize(R.dimen.list_section_padding_horizontal);
        // Clears earlier decorations so re-creating the view does not stack the spacing.
        while (binding.commentList.getItemDecorationCount() > 0) {
            binding.commentList.removeItemDecorationAt(0);
        }
        binding.commentList.addItemDecoration(new GridSpacingDecoration(spacing, 0));
        binding.commentList.addOnScrollListener(new ScrollListener(this, 1));
        articleAdapter.listener = new ItemOpenHandler(this, 6);
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        // Posting defers the initial header styling until the app bar has been attached and laid
        // out.
        binding.appBar.post(new StudyDelayedAction(this, 1));
        View caseTile = binding.rootFrame.findViewById(R.id.layoutCase);
        View quizTile = binding.rootFrame.findViewById(R.id.layoutExam);
        caseTile.setOnClickListener(new StudyClickListener(this, 8));
        quizTile.setOnClickListener(new StudyClickListener(this, 9));
        binding.footerLayout.setOnClickListener(new StudyClickListener(this, 0));
        binding.topFrame.setOnClickListener(new StudyClickListener(this, 1));
        binding.bottomFrame.setOnClickListener(new StudyClickListener(this, 2));
        binding.dividerView.setOnClickListener(new StudyClickListener(this, 3));
        binding.sectionText.setOnClickListener(new StudyClickListener(this, 4));
        binding.titleText.setOnClickListener(new StudyClickListener(this, 5));
        binding.coverImage.setOnClickListener(new StudyClickListener(this, 6));
        binding.iconImage.setOnClickListener(new StudyClickListener(this, 7));
        // The chips are drawn with defaults before the categories request returns. That result is
        // handled by TaggedDispatcher, and the first page load follows.
        bindFilters();
        apiClient.loadCategories(new TaggedDispatcher(this, 8));
        loadData(true);
        return binding.rootFrame;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The filter panel may have hidden the bottom bar, so it is restored before the binding is
        // dropped.
        setBottomNavVisible(true);
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (binding != null) {
            // Refreshes progress shown on cards, which may have changed in a detail screen opened
            // from this list.
            articleAdapter.refreshProgress();
        }
    }
}
