/*
 * A Runnable with two actions for the search page: kind 0 closes the screen, and any other kind
 * asks the server to delete all search histories.
 */
package app.content.adapter;

import com.fenlarex.legal.ui.search.SearchActivity;

public final class SearchAction implements Runnable
{
  public final int kind;
  public final SearchActivity activity;

  public SearchAction(SearchActivity activity, int kind)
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
      default:
        SearchHistoryCallback callback = new SearchHistoryCallback(activity, 1);
        // Both a success and an error reach SearchHistoryCallback of kind 1, which passes null to
        // showHotKeywords.
        activity.apiClient.delete("/search/histories", "{}", callback);
        return;
    }
  }
}
