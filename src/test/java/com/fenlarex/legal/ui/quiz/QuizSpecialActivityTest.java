/*
 * Covers QuizSpecialActivity, the list of special-practice sets. One test follows a set's start
 * button through QuizStartActivity to QuizAnswerActivity and checks that the mode and set id carry
 * through each step. The other clicks each of the three status filters and checks that their sizes
 * add up to the full list, and that the done and running chips show their counts.
 */
package com.fenlarex.legal.ui.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizSpecialActivityTest extends BackendTest {
    @Test
    public void aSetNotStartedYetOpensItsStartAndThenItsQuestionsInSpecialMode() throws Exception {
        signIn();
        QuizSpecialActivity special = Robolectric.buildActivity(QuizSpecialActivity.class).setup().get();
        settle(() -> special.listContainer.getChildCount() > 0);
        // Clicks the first view in the list that shows the start text. The intent it starts
        // carries the mode and setId for the start screen.
        withText(special.listContainer, "开始").performClick();
        Intent start = shadowOf(special).getNextStartedActivity();
        assertEquals("special", start.getStringExtra("mode"));

        // The intent from the list is passed on to build the start screen, as the system would
        // deliver it.
        QuizStartActivity startScreen = Robolectric.buildActivity(QuizStartActivity.class, start).setup().get();
        View root = startScreen.getWindow().getDecorView();
        settle(() -> withText(root, "开始专项练习") != null);
        ((View) withText(root, "开始专项练习").getParent()).performClick();
        // The answer screen starts only after a backend reply, so the test waits for the next
        // started activity before taking it.
        settle(() -> shadowOf(startScreen).peekNextStartedActivity() != null);
        Intent answer = shadowOf(startScreen).getNextStartedActivity();
        assertEquals(QuizAnswerActivity.class.getName(), answer.getComponent().getClassName());
        // The attempt arrives as a JSON string extra. It must keep the special mode and the same
        // set id as the list's intent.
        JSONObject attempt = new JSONObject(answer.getStringExtra("attempt"));
        assertEquals("special", attempt.optString("mode"));
        assertEquals(start.getLongExtra("setId", 0), attempt.optLong("setId"));
    }

    @Test
    public void eachSetFallsUnderOneStatusFilterAndTheFiltersShowTheirCounts() {
        signIn();
        QuizSpecialActivity special = Robolectric.buildActivity(QuizSpecialActivity.class).setup().get();
        settle(() -> special.listContainer.getChildCount() > 0);
        // Read before any filter is clicked, so it holds the full list.
        int all = special.filteredItems.length();
        int[] counts = new int[3];
        int[] chips = {R.id.filter_done, R.id.filter_running, R.id.filter_todo};
        for (int i = 0; i < 3; i++) {
            special.findViewById(chips[i]).performClick();
            counts[i] = special.filteredItems.length();
            // Each filter must match at least one set, so the sum below checks a real split.
            assertTrue(counts[i] > 0);
        }
        // When every set falls under exactly one filter, the three sizes add up to the full count,
        // e.g. 2 + 3 + 4 for 9 sets.
        assertEquals(all, counts[0] + counts[1] + counts[2]);
        // The chip label is the word, a space and the count.
        assertEquals("完成 " + counts[0], ((TextView) special.findViewById(R.id.filter_done)).getText().toString());
        assertEquals("进行 " + counts[1], ((TextView) special.findViewById(R.id.filter_running)).getText().toString());
    }
}
