/*
 * Hosts StudyFragment in a plain FragmentActivity and checks its feed filters. The kind and sort
 * options narrow and reorder the loaded items at once. A category chip applies only when the title
 * is clicked, which reloads the feed with that category. The test also checks that the top bar's
 * background is fully transparent while expanded.
 */
package com.fenlarex.legal.ui.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.history.StudyFragment;

import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyFragmentTest extends BackendTest {
    @Test
    public void filtersTheFeedByKindSortAndCategory() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyFragment fragment = new StudyFragment();
        // commitNow attaches the fragment synchronously, so its loads have started before settle
        // runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The categories and the first page of items load separately, so the test waits for both.
        settle(() -> !fragment.categories.isEmpty() && fragment.articleAdapter.items.length() > 0);
        // Expanded, the top bar is clear, so the white title sits on the blue header.
        assertEquals(0, android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) fragment.binding.actionLayout.getBackground()).getColor()));

        // The panel's kind and sort rows apply at once to what is loaded.
        withText(fragment.binding.filterLayout, "图文").performClick();
        withText(fragment.binding.contentLayout, "最热门").performClick();
        JSONArray shown = fragment.articleAdapter.items;
        assertTrue(shown.length() > 1);
        // Every shown item must be an article, ordered by viewCount from highest down, e.g. 90,
        // 40, 40, 7.
        for (int i = 0; i < shown.length(); i++) {
            assertEquals("article", shown.optJSONObject(i).optString("kind"));
            if (i > 0) assertTrue(shown.optJSONObject(i - 1).optInt("viewCount") >= shown.optJSONObject(i).optInt("viewCount"));
        }

        // A category chip takes effect on confirm: the feed reloads with it.
        withText(fragment.binding.chipsLayout, "劳动法").performClick();
        // Clicking titleText confirms the chip choice and starts the reload.
        fragment.binding.titleText.performClick();
        // The reloaded items are read only once loading is false.
        settle(() -> !fragment.loading);
        JSONArray reloaded = fragment.articleAdapter.items;
        assertTrue(reloaded.length() > 0);
        // Each reloaded item carries the chosen category.
        for (int i = 0; i < reloaded.length(); i++) assertEquals("劳动法", reloaded.optJSONObject(i).optString("category"));
    }
}
