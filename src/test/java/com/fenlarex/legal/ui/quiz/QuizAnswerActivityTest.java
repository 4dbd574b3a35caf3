/*
 * Drives one quiz attempt through QuizAnswerActivity from start to end. A signed-in user posts a
 * special-mode attempt for set 12, and the screen gets the attempt's id and its JSON. The test
 * picks the first option for each question and submits it. The last submit must start
 * QuizResultActivity with the question count.
 */
package com.fenlarex.legal.ui.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizAnswerActivityTest extends BackendTest {
    @Test
    public void answersEveryQuestionThenShowsTheResult() throws Exception {
        signIn();
        JSONObject attempt = post("/quiz/attempts", "{\"setId\":12,\"mode\":\"special\",\"restart\":true}");
        QuizAnswerActivity activity = Robolectric.buildActivity(QuizAnswerActivity.class, QuizAnswerActivity.newIntent(
                RuntimeEnvironment.getApplication(), attempt.optLong("attemptId"), attempt.toString())).setup().get();
        // questions is the screen's loaded question array, and the set must hold at least one
        // question for the loop to run.
        int total = activity.questions.length();
        assertTrue(total > 0);
        for (int i = 0; i < total; i++) {
            // Copied into a final local so the lambda below can compare against this round's
            // index.
            int index = i;
            ((LinearLayout) activity.findViewById(R.id.quizAnswerOptions)).getChildAt(0).performClick();
            activity.findViewById(R.id.quizAnswerSubmit).performClick();
            // A submit either moves currentIndex forward or, on the last question, finishes the
            // screen. Waiting for either keeps the next click from reaching options that are not
            // yet shown.
            settle(() -> activity.currentIndex > index || activity.isFinishing());
        }

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        // Both the total extra and the result JSON's totalQuestions must match the loaded count.
        assertEquals(total, result.getIntExtra("total", 0));
        assertEquals(total, new JSONObject(result.getStringExtra("result")).optInt("totalQuestions"));
    }
}
