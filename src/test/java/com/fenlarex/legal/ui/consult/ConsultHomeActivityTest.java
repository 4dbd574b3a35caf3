/*
 * Follows the service tab of the main screen to the user's consult list, then checks that list
 * against the backend's first page and that tapping a row opens that consult's detail. Each screen
 * is built from the intent the previous one started, because Robolectric only records started
 * activities.
 */
package com.fenlarex.legal.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsultHomeActivityTest extends BackendTest {
    @Test
    public void theServiceTabListsTheUsersConsultsAndOneOpensItsDetail() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_nav_service).performClick();
        // Idles the main looper so the service fragment is attached before its views are searched
        // for the entry row.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) withText(main.findViewById(R.id.fragment_container), "我的咨询").getParent()).performClick();
        // The click on the entry's parent must start the consult list screen.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ConsultHomeActivity.class.getName(), opened.getComponent().getClassName());

        ConsultHomeActivity home = Robolectric.buildActivity(ConsultHomeActivity.class, opened).setup().get();
        JSONArray mine = get("/consults?limit=20&offset=0").optJSONArray("items");
        // Waits until loading is over and one row is shown for each consult in the server's first
        // page of up to 20.
        settle(() -> !home.loading && home.listContainer.getChildCount() == mine.length());
        // The count label is the number of consults followed by 条, for example 3条 for three
        // consults.
        assertEquals(mine.length() + "条", home.countView.getText().toString());
        View first = home.listContainer.getChildAt(0);
        assertEquals("咨询编号：" + mine.optJSONObject(0).optString("consultNo"),
                ((TextView) first.findViewById(R.id.consult_no_view)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ConsultDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the consult id under consultId, and 0 is the default when the
        // extra is missing.
        assertEquals(mine.optJSONObject(0).optLong("id"), detail.getLongExtra("consultId", 0));
    }
}
