/*
 * Opens the section screen directly with the section_name extra a group's more row sends. It waits
 * for the laws to fill sectionLayout, then checks the count text and that tapping a law starts its
 * detail screen with id 8.
 */
package com.fenlarex.legal.ui.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenlarex.legal.ui.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LawSectionActivityTest extends BackendTest {
    @Test
    public void listsTheLawsOfItsSectionAndOpensOne() {
        // As a law group's "more" row opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawSectionActivity.class).putExtra("section_name", "社会法");
        LawSectionActivity activity = Robolectric.buildActivity(LawSectionActivity.class, intent).setup().get();
        // The section's laws load asynchronously, and until the first child is added the searches
        // below would find nothing.
        settle(() -> activity.sectionLayout.getChildCount() > 0);
        View card = activity.sectionLayout;
        assertNotNull(withText(card, "3 条"));

        ((View) withText(card, "中华人民共和国个人信息保护法（2021）").getParent()).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LawDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(8, opened.getLongExtra("lawId", 0));
    }
}
