/*
 * Builds a finished attempt in which every answer is wrong, then checks QuizWrongActivity against
 * it. The screen must list one wrong answer per question, and its next and previous buttons must
 * move between them. The helper posts the attempt, one answer per question and a finish call
 * straight to the backend. QuizStatsActivityTest reuses the helper for its own set.
 */
package com.fenlarex.legal.ui.quiz;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizWrongActivityTest extends BackendTest {
    /** An attempt of the set answered wrongly throughout and finished; returns the attempt. */
    static JSONObject answeredWrongly(long setId) {
        JSONObject attempt = post("/quiz/attempts", "{\"setId\":" + setId + ",\"mode\":\"special\",\"restart\":true}");
        JSONArray questions = attempt.optJSONArray("questions");
        for (int i = 0; i < questions.length(); i++) {
            // Every question gets the same answer "J" with 5 seconds spent. The tests rely on the
            // backend judging that answer wrong for each question.
            post("/quiz/attempts/answer", "{\"attemptId\":" + attempt.optLong("attemptId") + ",\"questionId\":"
                    + questions.optJSONObject(i).optLong("id") + ",\"answer\":\"J\",\"spentSec\":5}");
        }
        // Finishing is posted only after every answer, so the attempt closes with all of them
        // recorded.
        post("/quiz/attempts/finish", "{\"attemptId\":" + attempt.optLong("attemptId") + ",\"durationSec\":60}");
        return attempt;
    }

    @Test
    public void walksThroughTheWrongAnswersOfTheAttempt() {
        signIn();
        // This test uses its own set, 15, apart from the set 14 that the stats test uses.
        JSONObject attempt = answeredWrongly(15);
        JSONArray questions = attempt.optJSONArray("questions");
        QuizWrongActivity activity = Robolectric.buildActivity(QuizWrongActivity.class,
                QuizWrongActivity.createIntent(RuntimeEnvironment.getApplication(), attempt.optLong("attemptId"))).setup().get();
        settle(() -> activity.wrongAnswers.length() > 0);
        // With every answer wrong, the wrong-answer list is as long as the question list.
        assertEquals(questions.length(), activity.wrongAnswers.length());
        TextView question = activity.findViewById(R.id.quizWrongQuestion);
        String first = question.getText().toString();

        // Next moves from index 0 to 1 and shows the second wrong answer's question. Previous then
        // restores the first question's text. The set needs at least two questions for this.
        activity.findViewById(R.id.quizWrongNext).performClick();
        assertEquals(1, activity.currentIndex);
        assertEquals(activity.wrongAnswers.optJSONObject(1).optString("question"), question.getText().toString());
        activity.findViewById(R.id.quizWrongPrev).performClick();
        assertEquals(first, question.getText().toString());
    }
}
