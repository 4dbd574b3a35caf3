/*
 * Immutable record of one article's id, number and text, together with the frame and layout views
 * that show it.
 */
package app.law;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ArticleItem {
    public final long articleId;
    public final String articleNo;
    public final String content;
    public final FrameLayout frame;
    public final LinearLayout layout;

    public ArticleItem(long id, String articleNo, String content,
                FrameLayout frame, LinearLayout v) {
        this.articleId = id;
        // A null number is stored as empty, but content is kept as given and may be null.
        this.articleNo = articleNo == null ? "" : articleNo;
        this.content = content;
        this.frame = frame;
        this.layout = v;
    }
}
