package app.listener;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.media3.common.Player;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.casestudy.CaseDetailActivity;
import com.fenlarex.legal.ui.quiz.QuizAnswerActivity;
import com.fenlarex.legal.ui.quiz.QuizStartActivity;
import com.fenlarex.legal.ui.service.OnlineServiceActivity;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Shared Runnable whose action code picks the job and whose object is cast to the matching owner
 * type; a wrong pairing fails with a cast exception at run time.
 */
public final class BackgroundTask implements Runnable {

  public final Object obj;

  public final int action;

  public BackgroundTask(Object type, int task) {
    super();
    this.action = task;
    this.obj = type;
  }

  public final void run() {
    switch (action) {
      case 0:
        final QuizAnswerActivity activity = (QuizAnswerActivity) obj;
        // A paused or already-submitted quiz stops rescheduling, so the tick chain ends until
        // something posts it again.
        if (!activity.flagged && !activity.submitted) {
          activity.elapsedSec++;
          activity.updateTimer();
          // Reaching the limit submits once and does not re-post, so the timer cannot fire a
          // second submit.
          if (activity.elapsedSec >= activity.timeLimitSec) {
            Toast.makeText(activity, "时间到，自动提交答卷", Toast.LENGTH_SHORT).show();
            activity.submitAttempt();
          } else {
            activity.handler.postDelayed(this, 1000);
          }
        }
        return;

      case 1:
        final QuizStartActivity activity3 = (QuizStartActivity) obj;
        if (activity3.active) {
          // The countdown is clamped at zero and stops re-posting once it gets there.
          activity3.secondsLeft = Math.max(0, activity3.secondsLeft - 1);
          TextView timerText = (TextView) activity3.findViewById(R.id.quiz_start_time_text);
          if (timerText != null) {
            timerText.setText(QuizStartActivity.formatTime(activity3.secondsLeft));
          }
          if (activity3.secondsLeft > 0) {
            activity3.handler.postDelayed(this, 1000);
          }
        }
        return;

      case 2:
        Handler handler2;
        final OnlineServiceActivity activity2 = (OnlineServiceActivity) obj;
        if (activity2.socketClient != null) {
          JSONObject ping = new JSONObject();
          try {
            ping.put("type", "ping");
            ping.put("t", System.currentTimeMillis());
          } catch (Exception ignored) {
            handler2 = activity2.mainHandler;
            // A ping is still rescheduled every 5 s even if building the message fails, keeping
            // the keep-alive loop alive.
            handler2.postDelayed(this, 5000);
            return;
          }
          activity2.socketClient.send(ping);
        }
        handler2 = activity2.mainHandler;
        handler2.postDelayed(this, 5000);
        return;

      case 3:
        // progress-tracking tick
        VideoDetailActivity videoActivity = (VideoDetailActivity) obj;
        if (videoActivity.player != null && videoActivity.player.getDuration() > 0L) {
          long posMs = videoActivity.player.getCurrentPosition();
          long durMs = videoActivity.player.getDuration();
          if (videoActivity.player.isPlaying()) {
            videoActivity.maxPositionMs = Math.max(videoActivity.maxPositionMs, posMs);
            long nowRealtime = SystemClock.elapsedRealtime();
            long lastRealtime = videoActivity.lastTickMs;
            if (lastRealtime > 0L) {
              long deltaRealtime = nowRealtime - lastRealtime;
              long deltaPos = posMs - videoActivity.lastTickPositionMs;
              if (deltaRealtime > 0L && deltaPos > 0L) {
                // Watched time grows by the smaller of wall-clock and playback advance, capped at
                // 2 s per tick, so seeking forward or a stalled tick cannot inflate it; e.g. 500
                // ms real and 30 s of seek adds 500.
                videoActivity.watchedMs += Math.min(Math.min(deltaRealtime, deltaPos), 2000L);
              }
            }
            videoActivity.lastTickMs = nowRealtime;
            videoActivity.lastTickPositionMs = posMs;
            videoActivity.updateProgress();
            long elapsedSinceHeartbeat = SystemClock.elapsedRealtime() - videoActivity.heartbeatStartMs;
            // A heartbeat is sent every 15 s, or earlier the first time the watch becomes complete
            // while the quiz is still locked.
            if (elapsedSinceHeartbeat >= 15000L) {
              videoActivity.sendHeartbeat(false);
            } else if (!videoActivity.quizUnlocked && videoActivity.watchedMs > 0L && videoActivity.isWatchComplete()) {
              videoActivity.sendHeartbeat(false);
            }
          }
          String timeStr = android.support.v4.media.session.AppSession.formatDuration((int) (posMs / 1000L));
          videoActivity.binding.positionText.setText(timeStr);
          // The seek bar runs on a 0–1000 scale; e.g. 30 000 ms of 120 000 ms gives 250. Duration
          // is checked positive above, so this never divides by zero.
          int seekValue = (int) (posMs * 1000L / durMs);
          videoActivity.binding.seekBar.setProgress(seekValue);
        }
        videoActivity.handler.postDelayed(this, 500);
        return;

      case 8:
        // update the position label and seek bar
        CaseDetailActivity caseActivity = (CaseDetailActivity) obj;
        Player player = caseActivity.player;
        if (player != null && player.getDuration() > 0L) {
          long position = caseActivity.player.getCurrentPosition();
          long durMs2 = caseActivity.player.getDuration();
          ((TextView) caseActivity.findViewById(2131362040))
              .setText(android.support.v4.media.session.AppSession.formatDuration((int) (position / 1000L)));
          ((SeekBar) caseActivity.findViewById(2131362046)).setProgress((int) (position * 1000L / durMs2));
        }
        caseActivity.handler.postDelayed(this, 500);
        return;

      default:
        /* Left out of the build (README): OkHttp's own TaskRunner worker loop, copied in.
        while (true) {
          TaskService ensureService = (TaskService) this.obj;
          ScheduledTask task;
          // Only taking the next task holds the service lock; the task itself runs outside it so
          // other workers can dequeue meanwhile.
          synchronized (ensureService) {
            task = ensureService.takeNextTask();
          }
          if (task == null) {
            return;
          }
          TaskGroup queue = task.queue;
          Logger logger = TaskService.logger;
          boolean isFine = logger.isLoggable(Level.FINE);
          long startTime;
          if (isFine) {
            ExecutorBackend backend = queue.service.backend;
            startTime = System.nanoTime();
            TaskLog.log(task, queue, "starting");
          } else {
            startTime = -1L;
          }
          try {
            TaskService.runTask(ensureService, task);
          } catch (Throwable throwable) {
            try {
              ThreadPoolExecutor executor = (ThreadPoolExecutor) ensureService.backend.executor;
              // Before a failure propagates, this runner is resubmitted to the executor so queued
              // tasks still get a worker thread.
              executor.execute(this);
              throw throwable;
            } finally {
              if (isFine) {
                ExecutorBackend backend = queue.service.backend;
                TaskLog.log(task, queue, "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - startTime)));
              }
            }
          }
          if (isFine) {
            ExecutorBackend backend = queue.service.backend;
            TaskLog.log(task, queue, "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - startTime)));
          }
        }
        */
    }
  }
}
