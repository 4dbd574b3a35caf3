/*
 * Checks the generic list screen, which takes an API path and a title from its intent extras. It
 * must load as many items as the path's items array holds, show the title on its toolbar, and
 * finish when the toolbar's navigation button is clicked.
 */
package com.fenlarex.legal.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageButton;

import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonListActivityTest extends BackendTest {
    @Test
    public void listsTheItemsOfThePathUnderItsTitle() {
        Intent intent = new Intent().putExtra("path", "/legal-aids").putExtra("title", "法律援助");
        JsonListActivity list = Robolectric.buildActivity(JsonListActivity.class, intent).setup().get();
        settle(() -> ((JSONArray) list.adapter.items).length() > 0);
        // Comparing with a direct GET of the same path keeps the check valid for any number of
        // items the backend returns.
        assertEquals(get("/legal-aids").optJSONArray("items").length(), ((JSONArray) list.adapter.items).length());
        androidx.appcompat.widget.Toolbar toolbar = list.findViewById(com.fenlarex.legal.R.id.toolbar);
        assertEquals("法律援助", toolbar.getTitle().toString());
        // The navigation button has no id here, so it is found by type among the toolbar's
        // children, and every ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(list.isFinishing());
    }
}
