/*
 * Runs one VideoDetailActivity step chosen by action, meant for posting to a handler or view.
 * Action 0 hides both control layers and stops the progress ticker.
 */
package app.article.ui;

import android.view.View;

import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

/**
 * 视频播放页的 Runnable：按编号分发到 {@link VideoDetailActivity} 的对应方法。
 */
public final class VideoDelayedTask implements Runnable {

    /** 要执行的方法编号 */
    public final int action;
    public final VideoDetailActivity activity;

    public VideoDelayedTask(VideoDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoDetailActivity a = activity;
        switch (action) {
            case 0 -> {
                a.handler.removeCallbacks(a.progressTicker);
                a.binding.topControls.setVisibility(View.GONE);
                a.binding.controlsOverlay.setVisibility(View.GONE);
            }
            case 1 -> a.showReplyInput();
            case 2 -> a.openQuiz();
            case 3 -> a.loadComments();
            // Every action outside 0 to 3 toggles the favorite.
            default -> a.toggleFavorite();
        }
    }
}
