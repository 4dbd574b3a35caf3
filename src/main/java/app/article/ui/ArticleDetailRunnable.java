/*
 * Runs deferred or retried work on the article detail screen, chosen by an action number: 0
 * scrolls to the action bar, 1 likes the article behind a login check, 2 toggles the favorite, and
 * any other value reloads the comments.
 */
package app.article.ui;

import androidx.core.widget.NestedScrollView;

import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;

import common.ImageLoader;

public final class ArticleDetailRunnable implements Runnable {
    public final int action;
    public final ArticleDetailActivity activity;

    public ArticleDetailRunnable(ArticleDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArticleDetailActivity activity = this.activity;
        switch (action) {
            case 0:
                // Scroll smoothly so the action bar sits at the top
                NestedScrollView nestedScrollView = activity.binding.scrollView;
                // The deltas move from the current offset to the action bar top and back to x 0: a
                // top of 1200 with scrollY 300 scrolls down by 900.
                int top = activity.binding.actionBar.getTop();
                int deltaX = 0 - nestedScrollView.getScrollX();
                int deltaY = top - nestedScrollView.getScrollY();
                nestedScrollView.smoothScrollBy(deltaX, deltaY);
                return;
            case 1:
                // A new action 1 runnable is passed as the retry, so a like that waits for login
                // runs this same case again.
                if (ImageLoader.requireLogin(activity, new ArticleDetailRunnable(activity, 1))) {
                    long articleId = activity.articleId;
                    ArticleResponseHandler handler = new ArticleResponseHandler(activity, 0);
                    activity.apiClient.postReaction("course", articleId, "like", handler);
                }
                return;
            case 2:
                activity.toggleFavorite();
                return;
            default:
                activity.loadComments();
                return;
        }
    }
}
