/*
 * Checks that QuizHistoryActivity lists an attempt begun through the backend for set 13. It then
 * checks that the card's continue button reopens that attempt in QuizAnswerActivity with the same
 * attemptId.
 */
package com.fenlarex.legal.ui.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizHistoryActivityTest extends BackendTest {
    @Test
    public void listsAnAttemptInProgressAndContinuesIt() {
        signIn();
        JSONObject attempt = post("/quiz/attempts", "{\"setId\":13,\"mode\":\"special\",\"restart\":true}");
        QuizHistoryActivity activity = Robolectric.buildActivity(QuizHistoryActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The list fills after a backend reply, so the test waits for the set's title text before
        // it searches for the card.
        settle(() -> withText(root, "消费者权益保护专项") != null);

        // The card is taken as two parents up from the title text, so the continue text found
        // inside it belongs to this attempt. The click goes to that text's parent.
        View card = (View) withText(root, "消费者权益保护专项").getParent().getParent();
        ((View) withText(card, "继续答题").getParent()).performClick();
        // Starting the answer screen follows a backend reply, so the next started activity is
        // peeked until present and only then consumed.
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizAnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(attempt.optLong("attemptId"), answer.getLongExtra("attemptId", 0));
    }
}
