/*
 * Triggers infinite-scroll loading for several list screens, with the screen chosen by the type
 * set at construction. On each downward scroll a branch checks the target's loading and end flags,
 * then loads more once the last visible row comes within a few rows of the end. Type 4 does
 * nothing beyond the cast, and type 2 or any unlisted value falls to the messages branch.
 */
package app.callback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.history.StudyFragment;
import com.fenlarex.legal.ui.favorite.FavoritesActivity;
import com.fenlarex.legal.ui.law.LawListActivity;
import com.fenlarex.legal.ui.message.MessagesActivity;
import com.fenlarex.legal.ui.profile.PointTransactionsActivity;

import java.util.ArrayList;

public final class ScrollListener extends RecyclerView.OnScrollListener {

    public final int type;

    /**
     * Screen whose class must match type; its loading flags and adapter are read on every scroll.
     */
    public final Object target;

    public ScrollListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                // Upward scrolls and purely horizontal ones (dy <= 0) never trigger a load.
                if (dy <= 0) {
                    return;
                }
                PointTransactionsActivity transactionsActivity = (PointTransactionsActivity) obj;
                if (transactionsActivity.loading || !transactionsActivity.hasMore) {
                    return;
                }
                LinearLayoutManager transactionsManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads within three rows of the end: with 20 items, a last visible position of 17
                // or more fetches more.
                if (transactionsManager != null && transactionsManager.findLastVisibleItemPosition() >= transactionsActivity.adapter.items.size() - 3) {
                    transactionsActivity.loadTransactions(false);
                }
                break;
            case 1:
                if (dy <= 0) {
                    return;
                }
                StudyFragment studyFragment = (StudyFragment) obj;
                // A null binding means the fragment has no views, so no load starts.
                if (studyFragment.loading || studyFragment.finished || studyFragment.binding == null) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only a staggered grid is handled; any other layout manager leaves the fragment
                // unchanged.
                if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
                    return;
                }
                StaggeredGridLayoutManager gridManager = (StaggeredGridLayoutManager) layoutManager;
                int spanCount = gridManager.getSpanCount();
                // Last visible position of each span
                int[] lastPositions = gridManager.findLastVisibleItemPositions(null);
                // Spans end at different positions, so the largest per-span value is used. It is
                // compared with the adapter's full item count: with spans ending at 14 and 15 and
                // 19 items, 15 >= 15 triggers the load.
                int lastPosition = 0;
                for (int span = 0; span < spanCount; span++) {
                    lastPosition = Math.max(lastPosition, lastPositions[span]);
                }
                if (lastPosition >= gridManager.getItemCount() - 4) {
                    studyFragment.loadData(false);
                }
                break;
            case 3:
                if (dy <= 0) {
                    return;
                }
                FavoritesActivity favoritesActivity = (FavoritesActivity) obj;
                if (favoritesActivity.loading || favoritesActivity.ended) {
                    return;
                }
                LinearLayoutManager favoritesManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads within two rows of the end: with 10 items, a last visible position of 8 or
                // more fetches more.
                if (favoritesManager != null && favoritesManager.findLastVisibleItemPosition() >= favoritesActivity.adapter.items.size() - 2) {
                    favoritesActivity.loadFavorites(false);
                }
                break;
            case 4:
                ((LawListActivity) obj).getClass();
                break;
            // Type 2 and every unlisted type come here, so such a listener must be given a
            // MessagesActivity.
            default:
                if (dy <= 0) {
                    return;
                }
                MessagesActivity messagesActivity = (MessagesActivity) obj;
                if (messagesActivity.loading || messagesActivity.ended) {
                    return;
                }
                LinearLayoutManager messagesManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (messagesManager != null && messagesManager.findLastVisibleItemPosition() >= ((ArrayList) messagesActivity.adapter.items).size() - 2) {
                    messagesActivity.loadMessages(false);
                }
        }
    }
}
