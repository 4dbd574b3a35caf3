/*
 * Receives the callbacks of the article detail screen: comment list events from the comment
 * adapter, results from the comment thread screen, a JSON item to open, and scroll changes that
 * drive paging. Each callback reads the activity's state and either starts another screen or hands
 * off to the activity, its adapter or its API client. The thread screen is opened through the
 * activity's result launcher, and its result returns to onActivityResult, which patches the reply
 * count and comment total in place or reloads the list. Paging checks loadingMore, noMoreComments
 * and commentCount, which ArticleResponseHandler action 4 updates when a page arrives.
 */
package app.article.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;
import com.fenlarex.legal.ui.study.detail.CommentThreadActivity;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

import org.json.JSONObject;

import app.helper.ImageLoader;

public final class ArticleDetailCallbacks implements CommentActionListener2, CommentLikeListener, CommentReplyListener, CommentExpandListener, JsonResultCallback, NestedScrollView.OnScrollChangeListener, ActivityResultCallback {
    public final ArticleDetailActivity activity;

    public ArticleDetailCallbacks(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(JSONObject jSONObject) {
        ArticleDetailActivity articleDetailActivity = this.activity;
        // A missing kind counts as an article and a missing id reads as 0. The new screen replaces
        // this one, because this activity finishes right after starting it.
        String kind = jSONObject.optString("kind", "article");
        long id = jSONObject.optLong("id");
        if ("video".equals(kind)) {
            articleDetailActivity.startActivity(VideoDetailActivity.createIntent(articleDetailActivity, id));
        } else {
            articleDetailActivity.startActivity(ArticleDetailActivity.createIntent(articleDetailActivity, id));
        }
        articleDetailActivity.finish();
    }

    @Override
    public void onLike(JSONObject jSONObject) {
        ArticleDetailActivity articleDetailActivity = this.activity;
        // Launching through resultLauncher rather than startActivity is what routes the thread
        // screen's result back into onActivityResult.
        Intent intent = CommentThreadActivity.createIntent(articleDetailActivity, jSONObject, articleDetailActivity.articleId);
        articleDetailActivity.resultLauncher.launch(intent);
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        ArticleDetailActivity articleDetailActivity = this.activity;
        Intent data = result.getData();
        if (data != null) {
            long rootId = data.getLongExtra("rootId", 0L);
            int replyCount = data.getIntExtra("replyCount", 0);
            int added = data.getIntExtra("added", 0);
            // A reload flag wins over the finer updates. Otherwise a rootId of 0 skips the reply
            // count, and only a positive added count raises the total: commentCount 10 with added
            // 2 becomes 12 before the label is refreshed.
            if (data.getBooleanExtra("reload", false)) {
                articleDetailActivity.loadComments();
            } else {
                if (rootId > 0L) {
                    articleDetailActivity.commentAdapter.updateReplyCount(replyCount, rootId);
                }
                if (added > 0) {
                    articleDetailActivity.commentCount += added;
                    articleDetailActivity.updateCommentCount();
                }
            }
        }
    }

    @Override
    public void onAction(int i, JSONObject jSONObject) {
        ArticleDetailActivity articleDetailActivity = this.activity;
        ImageLoader.handleCommentAction(articleDetailActivity, articleDetailActivity.apiClient, articleDetailActivity.commentAdapter, jSONObject, i);
    }

    @Override
    public void onReply(JSONObject jSONObject) {
        ArticleDetailActivity articleDetailActivity = this.activity;
        Intent intent = CommentThreadActivity.createIntent(articleDetailActivity, jSONObject, articleDetailActivity.articleId);
        articleDetailActivity.resultLauncher.launch(intent);
    }

    @Override
    public void onExpand(JSONObject jSONObject) {
        ArticleDetailActivity articleDetailActivity = this.activity;
        // The stored user id, or 0 when none is saved, is passed along with an
        // ArticleDetailRunnable of action 3, which reloads the comments when the menu runs it.
        long userId = android.support.v4.media.session.AppSession.prefs().getLong("user_id", 0L);
        ArticleDetailRunnable reload = new ArticleDetailRunnable(articleDetailActivity, 3);
        ImageLoader.showCommentMenu(articleDetailActivity, articleDetailActivity.apiClient, jSONObject, userId, reload);
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ArticleDetailActivity articleDetailActivity = this.activity;
        // Load the next page of comments when scrolling down near the bottom
        if (scrollY > oldScrollY) {
            View childAt = articleDetailActivity.binding.scrollView.getChildAt(0);
            if (childAt != null) {
                int height = articleDetailActivity.binding.scrollView.getHeight();
                // The test adds the viewport height to the current scroll offset and compares the
                // sum with the content height less 48dp. For example, with scrollY 1000, height
                // 800, content 1900 and 48dp as 144 px, the sum of 1800 reaches 1756 and a page is
                // requested.
                if (articleDetailActivity.binding.scrollView.getScrollY() + height >= childAt.getHeight() - articleDetailActivity.dpToPx(48)
                        && !articleDetailActivity.loadingMore && !articleDetailActivity.noMoreComments && articleDetailActivity.commentCount != 0) {
                    // Setting loadingMore before the request stops further scroll events from
                    // sending duplicate requests until the handler clears it on success or
                    // failure. The offset sent is the number of comments already loaded.
                    articleDetailActivity.loadingMore = true;
                    articleDetailActivity.binding.footerText.setVisibility(View.VISIBLE);
                    articleDetailActivity.binding.footerText.setText("\u6b63\u5728\u52a0\u8f7d\u66f4\u591a\u8bc4\u8bba...");
                    long articleId = articleDetailActivity.articleId;
                    int offset = articleDetailActivity.commentOffset;
                    ArticleResponseHandler handler = new ArticleResponseHandler(articleDetailActivity, 4);
                    articleDetailActivity.apiClient.loadComments(articleId, offset, handler);
                }
            }
        }
    }
}
