/*
 * Routes the list, menu and scroll events of a comment thread screen back into that screen, with
 * one int mode choosing the target of each event. Like events open the reply composer, and action
 * events go to a shared comment-action helper with either the reply or the root adapter. Expand
 * events open the comment menu with a follow-up CommentLoadTask, and scrolling down near the
 * bottom requests the next page of replies. All state lives in the activity; this object holds
 * only the activity and the mode.
 */
package app.article.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.helper.ImageLoader;

import com.fenlarex.legal.ui.study.detail.CommentThreadActivity;

import org.json.JSONObject;

public final class CommentThreadCallbacks implements CommentActionListener2, CommentLikeListener, CommentExpandListener, NestedScrollView.OnScrollChangeListener {

    public final CommentThreadActivity activity;

    /**
     * Chooses the branch: 1 makes onLike reply to the tapped comment, 0 makes onAction use the
     * reply adapter, and 2 makes onExpand reload replies afterward; other values take each
     * default.
     */
    public final int mode;

    public CommentThreadCallbacks(CommentThreadActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onLike(JSONObject comment) {
        CommentThreadActivity activity = this.activity;
        switch (mode) {
        case 1: {
            int requestCode = CommentThreadActivity.REQUEST_CODE;
            activity.getClass();
            // Mode 1 replies under the tapped comment's own id; a missing id gives 0.
            long id = comment.optLong("id", 0L);
            String authorName = comment.optString("authorName", "");
            activity.openReply(id, authorName);
            return;
        }
        default: {
            // Other modes always reply under the thread's root and keep only the tapped author's
            // name.
            String authorName = comment.optString("authorName", "");
            activity.openReply(activity.rootId, authorName);
        }
        }
    }

    @Override
    public final void onAction(int action, JSONObject comment) {
        switch (mode) {
        case 0: {
            CommentThreadActivity activity = this.activity;
            ImageLoader.handleCommentAction(activity, activity.apiClient, activity.replyAdapter, comment, action);
            return;
        }
        default: {
            CommentThreadActivity activity = this.activity;
            ImageLoader.handleCommentAction(activity, activity.apiClient, activity.rootAdapter, comment, action);
        }
        }
    }

    @Override
    public final void onExpand(JSONObject comment) {
        switch (mode) {
        case 2: {
            int requestCode = CommentThreadActivity.REQUEST_CODE;
            CommentThreadActivity activity = this.activity;
            activity.getClass();
            long userId = android.support.v4.media.session.AppSession.prefs().getLong("user_id", 0L);
            // After the menu action, CommentLoadTask mode 0 flags a reload and reloads replies,
            // while the default branch's mode 1 flags a reload and closes the screen.
            ImageLoader.showCommentMenu(activity, activity.apiClient, comment, userId, new CommentLoadTask(activity, 0));
            return;
        }
        default: {
            int requestCode = CommentThreadActivity.REQUEST_CODE;
            CommentThreadActivity activity = this.activity;
            activity.getClass();
            long userId = android.support.v4.media.session.AppSession.prefs().getLong("user_id", 0L);
            ImageLoader.showCommentMenu(activity, activity.apiClient, comment, userId, new CommentLoadTask(activity, 1));
            return;
        }
        }
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        CommentThreadActivity activity = this.activity;
        // Upward scrolls, or scrolls with no vertical change, never load more.
        if (scrollY <= oldScrollY) {
            int requestCode = CommentThreadActivity.REQUEST_CODE;
            activity.getClass();
            return;
        }
        View child = this.activity.scrollView.getChildAt(0);
        // A scroll view with no child has nothing to measure, so nothing loads.
        if (child == null) {
            return;
        }
        // Load the next page once scrolled to within 200px of the bottom.
        if (scrollY >= child.getHeight() - this.activity.scrollView.getHeight() - 200) {
            // E.g. content 2000 px tall in an 800 px view: paging starts once scrollY reaches
            // 1000.
            this.activity.loadReplies(false);
        }
    }
}
