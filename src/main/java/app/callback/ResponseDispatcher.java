/*
 * Applies network responses to many list and detail screens, choosing the screen by a type code
 * given at construction. The networking layer calls onObject or onArray on success and onError on
 * failure. Each branch casts the stored target to its screen class and writes straight into that
 * screen's fields and adapter: items, offset or page counters, end-of-list flags, footer state,
 * empty view and spinners. Most branches clear the screen's loading flag. The per-request boolean
 * decides between replacing and appending rows, or which state to restore when a request fails.
 */
package app.callback;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.article.ui.CommentAdapter;
import app.legal.ui.BaseActivity;
import app.content.adapter.ContentListAdapter;
import common.ViewFinder;
import app.favorites.FavoritesAdapter;
import app.history.StudyFragment;
import app.history.WatchHistoryAdapter;
import app.home.ListPagingController;
import app.home.NotificationAdapter;
import app.ui.UpdateManager;
import app.util.TextHelper;

import com.fenlarex.legal.network.JsonArrayCallback;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.casestudy.CaseDetailActivity;
import com.fenlarex.legal.ui.consult.ConsultHomeActivity;
import com.fenlarex.legal.ui.favorite.FavoritesActivity;
import com.fenlarex.legal.ui.law.LawDetailActivity;
import com.fenlarex.legal.ui.mall.MallActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;
import com.fenlarex.legal.ui.message.MessagesActivity;
import com.fenlarex.legal.ui.news.NewsDetailActivity;
import com.fenlarex.legal.ui.profile.PointTransactionsActivity;
import com.fenlarex.legal.ui.search.SearchResultActivity;
import com.fenlarex.legal.ui.study.detail.CommentThreadActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One callback object serves many screens: emptyView selects which target type statusView holds
 * and which branch of onObject, onArray and onError runs, and countView is a per-request flag
 * whose meaning depends on that branch (refresh versus append for lists, the prior favorite state
 * for favorite toggles, or whether the user asked for the update check).
 */
public final class ResponseDispatcher implements JsonObjectCallback, JsonArrayCallback {

    /**
     * Codes handled are 0, 1, 4, 6, 7, 8, 9, 11, 12, 13 and 14 in onObject, and 3 in onArray.
     * onError handles 0, 1, 3, 4 and 6 to 14. A code with no case falls to the method's default:
     * onObject does nothing, onArray treats the target as a ListPagingController, and onError
     * treats it as a NewsDetailActivity.
     */
    public int emptyView;
    /**
     * Every branch casts this to one concrete screen class, so a type code paired with the wrong
     * target fails with a ClassCastException at the cast.
     */
    public final Object statusView;
    public boolean countView;

    /**
     * Used where the request needs the flag, such as a list refresh, the favorite state before a
     * toggle, or a user-started update check.
     */
    public ResponseDispatcher(int type, Object target, boolean flag) {
        this.emptyView = type;
        this.statusView = target;
        this.countView = flag;
    }

    /**
     * The flag is not assigned here and keeps the boolean default false, so list branches treat
     * such a request as an append.
     */
    public ResponseDispatcher(Object target, int type) {
        this.emptyView = type;
        this.statusView = target;
    }

    private final void ignoreObject(JSONObject object) {
    }

    private final void ignoreResponse(JSONObject object) {
    }

    /**
     * Returns the flag exactly as stored. For the list branches true means the response replaces
     * the rows rather than appending to them.
     */
    public final boolean getRefresh() {
        return this.countView;
    }

    @Override // com.fenlarex.legal.network.JsonObjectCallback
    public final void onObject(JSONObject response) {
        Object target = this.statusView;
        switch (this.emptyView) {
            // Point-transaction list. Keeps only the non-null objects from "items" and treats a
            // missing array as an empty page.
            case 0: {
                JSONArray itemsArray = response.optJSONArray("items");
                PointTransactionsActivity pointTransactionsActivity = (PointTransactionsActivity) target;
                pointTransactionsActivity.getClass();
                ArrayList newItems = new ArrayList();
                if (itemsArray != null) {
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject item = itemsArray.optJSONObject(i);
                        if (item != null) {
                            newItems.add(item);
                        }
                    }
                }
                boolean refresh = this.countView;
                PointTransactionAdapter pointTransactionAdapter = pointTransactionsActivity.adapter;
                // A refresh replaces every row and redraws. An append with an empty page sends no
                // insert notification.
                if (refresh) {
                    ArrayList adapterItems = pointTransactionAdapter.items;
                    adapterItems.clear();
                    adapterItems.addAll(newItems);
                    pointTransactionAdapter.notifyDataSetChanged();
                } else {
                    pointTransactionAdapter.getClass();
                    if (!newItems.isEmpty()) {
                        ArrayList adapterItems = pointTransactionAdapter.items;
                        int size = adapterItems.size();
                        adapterItems.addAll(newItems);
                        // Inserts start at the old size. For example, 15 existing rows plus 20 new
                        // ones notify range (15, 20).
                        pointTransactionAdapter.notifyItemRangeInserted(size, newItems.size());
                    }
                }
                pointTransactionsActivity.offset += newItems.size();
                // When the server omits "hasMore", a full page of 20 or more means more pages: 20
                // items gives true and 7 gives false.
                pointTransactionsActivity.hasMore = response.optBoolean("hasMore", newItems.size() >= 20);
                // The footer is shown (1) only at the end of a non-empty list. While more pages
                // exist, or when the list is empty, it is hidden (0).
                pointTransactionAdapter.setFooterVisible(pointTransactionsActivity.hasMore || pointTransactionAdapter.items.size() <= 0 ? 0 : 1);
                pointTransactionsActivity.emptyView.setVisibility(pointTransactionAdapter.items.size() == 0 ? View.VISIBLE : View.GONE);
                // The empty text is rewritten only when no rows remain. A non-empty list leaves
                // whatever text was there.
                if (pointTransactionAdapter.items.size() == 0) {
                    pointTransactionsActivity.emptyText.setText("\u6682\u65e0\u79ef\u5206\u660e\u7ec6");
                }
                pointTransactionsActivity.loading = false;
                return;
            }
            // Search results. A missing "items" becomes an empty array so the loop and counters
            // below work unchanged.
            case 1: {
                JSONArray itemsArray = response.optJSONArray("items");
                if (itemsArray == null) {
                    itemsArray = new JSONArray();
                }
                // Unlike the point list, "hasMore" defaults to false here, so a response without
                // it ends paging.
                boolean hasMoreItems = response.optBoolean("hasMore", false);
                SearchResultActivity searchResultActivity = (SearchResultActivity) target;
                // The end is reached when no more pages exist; the footer below is cleared while
                // more pages exist and shows state 2 at the end.
                searchResultActivity.endReached = !hasMoreItems;
                ArrayList newItems = new ArrayList();
                for (int i = 0; i < itemsArray.length(); i++) {
                    JSONObject item = itemsArray.optJSONObject(i);
                    if (item != null) {
                        newItems.add(item);
                    }
                }
                ContentListAdapter contentListAdapter = searchResultActivity.resultAdapter;
                boolean refresh = this.countView;
                if (refresh) {
                    // The total is read only on refresh, falling back to this page's size. Appends
                    // keep the total from the first page.
                    searchResultActivity.totalCount = response.optInt("total", newItems.size());
                    ArrayList adapterItems = (ArrayList) contentListAdapter.items;
                    adapterItems.clear();
                    adapterItems.addAll(newItems);
                    contentListAdapter.notifyDataSetChanged();
                } else {
                    ArrayList adapterItems = (ArrayList) contentListAdapter.items;
                    int size = adapterItems.size();
                    adapterItems.addAll(newItems);
                    contentListAdapter.notifyItemRangeInserted(size, newItems.size());
                }
                searchResultActivity.offset += newItems.size();
                searchResultActivity.countView.setText("共找到 " + searchResultActivity.totalCount + " 条结果");
                // The footer flag is written, and the whole list redrawn, only when the state
                // actually changes, so most append pages avoid a full rebind.
                if (!searchResultActivity.endReached) {
                    if (contentListAdapter.footerState != 0) {
                        contentListAdapter.footerState = 0;
                        contentListAdapter.notifyDataSetChanged();
                    }
                } else if (contentListAdapter.footerState != 2) {
                    contentListAdapter.footerState = 2;
                    contentListAdapter.notifyDataSetChanged();
                }
                // The empty view can show only after a refresh that returned nothing. Any append,
                // even an empty one, hides it.
                boolean showEmpty = refresh && newItems.isEmpty();
                searchResultActivity.emptyView.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
                if (showEmpty) {
                    searchResultActivity.statusView.setText("\u6362\u4e2a\u5173\u952e\u8bcd\u8bd5\u8bd5");
                }
                searchResultActivity.loading = false;
                return;
            }
            // Reply thread under one root comment. Loading is cleared first so the flag resets
            // even if a later step throws.
            case 4: {
                CommentThreadActivity commentThreadActivity = (CommentThreadActivity) target;
                commentThreadActivity.loading = false;
                // A response without "total" keeps the previous total.
                commentThreadActivity.total = response.optInt("total", commentThreadActivity.total);
                JSONArray itemsArray = response.optJSONArray("items");
                // Only direct replies to the root comment count towards the loaded total
                int directReplies = 0;
                if (itemsArray != null) {
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject item = itemsArray.optJSONObject(i);
                        // An item without "parentId" reads as 0, so it counts as a direct reply
                        // only when rootId is itself 0.
                        if (item != null && item.optLong("parentId", 0L) == commentThreadActivity.rootId) {
                            directReplies++;
                        }
                    }
                }
                boolean refresh = this.countView;
                CommentAdapter commentAdapter = commentThreadActivity.replyAdapter;
                if (refresh) {
                    // The whole array, nested replies included, goes to the adapter. The filtering
                    // above only affects the paging counter.
                    commentAdapter.setComments(itemsArray);
                } else {
                    commentAdapter.appendComments(itemsArray);
                }
                // The offset advances by direct replies only. For example, with offset 10 and a
                // page of 5 items of which 3 have parentId equal to rootId, it becomes 13. If the
                // total is 13, allLoaded turns true.
                int loaded = commentThreadActivity.replyOffset += directReplies;
                // An empty page of direct replies also ends loading, since the offset would not
                // move and the same page would be requested again.
                commentThreadActivity.allLoaded = directReplies == 0 || loaded >= commentThreadActivity.total;
                JSONObject root = response.optJSONObject("root");
                if (root != null) {
                    // The root's positive "replyCount" wins. Otherwise the adapter's comment count
                    // is used if non-empty, and with neither the old count stays.
                    int replyCount = root.optInt("replyCount", 0);
                    if (replyCount > 0) {
                        commentThreadActivity.replyCount = replyCount;
                    } else if (commentAdapter.comments.length() > 0) {
                        commentThreadActivity.replyCount = commentAdapter.comments.length();
                    }
                }
                // Runs last so the empty state reflects the new counts and adapter contents.
                CommentThreadActivity.updateEmptyState(commentThreadActivity);
                return;
            }
            // A successful favorite toggle only redraws. The flag is not changed here, and onError
            // is where the earlier state is written back.
            case 6:
                ((CaseDetailActivity) target).updateFavoriteView();
                return;
            // Version check. checkStarted is cleared before anything else so every outcome permits
            // another check.
            case 7: {
                UpdateManager updateManager = (UpdateManager) target;
                updateManager.checkStarted = false;
                boolean hasUpdate = response.optBoolean("hasUpdate", false);
                BaseActivity baseActivity = updateManager.activity;
                if (hasUpdate) {
                    // The version name comes from "versionName", then "latestVersionName", then
                    // the empty string.
                    String versionName = response.optString("versionName", response.optString("latestVersionName", ""));
                    String title = response.optString("title", "\u53d1\u73b0\u65b0\u7248\u672c " + versionName);
                    String description = response.optString("description", "\u68c0\u6d4b\u5230\u65b0\u7248\u672c\uff0c\u5efa\u8bae\u7acb\u5373\u66f4\u65b0\u3002");
                    // The single-argument optString returns an empty string when the key is
                    // missing, so the listener never receives null from this call.
                    String downloadUrl = response.optString("downloadUrl");
                    boolean forceUpdate = response.optBoolean("forceUpdate", false);
                    Dialog dialog = new Dialog(baseActivity);
                    View dialogView = LayoutInflater.from(baseActivity).inflate(com.fenlarex.legal.R.layout.dialog_update_prompt, null, false);
                    TextView titleView = (TextView) dialogView.findViewById(com.fenlarex.legal.R.id.version_update_title);
                    TextView versionView = (TextView) dialogView.findViewById(com.fenlarex.legal.R.id.version_update_version_tag);
                    TextView descriptionView = (TextView) dialogView.findViewById(com.fenlarex.legal.R.id.version_update_description);
                    TextView cancelView = (TextView) dialogView.findViewById(com.fenlarex.legal.R.id.version_update_action_cancel);
                    TextView okView = (TextView) dialogView.findViewById(com.fenlarex.legal.R.id.version_update_action_ok);
                    titleView.setText(title);
                    // An empty version name shows a fallback label after the "v" prefix instead of
                    // a bare "v".
                    versionView.setText("v".concat(versionName != null && !versionName.isEmpty() ? versionName : "\u65b0\u7248\u672c"));
                    descriptionView.setText(description);
                    // A forced update hides the cancel action and, below, blocks the back key and
                    // outside taps, leaving only the confirm action.
                    cancelView.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
                    cancelView.setOnClickListener(new DismissClickListener(dialog, 5));
                    // The confirm listener receives the manager, the dialog, the download URL and
                    // the version name, and acts on them when tapped.
                    okView.setOnClickListener(new MultiActionClickListener(updateManager, dialog, downloadUrl, versionName, 2));
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(!forceUpdate);
                    dialog.setCanceledOnTouchOutside(!forceUpdate);
                    dialog.show();
                    // Window attributes are adjusted after show(). getWindow can return null,
                    // hence the guard.
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent window background lets the inflated layout's own
                        // background and shape show instead of the default dialog frame.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(window.getAttributes());
                        // Width is 86% of the screen, rounded: a 1080 px wide display gives 1080 ×
                        // 0.86 = 928.8, so 929 px. A height of -2 is WRAP_CONTENT.
                        layoutParams.width = Math.round(baseActivity.getResources().getDisplayMetrics().widthPixels * 0.86f);
                        layoutParams.height = -2;
                        window.setAttributes(layoutParams);
                    }
                } else if (this.countView) {
                    ViewFinder.showMessage(baseActivity, "\u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248\u672c");
                }
                return;
            }
            // Consultation list kept as a JSONArray on the activity. New rows are merged into it
            // rather than replacing it.
            case 8: {
                ConsultHomeActivity consultHomeActivity = (ConsultHomeActivity) target;
                consultHomeActivity.loading = false;
                JSONArray itemsArray = response.optJSONArray("items");
                if (itemsArray != null) {
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject item = itemsArray.optJSONObject(i);
                        if (item != null) {
                            // optLong returns 0 for a missing id, so all id-less items share id 0
                            // and only the first is kept.
                            long id = item.optLong("id");
                            // Append only items whose id is not in the list yet
                            int index = 0;
                            // A linear scan of the current list for each incoming item. The cost
                            // grows with list size times page size.
                            while (true) {
                                JSONArray consultList = consultHomeActivity.consultList;
                                if (index >= consultList.length()) {
                                    consultList.put(item);
                                    break;
                                }
                                JSONObject existing = consultList.optJSONObject(index);
                                if (existing != null && existing.optLong("id") == id) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                }
                consultHomeActivity.total = response.optInt("total", consultHomeActivity.total);
                // The offset advances by the raw page length, duplicates and nulls included, so it
                // tracks the server's position rather than the rows kept.
                consultHomeActivity.offset += itemsArray == null ? 0 : itemsArray.length();
                boolean ended = false;
                // A null or empty page ends paging. Otherwise paging ends only with a positive
                // total that the offset has reached. For example, total 45 and offset 50 ends,
                // while total 0 never ends on a non-empty page.
                if (itemsArray != null && itemsArray.length() != 0) {
                    int total = consultHomeActivity.total;
                    if (total > 0 && consultHomeActivity.offset >= total) {
                        ended = true;
                    }
                } else {
                    ended = true;
                }
                consultHomeActivity.ended = ended;
                // The activity redraws from consultList and the flags set above.
                consultHomeActivity.renderList();
                return;
            }
            // Favorites for the selected tab.
            case 9: {
                FavoritesActivity favoritesActivity = (FavoritesActivity) target;
                favoritesActivity.loading = false;
                JSONArray itemsArray = response.optJSONArray("items");
                int length = itemsArray == null ? 0 : itemsArray.length();
                boolean refresh = this.countView;
                FavoritesAdapter favoritesAdapter = favoritesActivity.adapter;
                if (refresh) {
                    // The adapter's target type follows whichever tab is selected when the
                    // response arrives, on both the refresh and append paths.
                    favoritesAdapter.targetType = (String) favoritesActivity.tabKeys.get(favoritesActivity.selectedTab);
                    ArrayList adapterItems = favoritesAdapter.items;
                    adapterItems.clear();
                    if (itemsArray != null) {
                        for (int i = 0; i < itemsArray.length(); i++) {
                            JSONObject item = itemsArray.optJSONObject(i);
                            if (item != null) {
                                adapterItems.add(item);
                            }
                        }
                    }
                    favoritesAdapter.notifyDataSetChanged();
                } else {
                    favoritesAdapter.targetType = (String) favoritesActivity.tabKeys.get(favoritesActivity.selectedTab);
                    if (itemsArray != null) {
                        for (int i = 0; i < itemsArray.length(); i++) {
                            JSONObject item = itemsArray.optJSONObject(i);
                            if (item != null) {
                                favoritesAdapter.items.add(item);
                            }
                        }
                    }
                    // Appends redraw the whole list rather than notifying an inserted range.
                    favoritesAdapter.notifyDataSetChanged();
                }
                favoritesActivity.offset += length;
                // A missing "hasMore" ends paging.
                boolean hasMoreItems = response.optBoolean("hasMore", false);
                favoritesActivity.ended = !hasMoreItems;
                // The footer appears only when paging has ended and at least one row exists.
                boolean showFooter = !hasMoreItems && favoritesAdapter.items.size() > 0;
                int tab = favoritesActivity.selectedTab;
                // An out-of-range selected tab falls back to a generic label between the fixed
                // prefix and suffix, instead of indexing tabTitles.
                String footerText = TextHelper.concat("\u6ca1\u6709\u66f4\u591a",
                        tab >= 0 && tab < favoritesActivity.tabTitles.size() ? (String) favoritesActivity.tabTitles.get(favoritesActivity.selectedTab) : "\u6536\u85cf",
                        "\u5185\u5bb9");
                favoritesAdapter.showFooter = showFooter;
                // The built text is stored in headerText, with an empty string if
                // TextHelper.concat returned null.
                favoritesAdapter.headerText = footerText != null ? footerText : "";
                // A second full redraw so the footer flag and text set after the item update are
                // shown.
                favoritesAdapter.notifyDataSetChanged();
                favoritesActivity.emptyView.setVisibility(favoritesAdapter.items.size() == 0 ? View.VISIBLE : View.GONE);
                return;
            }
            // Success needs no UI work for this type. Only the failure path restores state.
            case 11:
                return;
            // Product list. The pull-to-refresh spinner stops on every response.
            case 12: {
                MallActivity mallActivity = (MallActivity) target;
                mallActivity.loading = false;
                mallActivity.refreshLayout.setRefreshing(false);
                JSONArray itemsArray = response.optJSONArray("items");
                boolean refresh = this.countView;
                ContentListAdapter contentListAdapter = mallActivity.productAdapter;
                if (refresh) {
                    ArrayList adapterItems = (ArrayList) contentListAdapter.items;
                    adapterItems.clear();
                    if (itemsArray != null) {
                        for (int i = 0; i < itemsArray.length(); i++) {
                            JSONObject item = itemsArray.optJSONObject(i);
                            if (item != null) {
                                adapterItems.add(item);
                            }
                        }
                    }
                    contentListAdapter.notifyDataSetChanged();
                } else {
                    contentListAdapter.getClass();
                    // Appends skip null entries and notify only the rows actually added. For
                    // example, 20 existing rows and a page of 10 with one null gives added 9,
                    // notifying range (20, 9).
                    if (itemsArray != null && itemsArray.length() != 0) {
                        ArrayList adapterItems = (ArrayList) contentListAdapter.items;
                        int oldSize = adapterItems.size();
                        for (int i = 0; i < itemsArray.length(); i++) {
                            JSONObject item = itemsArray.optJSONObject(i);
                            if (item != null) {
                                adapterItems.add(item);
                            }
                        }
                        int added = adapterItems.size() - oldSize;
                        if (added > 0) {
                            contentListAdapter.notifyItemRangeInserted(oldSize, added);
                        }
                    }
                }
                int length = itemsArray == null ? 0 : itemsArray.length();
                mallActivity.offset += length;
                // As in the point list, a missing "hasMore" is inferred from a full page of 20 or
                // more.
                mallActivity.endReached = !response.optBoolean("hasMore", length >= 20);
                // The footer is set only when rows exist: 0 while more pages exist, 2 at the end.
                // An empty list leaves the footer unchanged.
                if (((ArrayList) contentListAdapter.items).size() > 0) {
                    contentListAdapter.setFooterState(!mallActivity.endReached ? 0 : 2);
                }
                mallActivity.emptyView.setVisibility(((ArrayList) contentListAdapter.items).size() == 0 ? View.VISIBLE : View.GONE);
                return;
            }
            // Order list. The spinner stops and loading clears before the rows are touched.
            case 13: {
                OrdersActivity ordersActivity = (OrdersActivity) target;
                ordersActivity.loading = false;
                ordersActivity.swipeRefresh.setRefreshing(false);
                JSONArray itemsArray = response.optJSONArray("items");
                int length = itemsArray == null ? 0 : itemsArray.length();
                // lastId takes the response's "total", keeping its old value when the key is
                // missing.
                ordersActivity.lastId = response.optInt("total", ordersActivity.lastId);
                boolean refresh = this.countView;
                ContentListAdapter contentListAdapter = ordersActivity.adapter;
                if (refresh) {
                    ArrayList adapterItems = (ArrayList) contentListAdapter.items;
                    adapterItems.clear();
                    if (itemsArray != null) {
                        for (int i = 0; i < itemsArray.length(); i++) {
                            JSONObject item = itemsArray.optJSONObject(i);
                            if (item != null) {
                                adapterItems.add(item);
                            }
                        }
                    }
                    contentListAdapter.notifyDataSetChanged();
                } else {
                    contentListAdapter.getClass();
                    if (itemsArray != null && itemsArray.length() != 0) {
                        ArrayList adapterItems = (ArrayList) contentListAdapter.items;
                        int oldSize = adapterItems.size();
                        for (int i = 0; i < itemsArray.length(); i++) {
                            JSONObject item = itemsArray.optJSONObject(i);
                            if (item != null) {
                                adapterItems.add(item);
                            }
                        }
                        int added = adapterItems.size() - oldSize;
                        if (added > 0) {
                            contentListAdapter.notifyItemRangeInserted(oldSize, added);
                        }
                    }
                }
                ordersActivity.offset += length;
                // Paging ends on a short page (fewer than 20), or when lastId is non-negative and
                // the offset has reached it. For example, a page of 12 ends it, as does offset 40
                // with lastId 40.
                ordersActivity.ended = length < 20 || (ordersActivity.lastId >= 0 && ordersActivity.offset >= ordersActivity.lastId);
                ordersActivity.emptyView.setVisibility(((ArrayList) contentListAdapter.items).size() == 0 ? View.VISIBLE : View.GONE);
                if (ordersActivity.loading && ordersActivity.offset > 0) {
                    contentListAdapter.setFooterState(1);
                    return;
                } else if (ordersActivity.ended && ((ArrayList) contentListAdapter.items).size() > 0) {
                    contentListAdapter.setFooterState(2);
                    return;
                } else {
                    contentListAdapter.setFooterState(0);
                    return;
                }
            }
            // Notifications. A refresh empties the rows first and then uses the same append call
            // as paging, so both paths share one insertion route.
            case 14: {
                MessagesActivity messagesActivity = (MessagesActivity) target;
                messagesActivity.loading = false;
                messagesActivity.swipeRefresh.setRefreshing(false);
                JSONArray itemsArray = response.optJSONArray("items");
                boolean refresh = this.countView;
                NotificationAdapter notificationAdapter = messagesActivity.adapter;
                if (refresh) {
                    ((ArrayList) notificationAdapter.items).clear();
                }
                notificationAdapter.appendItems(itemsArray);
                messagesActivity.offset += itemsArray == null ? 0 : itemsArray.length();
                // A missing "hasMore" ends paging.
                messagesActivity.ended = !response.optBoolean("hasMore", false);
                if (((ArrayList) notificationAdapter.items).size() == 0) {
                    messagesActivity.showEmpty("\u6682\u65e0\u6d88\u606f", false);
                } else {
                    messagesActivity.emptyLayout.setVisibility(View.GONE);
                    boolean ended = messagesActivity.ended;
                    // The adapter's empty field mirrors the end-of-list flag, and the list is
                    // redrawn only when that value changes.
                    if (notificationAdapter.empty != ended) {
                        notificationAdapter.empty = ended;
                        notificationAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override // com.fenlarex.legal.network.JsonArrayCallback
    public final void onArray(JSONArray items, int total) {
        switch (this.emptyView) {
            // Study list. Checking binding first keeps the callback from touching views after the
            // fragment's view is destroyed.
            case 3: {
                StudyFragment studyFragment = (StudyFragment) this.statusView;
                if (studyFragment.binding == null) {
                    studyFragment.loading = false;
                    return;
                }
                studyFragment.loading = false;
                // offset here holds the server total and page the number of rows received so far.
                studyFragment.offset = total;
                int i = 0;
                while (i < items.length()) {
                    JSONObject item = items.optJSONObject(i);
                    if (item != null) {
                        studyFragment.items.put(item);
                    }
                    i++;
                }
                // Filtering runs after the new rows are added to the fragment's full item list.
                studyFragment.applyFilter();
                studyFragment.page += items.length();
                // Loading finishes when the received count reaches the total or a page is empty.
                // For example, total 30 with page 20 plus 10 new rows gives 30, which is finished.
                studyFragment.finished = studyFragment.page >= studyFragment.offset || items.length() == 0;
                studyFragment.updateLoadingState(false, studyFragment.finished);
                return;
            }
            // Every other code, including 10, lands here with a ListPagingController target.
            default: {
                ListPagingController listPagingController = (ListPagingController) this.statusView;
                if (!listPagingController.isUiAlive()) {
                    listPagingController.loading = false;
                    return;
                }
                listPagingController.loading = false;
                listPagingController.total = total;
                WatchHistoryAdapter watchHistoryAdapter = listPagingController.feedAdapter;
                if (this.countView) {
                    // A refresh hands the adapter this very array. Java assigns the reference, so
                    // later appends to the adapter also change the caller's array.
                    watchHistoryAdapter.items = items;
                    watchHistoryAdapter.notifyDataSetChanged();
                } else {
                    watchHistoryAdapter.getClass();
                    if (items.length() != 0) {
                        int length = watchHistoryAdapter.items.length();
                        for (int i = 0; i < items.length(); i++) {
                            watchHistoryAdapter.items.put(items.optJSONObject(i));
                        }
                        // The inserted range starts at the old length. For example, 8 existing
                        // rows and 5 new ones notify range (8, 5).
                        watchHistoryAdapter.notifyItemRangeInserted(length, items.length());
                    }
                }
                listPagingController.loadedCount += items.length();
                // Finished once the loaded count reaches the total or the page is empty. For
                // example, 40 loaded against a total of 40 stops paging.
                listPagingController.finished = listPagingController.loadedCount >= listPagingController.total || items.length() == 0;
                listPagingController.updateLoadingState(false, listPagingController.finished);
                return;
            }
        }
    }

    @Override // com.fenlarex.legal.network.JsonObjectCallback
    public final void onError(String message) {
        Object target = this.statusView;
        switch (this.emptyView) {
            // A failed refresh empties the point list and shows the failure text. Any failure also
            // marks no more pages and hides the footer.
            case 0: {
                if (this.countView) {
                    PointTransactionsActivity pointTransactionsActivity = (PointTransactionsActivity) target;
                    PointTransactionAdapter pointTransactionAdapter = pointTransactionsActivity.adapter;
                    ArrayList emptyItems = new ArrayList();
                    ArrayList adapterItems = pointTransactionAdapter.items;
                    adapterItems.clear();
                    adapterItems.addAll(emptyItems);
                    pointTransactionAdapter.notifyDataSetChanged();
                    pointTransactionsActivity.emptyView.setVisibility(View.VISIBLE);
                    pointTransactionsActivity.emptyText.setText("\u79ef\u5206\u660e\u7ec6\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
                PointTransactionsActivity pointTransactionsActivity = (PointTransactionsActivity) target;
                pointTransactionsActivity.hasMore = false;
                pointTransactionsActivity.adapter.setFooterVisible(0);
                pointTransactionsActivity.loading = false;
                return;
            }
            // A failed search refresh empties the results, resets the count text and shows the
            // failure message in the empty view.
            case 1: {
                if (this.countView) {
                    SearchResultActivity searchResultActivity = (SearchResultActivity) target;
                    ContentListAdapter contentListAdapter = searchResultActivity.resultAdapter;
                    ArrayList emptyItems = new ArrayList();
                    ArrayList adapterItems = (ArrayList) contentListAdapter.items;
                    adapterItems.clear();
                    adapterItems.addAll(emptyItems);
                    contentListAdapter.notifyDataSetChanged();
                    searchResultActivity.countView.setText("\u5171\u627e\u5230 0 \u6761\u7ed3\u679c");
                    searchResultActivity.emptyView.setVisibility(View.VISIBLE);
                    searchResultActivity.statusView.setText("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                }
                // After any search failure endReached is cleared and the footer set to state 2,
                // whether or not the request was a refresh.
                SearchResultActivity searchResultActivity = (SearchResultActivity) target;
                searchResultActivity.endReached = false;
                ContentListAdapter contentListAdapter = searchResultActivity.resultAdapter;
                if (contentListAdapter.footerState != 2) {
                    contentListAdapter.footerState = 2;
                    contentListAdapter.notifyDataSetChanged();
                }
                searchResultActivity.loading = false;
                return;
            }
            // A failed study refresh empties articleAdapter. Rows already held in the fragment's
            // item list are left alone.
            case 3: {
                StudyFragment studyFragment = (StudyFragment) target;
                if (studyFragment.binding == null) {
                    studyFragment.loading = false;
                    return;
                }
                studyFragment.loading = false;
                if (this.countView) {
                    WatchHistoryAdapter watchHistoryAdapter = studyFragment.articleAdapter;
                    watchHistoryAdapter.getClass();
                    watchHistoryAdapter.items = new JSONArray();
                    watchHistoryAdapter.notifyDataSetChanged();
                }
                // The finished state is passed on only when some rows had loaded, so a failed
                // first load is not shown as the end of the list.
                studyFragment.updateLoadingState(false, studyFragment.page > 0 && studyFragment.finished);
                Toast.makeText(studyFragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                return;
            }
            // Loaded replies stay. Only the hint is shown with retry text.
            case 4: {
                CommentThreadActivity commentThreadActivity = (CommentThreadActivity) target;
                commentThreadActivity.loading = false;
                commentThreadActivity.emptyHint.setVisibility(View.VISIBLE);
                commentThreadActivity.emptyHint.setText("\u52a0\u8f7d\u5931\u8d25\uff0c\u4e0a\u6ed1\u91cd\u8bd5");
                return;
            }
            // Writes back the favorite state held before the toggle and redraws, then shows the
            // error message.
            case 6: {
                CaseDetailActivity caseDetailActivity = (CaseDetailActivity) target;
                caseDetailActivity.favorited = this.countView;
                caseDetailActivity.updateFavoriteView();
                Toast.makeText(caseDetailActivity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            // As on success, a background check stays silent and only a user-started one reports
            // the failure.
            case 7: {
                UpdateManager updateManager = (UpdateManager) target;
                updateManager.checkStarted = false;
                if (this.countView) {
                    ViewFinder.showTitledMessage(updateManager.activity, "\u68c0\u67e5\u66f4\u65b0\u5931\u8d25", message);
                }
                return;
            }
            case 8: {
                ConsultHomeActivity consultHomeActivity = (ConsultHomeActivity) target;
                consultHomeActivity.loading = false;
                // A failed refresh removes every row from the end of the shared array until it is
                // empty.
                if (this.countView) {
                    while (consultHomeActivity.consultList.length() > 0) {
                        JSONArray consultList = consultHomeActivity.consultList;
                        consultList.remove(consultList.length() - 1);
                    }
                }
                // ended is set true only when rows remain after the failure.
                consultHomeActivity.ended = consultHomeActivity.consultList.length() > 0;
                consultHomeActivity.renderList();
                return;
            }
            // A failed favorites refresh clears the adapter for the current tab and shows the
            // empty view. A failed append only clears loading.
            case 9: {
                FavoritesActivity favoritesActivity = (FavoritesActivity) target;
                favoritesActivity.loading = false;
                if (this.countView) {
                    JSONArray emptyArray = new JSONArray();
                    FavoritesAdapter favoritesAdapter = favoritesActivity.adapter;
                    favoritesAdapter.targetType = (String) favoritesActivity.tabKeys.get(favoritesActivity.selectedTab);
                    ArrayList adapterItems = favoritesAdapter.items;
                    adapterItems.clear();
                    for (int i = 0; i < emptyArray.length(); i++) {
                        JSONObject item = emptyArray.optJSONObject(i);
                        if (item != null) {
                            adapterItems.add(item);
                        }
                    }
                    favoritesAdapter.notifyDataSetChanged();
                    favoritesActivity.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Same guard as the array success path: nothing but loading is touched once the UI is
            // gone.
            case 10: {
                ListPagingController listPagingController = (ListPagingController) target;
                if (!listPagingController.isUiAlive()) {
                    listPagingController.loading = false;
                    return;
                }
                listPagingController.loading = false;
                // The end state is kept only when rows had loaded. Otherwise the controller is
                // shown as not finished so loading can be retried.
                listPagingController.updateLoadingState(false, listPagingController.loadedCount > 0 && listPagingController.finished);
                return;
            }
            // Law favorite toggle failed: the earlier state is restored, the bar redrawn and a
            // fixed failure toast shown.
            case 11: {
                LawDetailActivity lawDetailActivity = (LawDetailActivity) target;
                lawDetailActivity.isFavorite = this.countView;
                lawDetailActivity.updateFavoriteBar();
                Toast.makeText(lawDetailActivity, "\u6536\u85cf\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
                return;
            }
            // After a failed append with rows present, the footer returns to 0 or 2 from the
            // stored end flag. The empty view is shown when no rows exist and is not hidden
            // otherwise.
            case 12: {
                MallActivity mallActivity = (MallActivity) target;
                mallActivity.loading = false;
                mallActivity.refreshLayout.setRefreshing(false);
                ContentListAdapter contentListAdapter = mallActivity.productAdapter;
                if (!this.countView && ((ArrayList) contentListAdapter.items).size() > 0) {
                    contentListAdapter.setFooterState(mallActivity.endReached ? 2 : 0);
                }
                if (((ArrayList) contentListAdapter.items).size() == 0) {
                    mallActivity.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Orders failure: the footer always resets to 0 and the server message is toasted.
            case 13: {
                OrdersActivity ordersActivity = (OrdersActivity) target;
                ordersActivity.loading = false;
                ordersActivity.swipeRefresh.setRefreshing(false);
                ContentListAdapter contentListAdapter = ordersActivity.adapter;
                ordersActivity.emptyView.setVisibility(((ArrayList) contentListAdapter.items).size() == 0 ? View.VISIBLE : View.GONE);
                contentListAdapter.setFooterState(0);
                Toast.makeText(ordersActivity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            // Existing messages stay visible. The error text replaces the list only when it is
            // empty.
            case 14: {
                MessagesActivity messagesActivity = (MessagesActivity) target;
                messagesActivity.loading = false;
                messagesActivity.swipeRefresh.setRefreshing(false);
                if (((ArrayList) messagesActivity.adapter.items).size() == 0) {
                    messagesActivity.showEmpty("\u52a0\u8f7d\u5931\u8d25\uff1a".concat(message), true);
                }
                return;
            }
            // Any other code is a news favorite toggle: the earlier state is restored, the icon
            // redrawn and a fixed failure toast shown.
            default: {
                NewsDetailActivity newsDetailActivity = (NewsDetailActivity) target;
                newsDetailActivity.favorited = this.countView;
                newsDetailActivity.updateFavoriteIcon();
                Toast.makeText(newsDetailActivity, "\u6536\u85cf\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
