/*
 * Asks one of six list screens for its next page when the user scrolls down near the end of its
 * list; kind picks the screen and the owner is cast to it. Each branch reacts only to downward
 * scrolls (dy > 0) and compares a visible position with an item count. Most branches also skip
 * while their screen is loading or has reached the end. The margin is two items for search results
 * and law history and three for the others.
 */
package app.content.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.EdgeToEdgeActivity;
import com.fenlarex.legal.ui.casestudy.CaseInterpretationActivity;
import com.fenlarex.legal.ui.law.LawHistoryActivity;
import com.fenlarex.legal.ui.mall.MallActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;
import com.fenlarex.legal.ui.news.NewsActivity;
import com.fenlarex.legal.ui.search.SearchResultActivity;

import java.util.ArrayList;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener
{
  public final int kind;
  public final EdgeToEdgeActivity owner;
  public final LinearLayoutManager layoutManager;

  public LoadMoreScrollListener(EdgeToEdgeActivity owner, LinearLayoutManager layoutManager, int kind)
  {
	super();
    this.kind = kind;
	this.owner = owner;
	this.layoutManager = layoutManager;
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
  {
    switch(kind) {
      case 0:
        if (dy > 0) {
            SearchResultActivity act = (SearchResultActivity) owner;
            if (!act.loading && !act.endReached) {
                int visible = layoutManager.getChildCount();
                int total = layoutManager.getItemCount();
                int first = layoutManager.findFirstVisibleItemPosition();
                // The first visible position plus the visible child count gives the position just
                // past the last visible row. With 20 items, first visible 15 and 4 rows visible,
                // 19 >= 18 fires a load.
                if (first + visible >= total - 2) {
                    act.loadResults(false);
                }
            }
        }
		break;
      case 1:
        if (dy > 0) {
            CaseInterpretationActivity act = (CaseInterpretationActivity) owner;
            if (!act.loading && !act.reachedEnd) {
                int last = layoutManager.findLastVisibleItemPosition();
                if (last >= act.adapter.getItemCount() - 3) {
                    act.loadArticles(false);
                }
            }
        }
		break;
      case 2:
        if (dy > 0) {
            int last = layoutManager.findLastVisibleItemPosition();
            LawHistoryActivity act = (LawHistoryActivity) owner;
            // This branch checks no loading or end flag, and it compares with the screen's
            // loadedCount rather than the adapter's count, so loadMore is called on every downward
            // scroll event while the list is past that point.
            if (last >= act.loadedCount - 2) {
                act.loadMore();
            }
        }
	    break;
      case 3:
        if (dy > 0) {
            MallActivity act = (MallActivity) owner;
            if (!act.loading && !act.endReached) {
                ContentListAdapter adapter = act.productAdapter;
                // An empty product list never starts paging from a scroll.
                if (((ArrayList) adapter.items).size() != 0) {
                    // The manager passed for this screen must be a GridLayoutManager, or this cast
                    // fails.
                    int last = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (last >= adapter.getItemCount() - 3) {
                        act.loadProducts(false);
                    }
                }
            }
        }
		break;
      case 4:
        if (dy > 0) {
            OrdersActivity act = (OrdersActivity) owner;
            if (!act.loading && !act.ended) {
                int last = layoutManager.findLastVisibleItemPosition();
                if (last >= act.adapter.getItemCount() - 3) {
                    act.loadOrders(false);
                }
            }
        }
		break;
      default:
        if (dy > 0) {
            NewsActivity act = (NewsActivity) owner;
            if (!act.loading && !act.endReached) {
                int last = layoutManager.findLastVisibleItemPosition();
                if (last >= act.adapter.getItemCount() - 3) {
                    act.loadArticles(false);
                }
            }
        }
	    break;
    }
  }
}
