/*
 * Continue or close action for the course quiz screen. Mode 0 just closes it. Any other mode
 * advances past a graded question, finishes the attempt after the last one, asks the user to pick
 * an answer, or posts the pending answer; QuizAttemptCallback mode 1 handles that answer's
 * response and sets the answered flag.
 */
package app.article.ui;

import android.widget.Toast;

import com.fenlarex.legal.ui.study.detail.CourseQuizActivity;

import org.json.JSONObject;

public final class QuizNavigationTask implements Runnable {

    public final CourseQuizActivity activity;

    public final int mode;

    public QuizNavigationTask(CourseQuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
        case 0:
            this.activity.finish();
            return;
        default:
            CourseQuizActivity activity = this.activity;
            // Answered means the current question has already been graded, so the tap moves on
            // rather than resubmitting.
            if (activity.answered) {
                if (activity.currentIndex < activity.questions.length() - 1) {
                    activity.currentIndex++;
                    activity.showQuestion();
                } else {
                    activity.finishAttempt();
                }
            } else if (activity.pendingAnswer == null) {
                Toast.makeText(activity, "\u8bf7\u9009\u62e9\u4e00\u4e2a\u7b54\u6848", Toast.LENGTH_SHORT).show();
            } else {
                JSONObject questionObject = activity.questions.optJSONObject(activity.currentIndex);
                // If no question object sits at the current index, nothing is sent.
                if (questionObject != null) {
                    JSONObject body = new JSONObject();
                    try {
                        body.put("attemptId", activity.attemptId);
                        body.put("questionId", questionObject.optLong("id"));
                        body.put("answer", activity.pendingAnswer);
                        // Time spent is always reported as 1 second; any put failure is ignored
                        // and the body built so far is still posted.
                        body.put("spentSec", 1);
                    } catch (Exception ignored) {
                    }
                    String json = body.toString();
                    QuizAttemptCallback callback = new QuizAttemptCallback(activity, 1);
                    activity.apiClient.post("/quiz/attempts/answer", json, callback);
                }
            }
        }
    }
}
