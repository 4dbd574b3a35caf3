/*
 * Routes a click on a comment row control to the comment adapter's listeners: action 0 passes the
 * comment to expandListener, and any other value passes it to replyListener.
 * ArticleDetailCallbacks implements both, where onExpand shows the comment menu and onReply opens
 * the comment thread.
 */
package app.article.ui;

import android.view.View;

import org.json.JSONObject;

public final class CommentActionClickListener implements View.OnClickListener {
    public final int action;
    public final CommentAdapter owner;
    public final JSONObject item;

    public CommentActionClickListener(CommentAdapter owner, JSONObject item, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JSONObject jSONObject = this.item;
        switch (action) {
            case 0:
                this.owner.expandListener.onExpand(jSONObject);
                return;
            default:
                this.owner.replyListener.onReply(jSONObject);
                return;
        }
    }
}
