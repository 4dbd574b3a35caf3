/*
 * Click listener bound to one article on the detail screen that dispatches on an integer code.
 * Codes 0 and 1 both open the article menu, code 2 copies the article to the clipboard and shows a
 * short toast, and any other code passes the article to the activity's menu action handler.
 */
package app.law;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;

import com.fenlarex.legal.ui.law.LawDetailActivity;

public final class LawArticleClickListener implements android.view.View.OnClickListener {
    public final com.fenlarex.legal.ui.law.LawDetailActivity activity;

    public final ArticleItem article;

    public final int action;

    public LawArticleClickListener(LawDetailActivity activity, ArticleItem article, int action) {
        this.action = action;
        this.activity = activity;
        this.article = article;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0: {
                activity.showArticleMenu(article);
                break;
            }
            case 1: {
                activity.showArticleMenu(article);
                break;
            }
            case 2: {
                // copy the article number and text to the clipboard
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
                String articleNo = article.articleNo;
                String text = article.content;
                // The trimmed number and a space are prefixed only when the number has visible
                // text; e.g. number " 3 " with text "T" copies as "3 T", while a blank number
                // copies just "T".
                if (articleNo != null && !articleNo.trim().isEmpty()) {
                    text = article.articleNo.trim() + " " + text;
                }
                // getSystemService may return null, and in that case the copy step is skipped.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("law_article", text));
                }
                Toast.makeText(activity, "\u5df2\u590d\u5236\u6cd5\u6761", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                activity.handleArticleMenuAction(article);
                break;
            }
        }
    }
}
