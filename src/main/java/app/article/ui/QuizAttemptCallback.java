/*
 * Handles the three server responses of a quiz attempt for a course quiz screen, picked by mode: 0
 * starts an attempt, 1 grades one answer, and any other value shows the final result. Each branch
 * writes the attempt state kept on the activity (attempt id, question array, current index,
 * answered flag), which QuizNavigationTask and QuizDialogClickListener later read. Errors only
 * show a toast, except that a failed start also closes the screen, since without an attempt there
 * is nothing to answer.
 */
package app.article.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.study.detail.CourseQuizActivity;

import org.json.JSONObject;

public final class QuizAttemptCallback implements JsonObjectCallback {

    public final CourseQuizActivity activity;

    public final int mode;

    public QuizAttemptCallback(CourseQuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onObject(JSONObject response) {
        CourseQuizActivity activity = this.activity;
        // Defaults to the first question, so an attempt in which every question already has an
        // answer resumes at index 0.
        int index = 0;
        switch (mode) {
        case 0:
            activity.attemptId = response.optLong("attemptId");
            activity.questions = response.optJSONArray("questions");
            // A missing question array, a non-positive attempt id or an empty array each close the
            // screen after a toast.
            if (activity.questions == null || activity.attemptId <= 0 || activity.questions.length() == 0) {
                Toast.makeText(activity, "\u6682\u65e0\u53ef\u7b54\u9898\u76ee", Toast.LENGTH_SHORT).show();
                this.activity.finish();
                return;
            }
            // Resume at the first question that has not been answered yet.
            for (int i = 0; i < this.activity.questions.length(); ++i) {
                JSONObject question = this.activity.questions.optJSONObject(i);
                if (question != null && question.optString("userAnswer", "").isEmpty()) {
                    index = i;
                    break;
                }
            }
            this.activity.currentIndex = index;
            this.activity.showQuestion();
            return;
        case 1:
            // Marks the question as graded so the next continue tap advances instead of
            // resubmitting.
            activity.answered = true;
            String correctAnswer = response.optString("correctAnswer");
            TextView result = activity.findViewById(R.id.quizFeedback);
            result.setVisibility(View.VISIBLE);
            String resultText = response.optBoolean("correct")
                    ? "回答正确\n"
                    : "回答错误，正确答案：" + correctAnswer + "\n";
            result.setText(resultText + response.optString("explanation", ""));
            TextView nextButton = activity.findViewById(R.id.quizContinue);
            // The continue button text depends on whether this is the last question, matching
            // QuizNavigationTask, which finishes the attempt there instead of advancing.
            nextButton.setText(activity.currentIndex == activity.questions.length() - 1
                    ? "提交答卷" : "下一题");
            return;
        default:
            int unusedFlag = CourseQuizActivity.UNUSED_FLAG;
            activity.getClass();
            boolean passed = "passed".equals(response.optString("status"));
            int correctCount = response.optInt("correctCount", 0);
            // The total is the larger of the server count and the local question count, so a
            // missing or smaller server value cannot shrink the denominator.
            int totalQuestions = Math.max(response.optInt("totalQuestions", 0), activity.questions.length());
            int points = response.optInt("pointsAwarded", 0) + response.optInt("bonusAwarded", 0);
            // Used only when the response lacks score: an integer percent, e.g. 7 correct of 9
            // gives 700 / 9 = 77; zero questions give 0 instead of dividing by zero.
            int score = response.optInt("score",
                    totalQuestions > 0 ? correctCount * 100 / totalQuestions : 0);
            View popup = activity.getLayoutInflater().inflate(R.layout.popup_exam_result, null);
            ((ImageView) popup.findViewById(R.id.exam_result_icon))
                    .setImageResource(passed ? 2131231441 : 2131231442);
            ((TextView) popup.findViewById(R.id.exam_score)).setText(String.valueOf(score));
            ((TextView) popup.findViewById(R.id.exam_result_title)).setText(passed ? "答题通过" : "答题未通过");
            ((TextView) popup.findViewById(R.id.exam_detail)).setText(passed
                    ? "答对 " + correctCount + "/" + totalQuestions + " 题"
                    : "答对 " + correctCount + "/" + totalQuestions + " 题，再复习一下视频内容就能拿到积分");
            TextView pointsView = popup.findViewById(R.id.exam_points);
            // Awarded points, base plus bonus, take precedence; a pass with no points shows a
            // separate notice, and a failure with no points leaves the view's visibility as the
            // layout set it.
            if (points > 0) {
                pointsView.setVisibility(View.VISIBLE);
                pointsView.setText("+" + points + " 积分");
            } else if (passed) {
                pointsView.setVisibility(View.VISIBLE);
                pointsView.setText("本题集奖励已领取过");
            }
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(popup);
            // Not cancelable, so the dialog closes only through its action buttons.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
            }
            TextView secondaryAction = popup.findViewById(R.id.exam_secondary_action);
            TextView primaryAction = popup.findViewById(R.id.exam_primary_action);
            // A pass offers one button that returns to the caller; a failure offers leaving or
            // retrying, through QuizDialogClickListener modes 1 and 2.
            if (passed) {
                secondaryAction.setVisibility(View.GONE);
                primaryAction.setText("完成");
                primaryAction.setOnClickListener(new QuizDialogClickListener(activity, dialog, 0));
            } else {
                secondaryAction.setText("暂不答题");
                secondaryAction.setOnClickListener(new QuizDialogClickListener(activity, dialog, 1));
                primaryAction.setText("再答一次");
                primaryAction.setOnClickListener(new QuizDialogClickListener(activity, dialog, 2));
            }
            dialog.show();
        }
    }

    @Override
    public final void onError(String message) {
        switch (mode) {
        case 0:
            Activity activity = this.activity;
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        case 1:
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
            return;
        default:
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
