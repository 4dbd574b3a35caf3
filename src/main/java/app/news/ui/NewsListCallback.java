/*
 * Applies JSON replies for the news list screen to NewsActivity, with the reply shape picked by an
 * integer code fixed at construction. Code 0 carries the category list and rebuilds the category
 * tabs. Any other code carries a page of articles, which is merged into the activity's articles
 * array without repeating ids. The paging counters, the end-of-list flag, filtering and the view
 * state are then updated. When a page request fails, the loading state is cleared and the empty
 * view appears if the adapter holds no items.
 */
package app.news.ui;

import android.view.View;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.news.NewsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewsListCallback implements JsonObjectCallback {
    public final int type;
    public final NewsActivity activity;

    private final void ignore(String error) {
    }

    public NewsListCallback(NewsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onObject(JSONObject object) {
        NewsActivity activity;
        switch (this.type) {
            case 0:
                JSONArray categoriesArr = object.optJSONArray("items");

                ArrayList<String> categories = new ArrayList<>();
                // This fixed label always sits at index 0, so a selectedCategory of 0 stays valid
                // whatever the server returns.
                categories.add("全部");

                if (categoriesArr != null) {
                    for (int i = 0; i < categoriesArr.length(); i++) {
                        JSONObject cat = categoriesArr.optJSONObject(i);

                        if (cat != null) {
                            String name = cat.optString("name");
                            // Empty names and repeated names are dropped, so each tab label is
                            // unique.
                            if (!name.isEmpty() && !categories.contains(name)) {
                                categories.add(name);
                            }
                        }
                    }
                }

                activity = this.activity;
                activity.categories = categories.toArray(new String[0]);
                // Resets a selection that no longer fits the new list. For example, index 5 falls
                // back to 0 when only three categories exist.
                if (activity.selectedCategory >= activity.categories.length) {
                    activity.selectedCategory = 0;
                }

                activity = this.activity;
                // Tabs are rebuilt, and filtering rerun, only after the categories and the
                // selection index are updated.
                activity.buildCategoryTabs();
                activity.filterByCategory();
                return;
            default:
                activity = this.activity;
                // Clears the loading flag and stops the pull-to-refresh spinner before the page is
                // merged.
                activity.loading = false;
                activity.refreshLayout.setRefreshing(false);
                JSONArray items = object.optJSONArray("items");
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            long itemId = item.optLong("id");
                            boolean duplicate = false;
                            // An item whose id is already in the array is skipped. Items without
                            // an id read as 0, so only the first such item is kept.
                            for (int j = 0; j < activity.articles.length(); j++) {
                                if (activity.articles.optJSONObject(j) != null
                                        && activity.articles.optJSONObject(j).optLong("id") == itemId) {
                                    duplicate = true;
                                    break;
                                }
                            }
                            if (!duplicate) {
                                activity.articles.put(item);
                            }
                        }
                    }
                }

                // loadedCount takes the server total when one is given and otherwise keeps its
                // previous value.
                activity.loadedCount = object.optInt("total", activity.loadedCount);
                // The offset grows by the raw page size, duplicates included, so it follows the
                // server's position rather than the array length.
                activity.offset = activity.offset + (items == null ? 0 : items.length());
                boolean noResult = items == null || items.length() == 0;
                // The end is reached on an empty page, or once the offset reaches a positive
                // total. For example, total 45 with pages of 20 ends after the third page, at
                // offset 60. A total of 0 never ends the list by itself.
                activity.endReached = noResult || activity.loadedCount > 0 && activity.offset >= activity.loadedCount;
                activity.filterByCategory();
                activity.updateViewState();
                return;
        }
    }

    @Override
    public final void onError(String message) {
        switch (this.type) {
            case 0:
                // A failed category load changes nothing, so the existing tabs stay.
                break;
            default:
                NewsActivity activity = this.activity;
                activity.loading = false;
                activity.refreshLayout.setRefreshing(false);
                activity.updateViewState();

                // The empty view appears only when the adapter holds no items, so a failed
                // next-page request leaves the loaded list visible.
                int itemCount = ((ArrayList) activity.adapter.items).size();
                activity.emptyView.setVisibility(itemCount == 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
