/*
 * Routes clicks on the case detail screen to activity actions, and the integer fixed per listener
 * instance chooses the handler: 0 consult, 1 back, 2 share, 3 video surface, 4 play/pause, 5
 * replay, 6 fullscreen, 7 like, and any other value favourite. Most handlers call an activity
 * method directly. The video handlers read the activity's shared player field, which stays null
 * when no video was loaded, so each of them checks it first.
 */
package ui.casestudy.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;

import common.ImageLoader;

/**
 * 案例详情页面的点击处理器，按 action 分派到对应的页面操作。
 */
public final class CaseDetailClickListener implements View.OnClickListener {
    /**
     * Set when the listener is attached; every value above 7 falls through to favourite.
     */
    public final int action;
    public final com.fenlarex.legal.ui.casestudy.CaseDetailActivity activity;

    public CaseDetailClickListener(com.fenlarex.legal.ui.casestudy.CaseDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        com.fenlarex.legal.ui.casestudy.CaseDetailActivity a = this.activity;
        switch (action) {
            case 0:
                int flag_0 = com.fenlarex.legal.ui.casestudy.CaseDetailActivity.DEFAULT_FLAG;
                onConsultClick(a, v);
                return;
            case 1:
                int flag_1 = com.fenlarex.legal.ui.casestudy.CaseDetailActivity.DEFAULT_FLAG;
                onBackClick(a, v);
                return;
            case 2:
                int flag_2 = com.fenlarex.legal.ui.casestudy.CaseDetailActivity.DEFAULT_FLAG;
                onShareClick(a, v);
                return;
            case 3:
                int flag_3 = com.fenlarex.legal.ui.casestudy.CaseDetailActivity.DEFAULT_FLAG;
                onVideoSurfaceClick(a, v);
                return;
            case 4:
                onPlayPauseClick(a, v);
                return;
            case 5:
                onReplayClick(a, v);
                return;
            case 6:
                int flag_6 = com.fenlarex.legal.ui.casestudy.CaseDetailActivity.DEFAULT_FLAG;
                onFullscreenClick(a, v);
                return;
            case 7:
                int flag_7 = com.fenlarex.legal.ui.casestudy.CaseDetailActivity.DEFAULT_FLAG;
                onLikeClick(a, v);
                return;
            default:
                int flag_8 = com.fenlarex.legal.ui.casestudy.CaseDetailActivity.DEFAULT_FLAG;
                onFavoriteClick(a, v);
                return;
        }

    }

    /* 登录校验通过后打开咨询提交页。 */
    private static void onConsultClick(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a, android.view.View v) {
        // Opens the consult screen at once only when requireLogin returns true. It is handed a
        // runnable with action 2 that repeats the same check and open, and ImageLoader decides
        // when that runs.
        if (ImageLoader.requireLogin(a, new CaseDetailRunnable(a, 2))) {
            a.startActivity(new Intent(a, ConsultSubmitActivity.class));
        }
    }

    private static void onBackClick(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a, android.view.View v) {
        a.finish();
    }

    /* 以案例标题分享当前案例。 */
    private static void onShareClick(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a, android.view.View v) {
        TextView tvTitle = (TextView) a.findViewById(2131361996);
        // The title comes from the rendered header view, so sharing sends whatever text that view
        // holds at the moment.
        android.support.v4.media.session.AppSession.share(a.caseId, a, "case", tvTitle.getText().toString());
    }

    /* 控制栏可见时隐藏，否则显示。 */
    private static void onVideoSurfaceClick(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a, android.view.View v) {
        // Any visibility other than VISIBLE, including INVISIBLE, counts as hidden and shows the
        // controls.
        if (a.findViewById(2131362039).getVisibility() == View.VISIBLE) {
            a.hideControls();
        } else {
            a.showControls();
        }
    }

    /* 播放/暂停切换；已播放结束时从头开始播放。 */
    private static void onPlayPauseClick(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a, android.view.View v) {
        Player player = a.player;
        if (player != null) {
            // When playback has ended, seeking to 0 first makes play restart from the beginning
            // instead of doing nothing at the end.
            if (player.isPlaying()) {
                player.pause();
            } else {
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(0);
                    a.findViewById(2131362045).setVisibility(View.GONE);
                }
                player.play();
            }
        }
        // Controls are shown after every press, even when there is no player.
        a.showControls();
    }

    /* 从头重新播放。 */
    private static void onReplayClick(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a, android.view.View v) {
        Player player = a.player;
        if (player != null) {
            player.seekTo(0);
            player.play();
        }
        // Runs even without a player, so the view is hidden either way.
        a.findViewById(2131362045).setVisibility(View.GONE);
    }

    private static void onFullscreenClick(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a, android.view.View v) {
        a.toggleFullscreen();
    }

    private static void onLikeClick(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a, android.view.View v) {
        a.toggleLike();
    }

    private static void onFavoriteClick(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a, android.view.View v) {
        a.toggleFavorite();
    }

}
