/*
 * Turns the case video's player events into updates on the detail activity's views and state.
 * Readiness writes the total duration. Ending sets the seek bar to 1000, shows an overlay view and
 * brings the controls back. A change in play state swaps the button icon and either starts the
 * handler's progress task and hide timer or cancels them. Errors raise a toast. Size changes store
 * the aspect ratio for the stretch header. Every piece of state it uses lives on the activity: the
 * player, the handler and the fullscreen flag.
 */
package ui.casestudy.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import app.listener.BackgroundTask;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.casestudy.CaseDetailActivity;

/**
 * The case video's player events: duration and end of playback, play/pause state with the
 * progress ticks and auto-hiding controls, and the video's aspect ratio for the stretch header.
 */
public final class PlaybackStateListener implements Player.Listener {
    public final CaseDetailActivity activity;

    public PlaybackStateListener(CaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        CaseDetailActivity a = activity;
        // The duration is read only once the player is ready and only when positive, because an
        // unknown duration is negative. Milliseconds are divided by 1000 before formatting.
        if (state == Player.STATE_READY && a.player != null && a.player.getDuration() > 0) {
            ((TextView) a.findViewById(2131362048)).setText(android.support.v4.media.session.AppSession.formatDuration((int) (a.player.getDuration() / 1000)));
        }
        if (state == Player.STATE_ENDED) {
            ((SeekBar) a.findViewById(2131362046)).setProgress(1000);
            a.findViewById(2131362045).setVisibility(View.VISIBLE);
            a.showControls();
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
        CaseDetailActivity a = activity;
        ((ImageView) a.findViewById(R.id.iv_play_prev)).setImageResource(playing ? 2131231192 : 2131231193);
        if (playing) {
            a.findViewById(2131362045).setVisibility(View.GONE);
            // Each start of playback posts a new task to the activity's handler. When playback
            // stops, clearing every callback on that handler ends this task and the hide timer
            // together.
            a.handler.post(new BackgroundTask(a, 8));
            a.scheduleHideControls();
        } else {
            // Stops the progress ticks and the pending hide; paused controls stay on screen.
            a.handler.removeCallbacksAndMessages(null);
            a.showControls();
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
        // A video with an unapplied rotation of 90 or 270 degrees is shown with its sides swapped,
        // so a 1920x1080 stream counts as 1080 wide and 1920 high.
        if (videoSize.unappliedRotationDegrees == 90 || videoSize.unappliedRotationDegrees == 270) {
            width = videoSize.height;
            height = videoSize.width;
        }
        if (width > 0 && height > 0) {
            // With 1080x1920 and a pixel ratio of 1 the ratio is 0.5625. A zero or negative pixel
            // ratio counts as square pixels. A zero width or height skips the update and keeps the
            // last ratio.
            float pixelRatio = videoSize.pixelWidthHeightRatio > 0 ? videoSize.pixelWidthHeightRatio : 1.0f;
            float aspectRatio = width * pixelRatio / height;
            CaseDetailActivity a = activity;
            a.videoAspectRatio = aspectRatio;
            // In fullscreen only the ratio is kept; the header takes it back when leaving.
            if (!a.fullscreen) a.stretchLayout.setVideoAspectRatio(aspectRatio);
        }
    }
}
