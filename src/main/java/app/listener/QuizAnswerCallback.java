/*
 * Handles API replies for the quiz answer screen, and the action value decides which request a
 * reply belongs to. Action 0 is an answer post, 1 is a pause save, and any other value is the
 * final submission. QuizAnswerTask creates actions 0 and 1. On success the callback moves the quiz
 * forward or opens the result screen. On error it undoes the local state that was set before the
 * request was sent.
 */
package app.listener;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.quiz.QuizAnswerActivity;
import com.fenlarex.legal.ui.quiz.QuizResultActivity;

import org.json.JSONObject;

public final class QuizAnswerCallback implements JsonObjectCallback {

  public final int action;
  public final QuizAnswerActivity activity;

  public QuizAnswerCallback(QuizAnswerActivity activity, int index) {
    super();
    this.action = index;
    this.activity = activity;
  }

  private final void ignoreResult(JSONObject obj) {}

  public final void onObject(JSONObject obj) {
    QuizAnswerActivity activity = this.activity;
    switch (action) {
      case 0:
        TextView coina = (TextView) activity.findViewById(R.id.send_result);
        TextView pool = (TextView) activity.findViewById(R.id.quiz_result_cost_text);
        if (coina != null) {
          coina.setText("积分结算");
        }
        if (pool != null) {
          // For example, 3 correct out of 10 questions shows "3/10 道".
          pool.setText("" + activity.correctCount + "/" + activity.questions.length() + " 道");
        }
        // With 10 questions, index 8 moves on to 9; index 9 is the last question, so the attempt
        // is submitted instead.
        if (activity.currentIndex < activity.questions.length() - 1) {
          activity.currentIndex++;
          activity.showQuestion();
        } else {
          activity.submitAttempt();
        }
        return;

      case 1:
        return;

      default:
        long attemptId = activity.attemptId;
        // The whole response object is passed on as a string under "result", together with the
        // question count as "total".
        String resultType = obj.toString();
        int total = activity.questions.length();
        Intent toResult;
        final Class<QuizResultActivity> resultClazz = QuizResultActivity.class;
        toResult = new Intent(activity, resultClazz);
        toResult.putExtra("attemptId", attemptId);
        toResult.putExtra("result", resultType);
        toResult.putExtra("total", total);
        activity.startActivity(toResult);
        activity.finish();
    }
  }

  public final void onError(String msg) {
    switch (action) {
      case 0: // revert the answer state
        QuizAnswerActivity answerActivity2 = this.activity;
        // QuizAnswerTask sets answered and increments correctCount before posting, so both are
        // rolled back here to let the user answer again.
        answerActivity2.answered = false;
        answerActivity2.correctCount--;
        Toast.makeText(answerActivity2, msg, Toast.LENGTH_SHORT).show();
        return;

      case 1:
        Toast.makeText(this.activity, "暂停进度保存失败：".concat(msg), Toast.LENGTH_SHORT).show();
        return;

      default: // submit failed, clear the submitted flag
        QuizAnswerActivity answerActivity = this.activity;
        // Clearing submitted lets submitAttempt run again, and lets the timer tick in
        // BackgroundTask resume counting.
        answerActivity.submitted = false;
        Toast.makeText(answerActivity, msg, Toast.LENGTH_SHORT).show();
    }
  }
}
