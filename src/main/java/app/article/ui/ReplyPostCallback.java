/*
 * Applies a successfully posted reply to the comment thread screen: the reply is appended to the
 * reply adapter's list and shown, counters are updated, the composer is cleared and the empty
 * state refreshed; a failure only shows the error message.
 */
package app.article.ui;

import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.study.detail.CommentThreadActivity;

import org.json.JSONObject;

public final class ReplyPostCallback implements JsonObjectCallback {

    public final CommentThreadActivity activity;

    public ReplyPostCallback(CommentThreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObject(JSONObject response) {
        CommentAdapter adapter = activity.replyAdapter;
        adapter.comments.put(response);
        adapter.rebuildFlatList();
        adapter.notifyDataSetChanged();
        // Only a direct reply to the root advances total and replyOffset; replyCount and
        // addedCount grow for every posted reply.
        if (response.optLong("parentId", 0) == activity.rootId) {
            activity.total++;
            activity.replyOffset++;
        }
        activity.replyCount++;
        activity.addedCount++;
        activity.composer.resetInput();
        CommentThreadActivity.updateEmptyState(activity);
        Toast.makeText(activity, "\u56de\u590d\u5df2\u53d1\u5e03", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
