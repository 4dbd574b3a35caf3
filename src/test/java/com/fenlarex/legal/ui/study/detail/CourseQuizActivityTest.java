/*
 * Runs the course-103 quiz end to end. A heartbeat at 540 seconds is posted before the video
 * screen opens, and the test waits for quizUnlocked. The progress area then launches
 * CourseQuizActivity, every question is answered with its first option, and the result dialog's
 * score line is checked against the server's correctCount.
 */
package com.fenlarex.legal.ui.study.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CourseQuizActivityTest extends BackendTest {
    @Test
    public void theWatchedCourseOpensItsQuizWhichAnswersEachQuestionAndShowsTheResult() {
        signIn();
        // Recorded before the video screen loads, so its detail fetch can already report the quiz
        // as unlocked.
        post("/learning/heartbeat", "{\"courseId\":103,\"lessonId\":1031,\"positionSec\":540}");
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class,
                VideoDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 103)).setup().get();
        // Waits for both the unlock flag and a loaded title, so the click below has data to act
        // on.
        settle(() -> video.quizUnlocked && !video.binding.titleText.getText().toString().isEmpty());
        video.binding.progressLayout.performClick();

        // The intent started by the progress-area click is used to build a real
        // CourseQuizActivity.
        CourseQuizActivity quiz = Robolectric.buildActivity(CourseQuizActivity.class, shadowOf(video).getNextStartedActivity()).setup().get();
        assertEquals("七日无理由退货规则解读 · 答题", ((TextView) quiz.findViewById(R.id.quizTitle)).getText().toString());
        settle(() -> quiz.questions.length() > 0);
        int total = quiz.questions.length();
        TextView next = quiz.findViewById(R.id.quizContinue);
        View feedback = quiz.findViewById(R.id.quizFeedback);
        // Each round picks option 0, submits it with the continue button, waits until the answer
        // is marked, then presses again to move on.
        for (int i = 0; i < total; i++) {
            ((LinearLayout) quiz.findViewById(R.id.quizOptions)).getChildAt(0).performClick();
            next.performClick();
            settle(() -> quiz.answered);
            assertEquals(View.VISIBLE, feedback.getVisibility());
            // On the last question the button offers to submit the paper instead of moving to the
            // next question.
            assertEquals(i == total - 1 ? "提交答卷" : "下一题", next.getText().toString());
            next.performClick();
        }

        settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog result = ShadowDialog.getLatestDialog();
        // Read after the final submit, so the count reflects the finished attempt.
        int correct = get("/courses/103/quiz").optInt("correctCount");
        // Only the text before the first full-width comma is compared. For example, with 3 of 5
        // correct it must read "答对 3/5 题".
        assertEquals("答对 " + correct + "/" + total + " 题", ((TextView) result.findViewById(R.id.exam_detail)).getText().toString().split("，")[0]);
    }
}
