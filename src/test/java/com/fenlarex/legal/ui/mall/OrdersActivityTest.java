/*
 * Loads the orders screen for a signed-in user, whose status tabs are built from
 * activity.statuses. It checks that tapping the completed tab narrows the list to completed orders
 * only.
 */
package com.fenlarex.legal.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrdersActivityTest extends BackendTest {
    @Test
    public void listsTheOrdersUnderTheStatusTabs() {
        signIn();
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        // The tabs, the loading flag and the items settle independently. More than one status
        // means the tab set has arrived.
        settle(() -> activity.statuses.size() > 1 && !activity.loading && !activity.adapter.items.isEmpty());
        int all = activity.adapter.items.size();
        // A status's tab sits at the same index in tabContainer as the status does in statuses.
        int completed = activity.statuses.indexOf("completed");
        assertEquals("已完成", ((TextView) activity.tabContainer.getChildAt(completed)).getText().toString());

        activity.tabContainer.getChildAt(completed).performClick();
        settle(() -> !activity.loading);
        // The unfiltered count taken before the tap is the bound the filtered list must fall
        // under.
        assertTrue(activity.adapter.items.size() < all);
        for (Object order : activity.adapter.items) assertEquals("completed", ((JSONObject) order).optString("status"));
    }
}
