package app.callback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.v0_2;

import app.history.StudyFragment;
import com.fenlarex.legal.ui.favorite.FavoritesActivity;
import com.fenlarex.legal.ui.law.LawListActivity;
import com.fenlarex.legal.ui.message.MessagesActivity;
import com.fenlarex.legal.ui.profile.PointTransactionsActivity;

import java.util.ArrayList;

/**
 * Shared scroll listener; type selects the screen, and most cases load more once the list nears
 * its end.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    public final int type;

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
                // Only downward scrolls trigger loading.
                if (dy <= 0) {
                    return;
                }
                PointTransactionsActivity transactionsActivity = (PointTransactionsActivity) obj;
                if (transactionsActivity.loading || !transactionsActivity.hasMore) {
                    return;
                }
                LinearLayoutManager transactionsManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads the next page when the last visible row is within three rows of the list's
                // end.
                if (transactionsManager != null && transactionsManager.findLastVisibleItemPosition() >= transactionsActivity.adapter.items.size() - 3) {
                    transactionsActivity.loadTransactions(false);
                }
                break;
            case 1:
                if (dy <= 0) {
                    return;
                }
                StudyFragment studyFragment = (StudyFragment) obj;
                if (studyFragment.loading || studyFragment.finished || studyFragment.binding == null) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
                    return;
                }
                StaggeredGridLayoutManager gridManager = (StaggeredGridLayoutManager) layoutManager;
                int spanCount = gridManager.a;
                int[] lastPositions = new int[spanCount];
                // Last visible position of each span
                for (int span = 0; span < gridManager.a; span++) {
                    v0_2 spanState = gridManager.b[span];
                    boolean reversed = spanState.f.h;
                    ArrayList views = spanState.a;
                    // Reads the last visible child in each span, respecting reversed layout
                    // direction.
                    lastPositions[span] = reversed ? spanState.g(0, views.size(), true, false) : spanState.g(views.size() - 1, -1, true, false);
                }
                int lastPosition = 0;
                for (int span = 0; span < spanCount; span++) {
                    lastPosition = Math.max(lastPosition, lastPositions[span]);
                }
                // Loads more within four items of the end, using the highest last position across
                // spans.
                if (lastPosition >= gridManager.getItemCount() - 4) {
                    studyFragment.loadData(false);
                }
                break;
            case 2:
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                androidx.recyclerview.widget.n scroller = (androidx.recyclerview.widget.n) obj;
                int verticalRange = scroller.s.computeVerticalScrollRange();
                int height = scroller.r;
                // A bar is shown only if content exceeds the view and the view is at least the
                // minimum size kept in a.
                scroller.t = verticalRange - height > 0 && height >= scroller.a;
                int horizontalRange = scroller.s.computeHorizontalScrollRange();
                int width = scroller.q;
                boolean horizontalNeeded = horizontalRange - width > 0 && width >= scroller.a;
                scroller.u = horizontalNeeded;
                boolean verticalNeeded = scroller.t;
                if (!verticalNeeded && !horizontalNeeded) {
                    if (scroller.v != 0) {
                        scroller.d(0);
                        break;
                    }
                } else {
                    if (verticalNeeded) {
                        float heightF = height;
                        // Places the thumb at the visible midpoint scaled to the track; e.g.
                        // height 1000, offset 500, range 4000 gives 250.
                        scroller.l = (int) (((verticalOffset + (heightF / 2.0f)) * heightF) / verticalRange);
                        // Thumb length is the visible share of the track, at most the full height;
                        // height 1000 and range 4000 give 250.
                        scroller.k = Math.min(height, (height * height) / verticalRange);
                    }
                    if (scroller.u) {
                        float widthF = width;
                        scroller.o = (int) (((horizontalOffset + (widthF / 2.0f)) * widthF) / horizontalRange);
                        scroller.n = Math.min(width, (width * width) / horizontalRange);
                    }
                    int state = scroller.v;
                    // Moves to state 1 only from states 0 or 1; other states are left alone.
                    if (state == 0 || state == 1) {
                        scroller.d(1);
                        break;
                    }
                }
                break;
            case 3:
                if (dy <= 0) {
                    return;
                }
                FavoritesActivity favoritesActivity = (FavoritesActivity) obj;
                if (favoritesActivity.loading || favoritesActivity.allLoaded) {
                    return;
                }
                LinearLayoutManager favoritesManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Favorites and messages fetch more within two rows of the end.
                if (favoritesManager != null && favoritesManager.findLastVisibleItemPosition() >= favoritesActivity.adapter.items.size() - 2) {
                    favoritesActivity.loadFavorites(false);
                }
                break;
            case 4:
                ((LawListActivity) obj).getClass();
                break;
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
