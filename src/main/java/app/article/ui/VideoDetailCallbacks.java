/*
 * Single listener object that a video detail screen registers for several callbacks: switching to
 * a related course, opening a comment thread, receiving that thread's result, comment actions and
 * menus, and paging comments while scrolling. Opening a thread from a like or a reply tap pauses
 * the player and launches CommentThreadActivity through the activity's loginLauncher.
 * onActivityResult then folds the returned counts back into the comment list and the total. All
 * state it reads or changes belongs to the activity.
 */
package app.article.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;
import androidx.media3.common.Player;

import app.helper.ImageLoader;

import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;
import com.fenlarex.legal.ui.study.detail.CommentThreadActivity;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

import org.json.JSONObject;

public final class VideoDetailCallbacks implements ActivityResultCallback, NestedScrollView.OnScrollChangeListener, CommentActionListener2, CommentLikeListener, CommentReplyListener, CommentExpandListener, JsonResultCallback {

    public final VideoDetailActivity activity;

    public VideoDetailCallbacks(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(JSONObject article) {
        int noFlags = VideoDetailActivity.NO_FLAGS;
        VideoDetailActivity activity = this.activity;
        activity.getClass();
        // A missing kind counts as video; any other kind opens the article screen with the same
        // id.
        String kind = article.optString("kind", "video");
        long courseId = article.optLong("id");
        // The player is released before the next screen starts, and this screen then finishes
        // rather than staying behind it.
        activity.releasePlayer();
        boolean video = "video".equals(kind);
        Intent intent = video
                ? VideoDetailActivity.createIntent(activity, courseId)
                : ArticleDetailActivity.createIntent(activity, courseId);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onLike(JSONObject comment) {
        int noFlags = VideoDetailActivity.NO_FLAGS;
        VideoDetailActivity activity = this.activity;
        Player player = activity.player;
        if (player != null) {
            player.pause();
        }
        Intent intent = CommentThreadActivity.createIntent(activity, comment, activity.courseId);
        activity.loginLauncher.launch(intent);
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int noFlags = VideoDetailActivity.NO_FLAGS;
        VideoDetailActivity activity = this.activity;
        activity.getClass();
        Intent intent = activityResult.getData();
        // A result without data changes nothing.
        if (intent == null) {
            return;
        }
        long rootId = intent.getLongExtra("rootId", 0L);
        int addedCount = intent.getIntExtra("replyCount", 0);
        int added = intent.getIntExtra("added", 0);
        // A reload request wins: the whole comment list is fetched again and the returned counts
        // are ignored.
        if (intent.getBooleanExtra("reload", false)) {
            activity.loadComments();
            return;
        }
        if (rootId > 0) {
            // A positive rootId passes the replyCount extra to the adapter for that root.
            activity.commentAdapter.updateReplyCount(addedCount, rootId);
        }
        if (added > 0) {
            // Newly posted comments raise the screen's total, e.g. 12 plus 3 added gives 15, and
            // then the shown count is refreshed.
            activity.commentCount += added;
            activity.refreshCommentCount();
        }
    }

    @Override
    public final void onAction(int action, JSONObject comment) {
        VideoDetailActivity activity = this.activity;
        ImageLoader.handleCommentAction(activity, activity.api, activity.commentAdapter, comment, action);
    }

    @Override
    public final void onReply(JSONObject comment) {
        int noFlags = VideoDetailActivity.NO_FLAGS;
        VideoDetailActivity activity = this.activity;
        Player player = activity.player;
        if (player != null) {
            player.pause();
        }
        Intent intent = CommentThreadActivity.createIntent(activity, comment, activity.courseId);
        activity.loginLauncher.launch(intent);
    }

    @Override
    public final void onExpand(JSONObject comment) {
        int noFlags = VideoDetailActivity.NO_FLAGS;
        VideoDetailActivity activity = this.activity;
        activity.getClass();
        long userId = android.support.v4.media.session.AppSession.prefs().getLong("user_id", 0L);
        // VideoDelayedTask mode 3 runs after the menu action.
        ImageLoader.showCommentMenu(activity, activity.api, comment, userId, new VideoDelayedTask(activity, 3));
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Load more comments when scrolling down near the bottom of the comments tab.
        if (!this.activity.introTabSelected
                && scrollY > oldScrollY) {
            View content = this.activity.binding.scrollView.getChildAt(0);
            if (content != null) {
                int viewHeight = this.activity.binding.scrollView.getHeight();
                // Uses the scroll view's own current offset rather than the scrollY argument.
                int currentScrollY = this.activity.binding.scrollView.getScrollY();
                int contentHeight = content.getHeight();
                // Loads when the visible bottom is within 48 dp of the content end, e.g. 3000 px
                // content in a 1000 px view, with 48 dp at 144 px, loads from scroll offset 1856.
                if (currentScrollY + viewHeight >= contentHeight - this.activity.dpToPx(48)
                        && !this.activity.loadingComments) {
                    // Once the end is reached, the loading flag stays false and no request is
                    // made.
                    if (this.activity.commentsEnd) {
                        return;
                    }
                    // Set before the call, so scroll events that arrive before the response see
                    // loadingComments and do not send a second request.
                    this.activity.loadingComments = true;
                    this.activity.binding.commentFooterText.setText("正在加载更多评论...");
                    VideoDetailActivity activity = this.activity;
                    VideoDetailCallback callback = new VideoDetailCallback(activity, 3);
                    activity.api.loadComments(activity.courseId, activity.commentOffset, callback);
                }
            }
        }
    }
}
