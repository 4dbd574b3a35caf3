/*
 * Opens QuizHomeActivity for a signed-in user and waits for its requests to fill the set id,
 * ranking and balance. It then checks that the daily button starts QuizStartActivity in daily mode
 * for that set.
 */
package com.fenlarex.legal.ui.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizHomeActivityTest extends BackendTest {
    @Test
    public void showsTheRankingAndStartsTheDailyChallenge() {
        signIn();
        QuizHomeActivity activity = Robolectric.buildActivity(QuizHomeActivity.class).setup().get();
        TextView rank = activity.findViewById(R.id.quizHomeMyRank);
        TextView balance = activity.findViewById(R.id.quizHomeBalance);
        // The home, points and ranking requests answer in any order.
        settle(() -> activity.setId > 0 && rank.getText().toString().startsWith("我的排名") && balance.getText().toString().endsWith("分"));
        // Once loaded, the content container must hold exactly three child views.
        assertEquals(3, activity.contentContainer.getChildCount());

        activity.findViewById(R.id.quizHomeDaily).performClick();
        // The click starts QuizStartActivity directly, so the intent is read without waiting.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizStartActivity.class.getName(), started.getComponent().getClassName());
        // setId is read after the wait, so it is the positive id that the settle condition
        // required.
        assertEquals(activity.setId, started.getLongExtra("setId", 0));
        assertEquals("daily", started.getStringExtra("mode"));
    }
}
