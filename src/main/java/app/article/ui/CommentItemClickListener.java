/*
 * Routes clicks on a comment row to the comment adapter's action or like listener, chosen by the
 * action number, and does nothing when that listener is null.
 */
package app.article.ui;

import android.view.View;

import org.json.JSONObject;

public final class CommentItemClickListener implements View.OnClickListener {
    public final int action;
    public final CommentAdapter owner;
    public final JSONObject item;
    public final CommentViewHolder holder;

    public CommentItemClickListener(CommentAdapter owner, JSONObject item, CommentViewHolder holder, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JSONObject jSONObject = this.item;
        switch (action) {
            case 0:
                CommentActionListener2 commentActionListener = this.owner.actionListener;
                if (commentActionListener != null) {
                    // The position is read at click time rather than at bind time, so it reflects
                    // moves in the list since the row was bound. It is RecyclerView.NO_POSITION
                    // (-1) if the row is no longer bound.
                    commentActionListener.onAction(this.holder.getBindingAdapterPosition(), jSONObject);
                    return;
                }
                return;
            default:
                CommentLikeListener commentLikeListener = this.owner.likeListener;
                if (commentLikeListener != null) {
                    this.holder.getBindingAdapterPosition();
                    commentLikeListener.onLike(jSONObject);
                    return;
                }
                return;
        }
    }
}
