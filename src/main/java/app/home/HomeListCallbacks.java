/*
 * A tapped item's JSON picks which detail activity the shared ListPagingController starts, and a
 * downward scroll nearing the content's end asks it for the next feed page.
 */
package app.home;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.history.ItemOpenCallback;

import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

import org.json.JSONObject;

/**
 * Opens the detail page of a tapped item and loads the next page when scrolled near the bottom.
 */
public final class HomeListCallbacks implements ItemOpenCallback, NestedScrollView.OnScrollChangeListener {
    public final ListPagingController fragment;

    public HomeListCallbacks(ListPagingController fragment) { this.fragment = fragment; }

    @Override
    public final void onItemOpen(JSONObject item) {
        ListPagingController fragment = this.fragment;
        // "kind" wins over "format"; with neither key, the item opens as an article.
        String fmt = item.optString("kind", item.optString("format", "article"));
        long id = item.optLong("id", 0L);
        // A missing or non-positive id opens nothing.
        if (id > 0L) {
            if ("video".equals(fmt)) {
                fragment.startActivity(VideoDetailActivity.createIntent(fragment.requireContext(), id));
            } else {
                fragment.startActivity(ArticleDetailActivity.createIntent(fragment.requireContext(), id));
            }
        }
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ListPagingController fragment = this.fragment;
        // Only downward scrolling can load.
        if (scrollY <= oldScrollY) return;
        if (v == null) return;
        View child = v.getChildAt(0);
        if (child == null) return;

        // For a 3000 px child in an 1800 px view scrolled to 1000, diff is 200, so the page loads.
        int diff = child.getMeasuredHeight() - (v.getHeight() + v.getScrollY());
        if (diff <= 200) {
            fragment.loadFeed(false);
        }
    }

}
