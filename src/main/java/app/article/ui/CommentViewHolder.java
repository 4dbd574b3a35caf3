/*
 * Caches the child views of one comment row so binding does not repeat view lookups. All fields
 * are looked up once in the constructor and then reconfigured by the adapter on every bind. Two of
 * them are ThreadLineView instances: one draws the reply-depth lines, the other the line beside
 * the top-level replies button.
 */
package app.article.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.common.ThreadLineView;

/**
 * Fields are final, so a holder stays tied to the layout it was created with.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;
    public final TextView authorName;
    public final TextView replyToName;
    public final TextView createdAt;
    public final TextView ipLocation;
    public final TextView content;
    public final TextView likeCount;
    public final ImageView likeIcon;
    public final LinearLayout likeButton;
    public final LinearLayout replyButtonContainer;
    public final ImageView replyIcon;
    public final TextView replyCount;
    public final View repliesButton;
    public final TextView repliesLabel;
    /**
     * Line next to the replies button; its width and drawing flags are set per bind.
     */
    public final ThreadLineView repliesLine;
    public final ImageView expandIcon;
    /**
     * Depth indentation line; its width becomes 0 for top-level rows.
     */
    public final ThreadLineView threadLine;
    public final View divider;
    public final LinearLayout contentRow;

    /**
     * Expects a view inflated from the comment item layout. A missing id there yields a null field
     * and fails later during binding.
     */
    public CommentViewHolder(@NonNull View itemView) {
        super(itemView);
        avatar = itemView.findViewById(R.id.comment_avatar);
        authorName = itemView.findViewById(R.id.comment_author_name);
        replyToName = itemView.findViewById(R.id.comment_reply_to_name);
        createdAt = itemView.findViewById(R.id.comment_created_at);
        ipLocation = itemView.findViewById(R.id.comment_ip_location);
        content = itemView.findViewById(R.id.comment_content);
        likeCount = itemView.findViewById(R.id.comment_like_count);
        likeIcon = itemView.findViewById(R.id.comment_like_icon);
        likeButton = itemView.findViewById(R.id.btn_like);
        replyButtonContainer = itemView.findViewById(R.id.btn_reply);
        replyIcon = itemView.findViewById(R.id.comment_reply_icon);
        replyCount = itemView.findViewById(R.id.comment_reply_count);
        repliesButton = itemView.findViewById(R.id.comment_replies_button);
        repliesLabel = itemView.findViewById(R.id.comment_replies_label);
        repliesLine = itemView.findViewById(R.id.comment_replies_line);
        expandIcon = itemView.findViewById(R.id.comment_expand_icon);
        threadLine = itemView.findViewById(R.id.comment_thread_line);
        divider = itemView.findViewById(R.id.comment_divider);
        LinearLayout itemRow = itemView.findViewById(R.id.comment_item_row);
        // Its margin start and vertical padding are rewritten per bind by depth.
        contentRow = itemView.findViewById(R.id.comment_content_row);
    }
}
