/*
 * Translates drags on a playback seek bar into player seeks for one of two activities, chosen by
 * action: 0 drives a VideoDetailActivity and any other value drives a CaseDetailActivity. The seek
 * bar range is treated as 0 to 1000, so progress is scaled against the player duration. The
 * course-video role can refuse to jump past the furthest watched point. While the thumb is held,
 * the activity's periodic callback is removed from its handler, and it is re-armed on release.
 */
package app.article.ui;

import android.widget.SeekBar;
import android.widget.Toast;

import com.fenlarex.legal.ui.casestudy.CaseDetailActivity;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 视频 / 案例播放进度条的拖动监听器：用户拖动进度条时跳播放位置。
 * 角色按 {@code action} 区分 —— {@code 0} = 课程视频（未观看部分不能快进），
 * 其它 = 案例详情页（自由拖动），共用这三个进度条回调。
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Selects the role; the target must be the matching activity type or every callback throws
     * ClassCastException.
     */
    public final int action;
    public final AppCompatActivity target;

    public SeekBarListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (action) {
            case 0 -> {
                if (fromUser) {
                    VideoDetailActivity v = (VideoDetailActivity) target;
                    if (v.player != null && v.player.getDuration() > 0) {
                        // Example: duration 600000 ms and progress 250 give 600000 * 250 / 1000 =
                        // 150000 ms.
                        long pos = v.player.getDuration() * progress / 1000L;
                        // With maxPositionMs 120000, 150000 > 120500 rejects the jump; the 500 ms
                        // margin tolerates small overshoots.
                        if (v.requireFullWatch && pos > v.maxPositionMs + 500) {
                            v.player.seekTo(v.maxPositionMs);
                            // Moves the thumb back to match, here 120000 * 1000 / 600000 = 200,
                            // and returns so pos is never sought.
                            seekBar.setProgress((int) (v.maxPositionMs * 1000L / v.player.getDuration()));
                            Toast.makeText(v, "未观看部分不能快进", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        v.player.seekTo(pos);
                    }
                }
            }
            default -> {
                if (fromUser) {
                    CaseDetailActivity c = (CaseDetailActivity) target;
                    if (c.player != null && c.player.getDuration() > 0) {
                        // Case pages seek freely with the same 0..1000 scaling and no
                        // watched-limit check.
                        c.player.seekTo(c.player.getDuration() * progress / 1000L);
                    }
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (action) {
            // Stops progressTicker so it cannot run while the user holds the thumb;
            // onStopTrackingTouch restarts it.
            case 0 -> ((VideoDetailActivity) target).handler.removeCallbacks(((VideoDetailActivity) target).progressTicker);
            default -> ((CaseDetailActivity) target).handler.removeCallbacks(((CaseDetailActivity) target).hideControlsTask);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (action) {
            case 0 -> ((VideoDetailActivity) target).scheduleProgressTick();
            default -> ((CaseDetailActivity) target).scheduleHideControls();
        }
    }
}
