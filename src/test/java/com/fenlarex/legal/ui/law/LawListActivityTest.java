/*
 * Drives the law list screen, whose adapter groups the national laws by category under ListRow
 * headers that carry a count note. Tapping a law starts the detail screen with its lawId. Tapping
 * a group's trailing more row starts the section screen named by section_name.
 */
package com.fenlarex.legal.ui.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.law.ListRow;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LawListActivityTest extends BackendTest {
    @Test
    public void groupsTheNationalLawsAndOpensOne() {
        LawListActivity activity = Robolectric.buildActivity(LawListActivity.class).setup().get();
        settle(() -> activity.adapter.getItemCount() > 0);
        // Groups come in the order of the law categories; the local regulation is left out.
        assertEquals("宪法", ((ListRow) activity.adapter.items.get(0)).title);
        RecyclerView list = activity.findViewById(R.id.law_list_rv);
        // A fixed size of 1080 by 4000 pixels is tall enough that the rows searched below, down to
        // the criminal law, have views to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The header at adapter position 4 joins its title and note, so "社会法" with the note "3 条"
        // reads as the expected string.
        ListRow social = (ListRow) activity.adapter.items.get(4);
        assertEquals("社会法 3 条", social.title + " " + social.note);
        // The local regulation must have no row at all, so the search for its title finds nothing.
        assertNull(withText(list, "上海市生活垃圾管理条例（2019）"));

        ((View) withText(list, "中华人民共和国刑法（2023）").getParent()).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LawDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getLongExtra("lawId", 0));
    }

    @Test
    public void aGroupOfMoreThanTenLawsOpensItsSectionFromItsMoreRow() {
        LawListActivity activity = Robolectric.buildActivity(LawListActivity.class).setup().get();
        settle(() -> activity.adapter.getItemCount() > 0);
        RecyclerView list = activity.findViewById(R.id.law_list_rv);
        layOut(list);
        ((View) withText(list, "行政法···").getParent()).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LawSectionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("行政法", opened.getStringExtra("section_name"));
    }
}
