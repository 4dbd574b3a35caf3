/*
 * A click listener for tab, category or star views on six screens. index is the position bound to
 * the clicked view, and kind picks the screen whose activity the owner is cast to. Most branches
 * store the index, restyle their tabs and reload from the first page, and do nothing when the
 * current tab is clicked again.
 */
package app.content.adapter;

import android.view.View;

import app.callback.ActionRunnable2;
import app.base.EdgeToEdgeActivity;
import com.fenlarex.legal.ui.consult.ConsultDetailActivity;
import com.fenlarex.legal.ui.mall.MallActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;
import com.fenlarex.legal.ui.message.MessagesActivity;
import com.fenlarex.legal.ui.news.NewsActivity;
import com.fenlarex.legal.ui.search.SearchResultActivity;

public final class TabClickListener implements View.OnClickListener
{
  public final int kind;
  public final EdgeToEdgeActivity owner;
  public final int index;

  public TabClickListener(EdgeToEdgeActivity owner, int index, int kind)
  {
    this.kind = kind;
	this.owner = owner;
	this.index = index;
  }

  @Override
  public final void onClick(View view)
  {
    switch(kind) {
      case 0: {
		SearchResultActivity activity = (SearchResultActivity) owner;
        if(activity.selectedTab != index) {
          activity.selectedTab = index;
          activity.updateTabStyles();
          activity.resetAndSearch();
        }
        return;
      }
      case 1: {
		ConsultDetailActivity activity = (ConsultDetailActivity) owner;
        // The rating has no same-value check; the index is stored as the rating as is, then the
        // label and stars are redrawn.
        activity.rating = index;
        activity.updateRatingLabel();
        activity.renderRatingStars();
        return;
      }
      case 2: {
		MallActivity activity = (MallActivity) owner;
        if(index != activity.selectedCategory) {
          activity.selectedCategory = index;
          activity.updateCategoryTabs();
          activity.loadProducts(true);
        }
        return;
      }
      case 3: {
		OrdersActivity activity = (OrdersActivity) owner;
        if(index != activity.currentTab) {
          activity.currentTab = index;
          activity.updateTabs();
          // The bounds check keeps getChildAt within the tab row. The tab view is passed to
          // ActionRunnable2 of kind 20, which is posted to the scroll view's queue and so runs
          // later, not inline.
          if(activity.tabScrollView != null && index >= 0 && index < activity.tabContainer.getChildCount()) {
            View child = activity.tabContainer.getChildAt(index);
            activity.tabScrollView.post(new ActionRunnable2(20, activity, child));
          }

          activity.loadOrders(true);
        }
        return;
      }
      case 4: {
		MessagesActivity activity = (MessagesActivity) owner;
        if(index != activity.currentTab) {
          activity.currentTab = index;
          activity.updateTabs();
          activity.loadMessages(true);
        }
        return;
      }
      default: {
		NewsActivity activity = (NewsActivity) owner;
        // News tabs filter again on every click, even on the current tab, and they ask for more
        // articles only when not loading and not at the end.
        activity.selectedCategory = index;
        activity.updateTabStyles();
        activity.filterByCategory();
        if(!activity.loading && !activity.endReached) {
          activity.loadArticles(false);
        }
        return;
      }
    }
  }
}
