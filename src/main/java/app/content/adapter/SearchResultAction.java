/*
 * A Runnable for three search result controls: kind 0 closes the screen, kind 1 empties the search
 * input, and any other kind opens the sort popup.
 */
package app.content.adapter;

import android.widget.PopupMenu;

import com.fenlarex.legal.ui.search.SearchResultActivity;

public final class SearchResultAction implements Runnable
{
  public final int kind;
  public final SearchResultActivity activity;

  public SearchResultAction(SearchResultActivity activity, int kind)
  {
    this.kind = kind;
	this.activity = activity;
  }

  @Override
  public final void run()
  {
    switch(kind) {
      case 0:
		activity.finish();
        return;
      case 1:
		activity.searchInput.setText("");
        return;
      default:
        // The popup is anchored on the sort view. Its three titles are the exact strings that
        // MenuItemClickHandler kind 0 stores as currentSort, so editing one here changes that
        // value.
        PopupMenu menu = new PopupMenu(activity, activity.findViewById(2131363364));
		menu.getMenu().add("\u76f8\u5173\u5ea6");
        menu.getMenu().add("\u6700\u65b0");
		menu.getMenu().add("\u70ed\u5ea6");
        menu.setOnMenuItemClickListener(new MenuItemClickHandler(activity, 0));
        menu.show();
        return;
    }
  }
}
