/*
 * Keeps the video detail page in step with its ExoPlayer. When the player is first ready it shows
 * the duration and resumes from the saved position once. When playback ends it sends a final
 * heartbeat, fills the seek bar and shows the replay overlay. Changes in playing state start or
 * stop the progress ticker and heartbeats. A loudness enhancer is attached to each new audio
 * session, and the displayed aspect ratio follows the decoded video size.
 */
package app.article.ui;

import android.media.audiofx.LoudnessEnhancer;
import android.support.v4.media.session.AppSession;
import android.view.View;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import app.listener.BackgroundTask;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

/**
 * 播放器事件监听器：播放 / 暂停 / 播完 / 出错 / 画面比例变了时刷新界面，并在音频会话变化时重新挂上响度增强器。
 */
public final class VideoPlayerListener implements Player.Listener {

    @Override
    public final void onPlaybackStateChanged(int state) {
        VideoDetailActivity a = activity;
        if (state == Player.STATE_READY && a.player != null && a.player.getDuration() > 0) {
            a.binding.durationText.setText(AppSession.formatDuration((int) (a.player.getDuration() / 1000)));
            // seekPending limits the resume seek to one per player, since STATE_READY repeats
            // after buffering and seeks.
            if (!a.seekPending && a.player != null) {
                a.seekPending = true;
                // 未播完过时从上次位置续播
                if (!a.completed) {
                    long dur = a.player.getDuration();
                    // Stays at least a second before the end: lastPositionMs 599800 with duration
                    // 600000 resumes at 599000.
                    long target = Math.min(a.lastPositionMs, dur - 1000);
                    // Saved positions of one second or less start from the beginning with no seek
                    // and no toast.
                    if (target > 1000) {
                        a.player.seekTo(target);
                        a.resumedPositionMs = target;
                        Toast.makeText(a, "已从 " + AppSession.formatDuration((int) (target / 1000)) + " 继续播放", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        if (state == Player.STATE_ENDED) {
            // true marks the heartbeat for a finished video; the bar is filled to its 1000
            // maximum.
            a.sendHeartbeat(true);
            a.binding.seekBar.setProgress(1000);
            a.binding.followIcon.setImageResource(2131231193);
            a.binding.replayOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        VideoDetailActivity a = activity;
        // Non-positive ids are not attached.
        if (audioSessionId <= 0) {
            return;
        }
        // The previous enhancer is released so that only one stays bound.
        if (a.loudnessEnhancer != null) {
            a.loudnessEnhancer.release();
            a.loudnessEnhancer = null;
        }
        try {
            // 挂到新的音频会话上，旧的已在上面放掉
            LoudnessEnhancer enhancer = new LoudnessEnhancer(audioSessionId);
            a.loudnessEnhancer = enhancer;
            // 目标增益 600 毫贝
            enhancer.setTargetGain(600);
            // Any RuntimeException below leaves loudnessEnhancer null.
            a.loudnessEnhancer.setEnabled(true);
        } catch (RuntimeException e) {
            // 创建失败时不启用响度增强
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
        VideoDetailActivity a = activity;
        a.binding.followIcon.setImageResource(playing ? 2131231192 : 2131231193);
        if (playing) {
            a.binding.replayOverlay.setVisibility(View.GONE);
            // Resets lastSeekMs, then posts BackgroundTask action 3 and restarts the periodic
            // progress update.
            a.lastSeekMs = 0;
            a.handler.post(new BackgroundTask(a, 3));
            a.scheduleProgressTick();
        } else {
            // false marks a heartbeat sent on pause or stop, before pending handler work is
            // cleared.
            a.sendHeartbeat(false);
            a.handler.removeCallbacksAndMessages(null); // 暂停时取消所有定时任务
            a.showControls(); // 暂停时保持控制栏显示
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Toast.makeText(activity, "视频播放失败：" + error.getErrorCodeName(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        int width = videoSize.width;
        int height = videoSize.height;
        int unappliedRotation = videoSize.unappliedRotationDegrees;
        // 处理旋转（如 90/270 度交换宽高）
        if (unappliedRotation == 90 || unappliedRotation == 270) {
            width = videoSize.height;
            height = videoSize.width;
        }
        // Zero sizes, reported before the first frame, are ignored.
        if (width > 0 && height > 0) {
            // 考虑像素宽高比
            float ratio = (videoSize.pixelWidthHeightRatio > 0 ? videoSize.pixelWidthHeightRatio : 1.0f);
            float aspectRatio = (float) width * ratio / height;
            VideoDetailActivity a = activity;
            a.videoAspectRatio = aspectRatio;
            // 全屏时只记下比例，不改画面容器
            if (!a.fullscreen) a.binding.stretchLayout.setVideoAspectRatio(aspectRatio);
        }
    }

    public final VideoDetailActivity activity;

    public VideoPlayerListener(VideoDetailActivity activity) {
        this.activity = activity;
    }
}
