/*
 * Checks QuizStatsActivity on a finished attempt of set 14 where every answer was wrong. The stats
 * list must show the set title with its question count and an encouragement line. Its wrong-answer
 * button must start QuizWrongActivity for the same attempt.
 */
package com.fenlarex.legal.ui.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizStatsActivityTest extends BackendTest {
    @Test
    public void showsTheScoreAndOpensTheWrongAnswers() {
        signIn();
        // The helper from QuizWrongActivityTest leaves the attempt finished, so the stats screen
        // has a result to load.
        JSONObject attempt = QuizWrongActivityTest.answeredWrongly(14);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizStatsActivity.class).putExtra("attemptId", attempt.optLong("attemptId"));
        QuizStatsActivity activity = Robolectric.buildActivity(QuizStatsActivity.class, intent).setup().get();
        settle(() -> activity.statsContainer.getChildCount() > 0);
        // The header joins the set title and the question count with a middle dot, e.g. 5
        // questions gives a header ending in "· 5 题".
        assertNotNull(withText(activity.statsContainer, "交通安全法规专项 · " + attempt.optJSONArray("questions").length() + " 题"));
        assertNotNull(withText(activity.statsContainer, "继续加油"));

        ((View) withText(activity.statsContainer, "查看错题解析").getParent()).performClick();
        // No wait is needed here, because the click starts the activity directly.
        Intent wrong = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizWrongActivity.class.getName(), wrong.getComponent().getClassName());
        assertEquals(attempt.optLong("attemptId"), wrong.getLongExtra("attemptId", 0));
    }
}
