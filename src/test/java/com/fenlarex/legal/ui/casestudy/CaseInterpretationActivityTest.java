/*
 * Robolectric tests for CaseInterpretationActivity against the seeded backend. One test taps a
 * category and checks that the adapter narrows to that category's case, and that opening the row
 * starts CaseDetailActivity with that case's id. The other test picks a time range, confirms it,
 * and checks which ids remain.
 */
package com.fenlarex.legal.ui.casestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaseInterpretationActivityTest extends BackendTest {
    @Test
    public void filtersTheCasesByCategoryAndOpensOne() {
        CaseInterpretationActivity activity = Robolectric.buildActivity(CaseInterpretationActivity.class).setup().get();
        // Waits until loading has ended and both the categories and the articles have arrived, so
        // the unfiltered adapter holds every article.
        settle(() -> !activity.loading && activity.categories.length > 1 && activity.articles.length() > 0);
        assertEquals(activity.articles.length(), activity.adapter.items.size());

        withText(activity.categoryBar, "婚姻家庭").performClick();
        // The seeded data has exactly one case in this category.
        assertEquals(1, activity.adapter.items.size());
        JSONObject shown = (JSONObject) activity.adapter.items.get(0);
        assertEquals("婚姻家庭", shown.optString("category"));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list is laid out first so that a view holder exists at position 0.
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaseDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison.
        assertEquals(shown.optLong("id"), opened.getLongExtra("case_id", 0));
    }

    @Test
    public void keepsOnlyTheCasesOfTheChosenTime() {
        CaseInterpretationActivity activity = Robolectric.buildActivity(CaseInterpretationActivity.class).setup().get();
        settle(() -> !activity.loading && activity.timeOptions.contains("全部时间") && activity.articles.length() > 0);
        withText(activity.timeLayout, "近一周").performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        // The seeded cases 301 and 302 are 2 and 5 days old, 303 is 7 days old, the rest 8 or more.
        assertTrue(activity.adapter.items.size() >= 2);
        for (Object item : activity.adapter.items) {
            assertTrue(((JSONObject) item).optLong("id") <= 303);
        }
    }
}
