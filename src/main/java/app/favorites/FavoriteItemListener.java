/*
 * Routes the favourites screen's row events and two kinds of network reply, with the listener's
 * kind fixed at construction. A row tap picks a detail screen from the item's type and id. A
 * removal drops the row on screen at once, then sends the server request with a new kind-2
 * listener whose error handler shows the message and reloads the favourites. A kind-1 listener
 * turns the dictionary reply into new tab keys and titles on the activity, then rebuilds and
 * reloads the screen. Kind-0 listeners ignore both replies, and kind 2 ignores a successful reply.
 */
package app.favorites;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.casestudy.CaseDetailActivity;
import com.fenlarex.legal.ui.favorite.FavoritesActivity;
import com.fenlarex.legal.ui.law.LawDetailActivity;
import com.fenlarex.legal.ui.news.NewsDetailActivity;
import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The favourites screen's callbacks. Kind 0 handles the list rows (open, remove); kind 1 is the
 * favorite_tab dictionary, which names the tabs; kind 2 is the reply to a removal.
 */
public final class FavoriteItemListener implements JsonObjectCallback {
    public final FavoritesActivity activity;
    public final int kind;

    public FavoriteItemListener(FavoritesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Opens the favourite's own screen. */
    public final void onItemClick(JSONObject item) {
        // The item's own targetType wins; the adapter's targetType only covers rows that have no
        // such field.
        String type = item.optString("targetType", activity.adapter.targetType);
        // targetId first, then id; optLong gives 0 when neither field is present.
        long id = item.optLong("targetId", item.optLong("id"));
        Intent intent;
        switch (type) {
            case "law":
            case "law_article":
                // A law row opens the whole document when documentId is present, and otherwise the
                // target id itself.
                intent = LawDetailActivity.createIntent(activity, item.optLong("documentId", id));
                break;
            case "course":
                // Either field equal to "video" opens the video screen; anything else, including
                // both fields missing, opens the article screen.
                boolean video = "video".equals(item.optString("displayType")) || "video".equals(item.optString("format"));
                intent = video ? VideoDetailActivity.createIntent(activity, id) : ArticleDetailActivity.createIntent(activity, id);
                break;
            case "case":
                intent = CaseDetailActivity.newIntent(activity, id);
                break;
            default:
                // Any type not listed above opens as news.
                intent = NewsDetailActivity.newIntent(activity, id);
                break;
        }
        activity.startActivity(intent);
    }

    /** Takes the favourite off the list and off the server. */
    public final void onItemRemove(JSONObject item) {
        FavoritesAdapter adapter = activity.adapter;
        // The row leaves the list before the server answers, so the screen updates without
        // waiting; a failed removal is covered by the kind-2 error handler.
        adapter.items.remove(item);
        adapter.notifyDataSetChanged();
        // The empty view follows the local list at once, so removing the last row shows it
        // immediately.
        activity.emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        activity.apiClient.removeFavorite(item.optString("targetType", adapter.targetType),
                item.optLong("targetId", item.optLong("id")), new FavoriteItemListener(activity, 2));
    }

    @Override
    public final void onObject(JSONObject response) {
        // Only the dictionary listener parses replies; a successful removal needs no further work.
        if (kind != 1) return;
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        JSONArray items = response.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject entry = items.optJSONObject(i);
            if (entry == null) continue;
            String code = entry.optString("code");
            String label = entry.optString("label");
            // Entries without a code, or repeating an earlier code, are skipped so keys stay
            // unique: codes a, a, b give two tabs, a and b.
            if (code.isEmpty() || keys.contains(code)) continue;
            keys.add(code);
            titles.add(label.isEmpty() ? code : label);
        }
        // An empty dictionary keeps the built-in tabs.
        if (keys.isEmpty()) return;
        activity.tabKeys = keys;
        activity.tabTitles = titles;
        // An index past the end of the new list would point at no tab, so it falls back to the
        // first.
        if (activity.selectedTab >= keys.size()) activity.selectedTab = 0;
        // The tabs are rebuilt from the new keys before the selected tab is loaded and the
        // favourites reloaded.
        activity.buildTabs();
        activity.loadTab();
        activity.loadFavorites(true);
    }

    @Override
    public final void onError(String message) {
        // Only a failed removal is reported; the reload brings back the row that was already taken
        // off the screen.
        if (kind == 2) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            activity.loadFavorites(true);
        }
    }
}
