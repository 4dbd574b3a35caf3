/*
 * Turns a JSON reply into screen updates for one of two screens: kind 1 renders a single record on
 * a FeatureActivity, and any other kind appends a page of items to CaseInterpretationActivity's
 * article list and works out whether paging is over. The constructor used must match the kind,
 * because onObject and onError cast the untyped screen and value fields according to kind.
 */
package androidx.activity;

import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ActivityClickListener;
import app.widget.ImageLoader;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.base.FeatureActivity;
import com.fenlarex.legal.ui.casestudy.CaseInterpretationActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response handler chosen by kind: 1 shows one record on a FeatureActivity detail page, 2 adds a
 * page of cases to CaseInterpretationActivity.
 */
public final class DetailPageCallback implements JsonObjectCallback {
    /**
     * 1 takes the FeatureActivity branch; any other value casts screen and value to
     * CaseInterpretationActivity and SwipeRefreshLayout.
     */
    public final int kind;
    /** The screen that asked. */
    public final Object screen;
    /** Kind 1: the key the record is wrapped in ("" when it is at top level); kind 2: the refresh layout. */
    public final Object value;
    /** Kind 1: a back button is added under the record; kind 2: the page replaces the list. */
    public final boolean flag;

    public DetailPageCallback(FeatureActivity activity, String key, boolean withBackButton, int kind) {
        this.kind = kind;
        this.screen = activity;
        this.value = key;
        this.flag = withBackButton;
    }

    public DetailPageCallback(CaseInterpretationActivity activity, SwipeRefreshLayout swipeRefresh, boolean refresh, int kind) {
        this.kind = kind;
        this.screen = activity;
        this.value = swipeRefresh;
        this.flag = refresh;
    }

    @Override
    public final void onObject(JSONObject response) {
        switch (kind) {
            case 1: {
                FeatureActivity activity = (FeatureActivity) screen;
                String key = (String) value;
                // An empty key uses the whole response; otherwise a missing key, or one that is
                // not an object, gives null and leads to the empty state.
                JSONObject detail = key.isEmpty() ? response : response.optJSONObject(key);
                if (detail == null) {
                    FeatureActivity.showEmptyState(activity);
                    return;
                }
                FeatureActivity.showDetail(activity, detail);
                if (flag) {
                    View backBtn = ImageLoader.createPrimaryButton(activity, "返回");
                    // The button's click is handed to ActivityClickListener with kind 5 and this
                    // callback.
                    backBtn.setOnClickListener(new ActivityClickListener(this, 5));
                    activity.contentLayout.addView(backBtn);
                }
                return;
            }
            default: {
                CaseInterpretationActivity activity = (CaseInterpretationActivity) screen;
                // Loading is cleared and the spinner stopped on both success and error, before the
                // page is read.
                activity.loading = false;
                ((SwipeRefreshLayout) value).setRefreshing(false);
                if (flag) {
                    // A refresh starts a fresh array, so the page replaces the earlier items;
                    // otherwise items are appended to the existing list.
                    activity.articles = new JSONArray();
                }
                JSONArray items = response.optJSONArray("items");
                // A missing items array counts as an empty page, which ends the list below.
                int count = items == null ? 0 : items.length();
                for (int i = 0; i < count; i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item != null) {
                        activity.articles.put(item);
                    }
                }
                // Offset advances by the raw item count, including any entries skipped above
                // because they were not objects.
                activity.offset += count;
                // A total of 0 or an absent total means the total is unknown. hasMore defaults to
                // true, so only an explicit false ends the list. For example, offset 20 plus a
                // page of 10 with total 30 gives offset 30, which is at least 30, so the list
                // ends.
                int total = response.optInt("total", 0);
                // An empty page ends the list, as does reaching a known total.
                activity.reachedEnd = count == 0 || !response.optBoolean("hasMore", true)
                        || total > 0 && activity.offset >= total;
                // applyFilters runs only after articles, offset and reachedEnd are set, so it sees
                // the new page and the end state.
                activity.applyFilters();
            }
        }
    }

    @Override
    public final void onError(String message) {
        switch (kind) {
            case 1:
                ((FeatureActivity) screen).showStatus(message, true);
                return;
            default: {
                CaseInterpretationActivity activity = (CaseInterpretationActivity) screen;
                activity.loading = false;
                ((SwipeRefreshLayout) value).setRefreshing(false);
                // On error the footer is refreshed instead of applyFilters, since the list itself
                // is unchanged; the message also shows as a toast.
                activity.updateFooter();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
