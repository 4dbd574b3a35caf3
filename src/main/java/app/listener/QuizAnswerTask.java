/*
 * Runnable behind the quiz answer screen's controls, where the action value picks the behavior.
 * Action 0 closes the screen, and 1 advances to the next question or submits after the last one.
 * Action 2 toggles pause, and any other value posts the selected answer. Pausing stops the
 * activity's shared timerTick and saves the elapsed time to the server. Resuming re-posts the
 * tick. Answer results return through QuizAnswerCallback with action 0, and pause saves use action
 * 1.
 */
package app.listener;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.quiz.QuizAnswerActivity;

import org.json.JSONObject;

public final class QuizAnswerTask implements Runnable {

  public final int action;
  public final QuizAnswerActivity activity;

  public QuizAnswerTask(QuizAnswerActivity activity, int index) {
    super();
    this.action = index;
    this.activity = activity;
  }

  public final void run() {
    QuizAnswerActivity activity = this.activity;
    switch (action) {
      case 0:
        activity.finish();
        return;

      case 1:
        if (activity.currentIndex < activity.questions.length() - 1) {
          activity.currentIndex++;
          activity.showQuestion();
        } else {
          activity.submitAttempt();
        }
        return;

      case 2:
        // Daily challenge mode refuses to pause and leaves the timer running.
        if ("daily".equals(activity.mode)) {
          Toast.makeText(activity, "每日挑战赛不支持暂停", Toast.LENGTH_SHORT).show();
        } else {
          activity.flagged = !activity.flagged;
          View view2 = activity.findViewById(R.id.pause_icon);
          TextView name2 = (TextView) activity.findViewById(R.id.pause_text);
          ImageView view3 = (ImageView) activity.findViewById(R.id.pause_label);
          if (view2 != null) {
            // The icon, label text, label color and image all switch together on flagged, so the
            // controls always match the current pause state.
            view2.setBackgroundResource(activity.flagged ? R.drawable.yup : R.drawable.clipboard);
          }
          if (name2 != null) {
            name2.setText(activity.flagged ? "继续" : "暂停");
            name2.setTextColor(activity.getColor(activity.flagged ? R.color.r6 : R.color.pos));
          }
          if (view3 != null) {
            if (activity.flagged) {
              view3.setImageResource(R.drawable.block_calendar);
              view3.clearColorFilter();
            } else {
              view3.setImageResource(R.drawable.block_b);
              view3.clearColorFilter();
            }
          }
          boolean paused = activity.flagged;
          Handler handler = activity.handler;
          BackgroundTask timerTick = activity.timerTick;
          if (paused) {
            // Removing the pending tick stops the countdown right away; BackgroundTask also skips
            // its work while flagged is set.
            handler.removeCallbacks(timerTick);
            JSONObject data = new JSONObject();
            try {
              data.put("attemptId", activity.attemptId);
              // durationSec is the elapsed seconds counted so far, so the server can record how
              // long the attempt had run at the moment of pausing.
              data.put("durationSec", activity.elapsedSec);
            } catch (Exception ignored2) {}
            String dataStr = data.toString();
            QuizAnswerCallback callback2 = new QuizAnswerCallback(activity, 1);
            activity.apiClient.post("/quiz/attempts/pause", dataStr, callback2);
          } else {
            // Resuming waits one second before the next tick, the same period the tick uses to
            // reschedule itself.
            handler.postDelayed(timerTick, 1000);
          }
        }
        return;

      default:
        // The answered flag blocks a second post for the same question while the first is pending
        // or already done.
        if (activity.answered) return;
        if (activity.pendingAnswer == null) {
          Toast.makeText(activity, "请选择一个答案", Toast.LENGTH_SHORT).show();
        } else {
          activity.answered = true;
          // The count is raised before the server replies; QuizAnswerCallback decrements it again
          // if the post fails.
          activity.correctCount++;
          JSONObject question2 = activity.questions.optJSONObject(activity.currentIndex);
          JSONObject retryUrl = new JSONObject();
          try {
            retryUrl.put("attemptId", activity.attemptId);
            retryUrl.put("questionId", question2.optLong("id"));
            retryUrl.put("answer", activity.pendingAnswer);
            // Time spent is measured from elapsedSnapshot and is at least 1. For example, 45 and
            // 30 give 15, while 30 and 30 give 1.
            retryUrl.put("spentSec", Math.max(1, activity.elapsedSec - activity.elapsedSnapshot));
          } catch (Exception ignored3) {}
          String mimeType = retryUrl.toString();
          QuizAnswerCallback callback3 = new QuizAnswerCallback(activity, 0);
          activity.apiClient.post("/quiz/attempts/answer", mimeType, callback3);
        }
    }
  }
}
