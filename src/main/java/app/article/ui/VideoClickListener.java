/*
 * Routes every clickable control of the video detail page to VideoDetailActivity, with one
 * listener instance per button and action picking the branch. Most branches delegate to activity
 * methods. Some branches act directly on the activity's player, binding views, handler and input
 * fields: play/pause toggling, replay, title expansion, moving a comment draft into the reply
 * panel and showing the controls overlay. Action values 0 to 17 have their own branches, and any
 * other value falls to the favorite toggle.
 */
package app.article.ui;

import android.content.Context;
import android.support.v4.media.session.AppSession;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.common.Player;

import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

/**
 * {@link VideoDetailActivity} 的点击事件监听器：按编号分发播放控制、评论 / 回复输入、收藏、点赞等按钮的点击。
 */
public final class VideoClickListener implements View.OnClickListener {

    /** switch 分发用的编号 */
    public final int action;
    public final VideoDetailActivity activity;

    public VideoClickListener(VideoDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoDetailActivity a = activity;
        switch (action) {
            case 0 -> {
                // The quiz takes priority once unlocked; otherwise the button scrolls the page
                // back and starts playback.
                if (a.quizUnlocked) {
                    a.openQuiz();
                } else if (a.player != null) {
                    // Scrolls by the negative of the current offset, so a scroll at (0, 850) moves
                    // by (0, -850) and lands at the top.
                    a.binding.scrollView.smoothScrollBy(0 - a.binding.scrollView.getScrollX(), 0 - a.binding.scrollView.getScrollY());
                    // A finished player would not restart on play(), so it is rewound to 0 first.
                    if (a.player.getPlaybackState() == Player.STATE_ENDED) {
                        a.player.seekTo(0);
                    }
                    a.player.play();
                }
            }
            case 1 -> {
                // Hints are refreshed before the reply input opens so it shows current text.
                a.updateHints();
                a.showReplyInput();
            }
            case 2 -> a.hideCommentInput();
            case 3 -> {
                // Carries any draft typed in the comment field into the reply field and puts the
                // cursor after the last character.
                if (a.commentInput != null && a.replyInput != null) {
                    a.replyInput.setText(a.commentInput.getText());
                    a.replyInput.setSelection(a.replyInput.getText().length());
                }
                // Swaps the compact comment bar and overlay for the full reply panel before
                // focusing it, so the keyboard attaches to a visible view.
                a.commentBar.setVisibility(View.GONE);
                a.overlayView.setVisibility(View.GONE);
                a.replyPanel.setVisibility(View.VISIBLE);
                a.replyInput.requestFocus();
                // getSystemService can return null here, hence the check before showing the
                // keyboard.
                InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(a.replyInput, InputMethodManager.SHOW_IMPLICIT);
                }
                // The reply field now holds copied text, so submit buttons are re-evaluated.
                a.updateSubmitButtons();
            }
            case 4 -> a.hideReplyInput();
            // Both submit buttons share submitComment; only the source input differs.
            case 5 -> a.submitComment(a.commentInput);
            case 6 -> a.submitComment(a.replyInput);
            case 7 -> {
                if (a.player != null) {
                    if (a.player.isPlaying()) {
                        a.player.pause();
                    } else {
                        a.player.play();
                    }
                }
                // Controls are shown after either toggle so the user sees the new state.
                a.showControls();
            }
            case 8 -> {
                // Hiding mirrors VideoDelayedTask action 0: the ticker is removed along with both
                // control layers.
                if (a.binding.controlsOverlay.getVisibility() == View.VISIBLE) {
                    a.handler.removeCallbacks(a.progressTicker);
                    a.binding.topControls.setVisibility(View.GONE);
                    a.binding.controlsOverlay.setVisibility(View.GONE);
                } else {
                    a.showControls();
                }
            }
            case 9 -> {
                if (a.player != null) {
                    a.player.seekTo(0);
                    a.player.play();
                }
                // The replay overlay is hidden even when no player exists.
                a.binding.replayOverlay.setVisibility(View.GONE);
            }
            case 10 -> {
                a.titleExpanded = !a.titleExpanded;
                // Collapsed titles are capped at two lines; expanded ones are unbounded.
                a.binding.titleText.setMaxLines(a.titleExpanded ? Integer.MAX_VALUE : 2);
                a.binding.expandedInfo.setVisibility(a.titleExpanded ? View.VISIBLE : View.GONE);
                a.binding.moreIcon.setImageResource(a.titleExpanded ? 2131231185 : 2131231183);
            }
            case 11 -> a.showIntroTab(true);
            case 12 -> a.showIntroTab(false);
            case 13 -> a.toggleFullscreen();
            // Shares the course using its id, the type string "course" and the title currently
            // shown.
            case 14 -> AppSession.share(a.courseId, a, "course", a.binding.titleText.getText().toString());
            case 15 -> a.sendReaction("like");
            case 16 -> a.finish();
            case 17 -> a.sendReaction("dislike");
            // Any action not matched above, including negatives and 18 or more, toggles the
            // favorite.
            default -> a.toggleFavorite();
        }
    }
}
