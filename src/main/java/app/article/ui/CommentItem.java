package app.article.ui;

import org.json.JSONObject;

/**
 * A comment placed in the flattened thread: its depth, whether it is the last reply of its
 * parent, whether it has replies, and for each ancestor whether that one was the last.
 */
public final class CommentItem {
    public final JSONObject comment;
    public final int depth;
    public final boolean isLast;
    public final boolean hasChildren;
    /**
     * The array is kept as given, not copied, so later changes by the caller show here.
     */
    public final boolean[] ancestorsLast;

    public CommentItem(JSONObject comment, int depth, boolean isLast, boolean hasChildren, boolean[] ancestorsLast) {
        this.comment = comment;
        this.depth = depth;
        this.isLast = isLast;
        this.hasChildren = hasChildren;
        this.ancestorsLast = ancestorsLast;
    }
}
