/*
 * Routes the keyboard action key from a search field to one of five screens, picked by kind: 0 is
 * the search page, 1 is the search results, 2 is the law detail, 3 is the law list, and any other
 * value is the law search. The owner is cast to the matching activity type, so kind and owner must
 * agree or the cast throws ClassCastException. Each branch consumes the event (returns true) only
 * for action id 3 and returns false for any other action.
 */
package app.content.adapter;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenlarex.legal.ui.law.LawDetailActivity;
import com.fenlarex.legal.ui.law.LawListActivity;
import com.fenlarex.legal.ui.law.LawSearchActivity;
import com.fenlarex.legal.ui.search.SearchActivity;
import com.fenlarex.legal.ui.search.SearchResultActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener
{
  public final int kind;
  public final AppCompatActivity owner;

  public EditorActionHandler(AppCompatActivity owner, int kind)
  {
    this.kind = kind;
	this.owner = owner;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    // 3 is the IME search action
    switch(kind) {
      case 0: {
		SearchActivity activity = (SearchActivity) owner;
        if(actionId == 3) {
          activity.startSearch(activity.searchInput.getText().toString());
          return true;
        }
        return false;
      }
      case 1: {
		SearchResultActivity activity = (SearchResultActivity) owner;
        if(actionId == 3) {
          String text = activity.searchInput.getText().toString();
          // Blank or whitespace-only input is ignored, yet the action is still reported as
          // handled. For example "  tax " becomes keyword "tax" and the search restarts.
          if(text != null && !text.trim().isEmpty()) {
            activity.keyword = text.trim();
            activity.resetAndSearch();
          }
          return true;
        }
        return false;
      }
      case 2: {
		LawDetailActivity activity = (LawDetailActivity) owner;
        if(actionId == 3) {
          activity.scrollToArticle(activity.searchInput.getText().toString().trim());
          return true;
        }
        return false;
      }
      case 3: {
		LawListActivity activity = (LawListActivity) owner;
        if(actionId == 3) {
          // The law list does not search itself; it opens the law search screen with the trimmed
          // text.
          activity.startActivity(LawSearchActivity.createIntent(activity, activity.searchBox.getText().toString().trim()));
          return true;
        }
        return false;
      }
      default: {
		LawSearchActivity activity = (LawSearchActivity) owner;
        if(actionId == 3) {
          activity.submitSearch();
          return true;
        }
        return false;
      }
    }
  }
}
