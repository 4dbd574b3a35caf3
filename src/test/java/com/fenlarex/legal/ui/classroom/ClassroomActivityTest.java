/*
 * Checks that the classroom screen loads its courses and, after a category chip is clicked, shows
 * only courses of that category.
 */
package com.fenlarex.legal.ui.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassroomActivityTest extends BackendTest {
    @Test
    public void listsTheCoursesOfTheChosenCategory() {
        ClassroomActivity activity = Robolectric.buildActivity(ClassroomActivity.class).setup().get();
        settle(() -> ((JSONArray) activity.adapter.items).length() > 0);
        int all = ((JSONArray) activity.adapter.items).length();

        // Chip 3 must be the 刑法 category, and the category field is already set on the click,
        // while the list changes only after the reload.
        activity.binding.chipGroup.getChildAt(3).performClick();
        assertEquals("刑法", activity.category);
        // Waits for a length different from the full list, so a filter that returned as many
        // courses as the full list would time out.
        settle(() -> ((JSONArray) activity.adapter.items).length() != all);
        JSONArray shown = (JSONArray) activity.adapter.items;
        assertTrue(shown.length() > 0);
        for (int i = 0; i < shown.length(); i++) assertEquals("刑法", shown.optJSONObject(i).optString("category"));
    }
}
