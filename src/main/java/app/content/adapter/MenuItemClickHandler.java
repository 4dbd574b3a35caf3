/*
 * Handles popup menu picks for two screens: kind 0 is the search results sort menu and any other
 * kind is the message detail menu. Items are matched by their title text, not by id, and every
 * pick is reported as handled.
 */
package app.content.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import app.base.EdgeToEdgeActivity;
import app.message.ui.ReadNotificationCallback;
import com.fenlarex.legal.ui.message.MessageDetailActivity;
import com.fenlarex.legal.ui.search.SearchResultActivity;
import app.util.TextHelper;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener
{
  public final int kind;
  public final EdgeToEdgeActivity owner;

  public MenuItemClickHandler(EdgeToEdgeActivity owner, int kind)
  {
    this.kind = kind;
	this.owner = owner;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    if(kind != 0) {
      MessageDetailActivity activity = (MessageDetailActivity) owner;
      String title;
      if(item.getTitle() == null) {
        title = "";
      } else {
        title = item.getTitle().toString();
      }

      // The first matched title sends a PUT with an empty JSON body to /notifications/{id}/unread;
      // ReadNotificationCallback of kind 1 receives the reply.
      if("\u6807\u4e3a\u672a\u8bfb".equals(title)) {
        String path = TextHelper.concat(new StringBuilder("/notifications/"), activity.notificationId, "/unread");
        ReadNotificationCallback callback = new ReadNotificationCallback(activity, 1);
        activity.api.put(path, "{}", callback);
      } else if("\u590d\u5236\u5185\u5bb9".equals(title)) {
        ClipboardManager clipboard = (ClipboardManager)activity.getSystemService("clipboard");
        // Copies the title and body, joined by a newline, as plain text, then shows a short toast.
        // A title that matches neither branch does nothing.
        clipboard.setPrimaryClip(ClipData.newPlainText("notification", activity.title + "\n" + activity.body));
        Toast.makeText(activity, "\u5df2\u590d\u5236", Toast.LENGTH_SHORT).show();
      }

      return true;
    } else {
      SearchResultActivity activity = (SearchResultActivity) owner;
      String order;
      if(item.getTitle() == null) {
        // A missing title falls back to the first sort option that SearchResultAction adds.
        order = "\u76f8\u5173\u5ea6";
      } else {
        order = item.getTitle().toString();
      }

      // The chosen title itself becomes currentSort; it is shown in the sort label, and the search
      // restarts from the start.
      activity.currentSort = order;
      ((TextView) activity.findViewById(2131363365)).setText(activity.currentSort);
      activity.resetAndSearch();
      return true;
    }
  }
}
