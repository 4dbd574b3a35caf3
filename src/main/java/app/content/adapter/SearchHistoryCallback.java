/*
 * Passes server replies about search history to the search page's showHotKeywords. Kind 0 handles
 * a history fetch and passes the reply's histories array; any other kind, and every error, passes
 * null.
 */
package app.content.adapter;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.search.SearchActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchHistoryCallback implements JsonObjectCallback
{
  public final int kind;
  public final SearchActivity activity;

  public SearchHistoryCallback(SearchActivity activity, int kind)
  {
    this.kind = kind;
	this.activity = activity;
  }

  @Override
  public final void onObject(JSONObject object)
  {
    switch(kind) {
      case 0:
        // optJSONArray yields null when the key is missing or is not an array, so a malformed
        // reply is shown the same way as an error.
        JSONArray histories = object.optJSONArray("histories");
        SearchActivity.showHotKeywords(activity, histories);
        return;
      default:
		SearchActivity.showHotKeywords(activity, (JSONArray)null);
		return;
    }
  }

  @Override
  public final void onError(String message)
  {
    switch(kind) {
      case 0:
		SearchActivity.showHotKeywords(activity, (JSONArray)null);
        return;
      default:
		SearchActivity.showHotKeywords(activity, (JSONArray)null);
		return;
    }
  }
}
