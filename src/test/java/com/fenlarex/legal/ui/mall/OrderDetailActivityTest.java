/*
 * Acts on orders through the order detail screen. Cancelling the first order in created status
 * must refund its pointsSpent, and confirming receipt of the first shipped order must move it to
 * completed. The open helper waits until the bottom bar shows the expected label, so no button is
 * pressed before the order has loaded.
 */
package com.fenlarex.legal.ui.mall;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends BackendTest {
    @Before
    public void signInFirst() {
        signIn();
    }

    @Test
    public void cancellingAWaitingOrderRefundsItsPoints() {
        // The first page of created orders must hold at least one order, or optJSONObject yields
        // null and the test fails there.
        JSONObject waiting = get("/orders?status=created&limit=20&offset=0").optJSONArray("items").optJSONObject(0);
        int balance = get("/points/summary").optInt("balance");
        OrderDetailActivity detail = open(waiting.optLong("id"), "取消订单");
        // For a created order, orderDetailAction1 is the button pressed to cancel.
        detail.findViewById(R.id.orderDetailAction1).performClick();
        settle(() -> "cancelled".equals(detail.orderStatus));
        assertEquals("订单已取消，积分已退回", ((TextView) detail.findViewById(R.id.orderStatusTitle)).getText().toString());
        // A balance of 500 with 200 points spent on the order must become 700 after the refund.
        assertEquals(balance + waiting.optInt("pointsSpent"), get("/points/summary").optInt("balance"));
    }

    @Test
    public void confirmingReceiptCompletesAShippedOrder() {
        JSONObject shipped = get("/orders?status=shipped&limit=20&offset=0").optJSONArray("items").optJSONObject(0);
        OrderDetailActivity detail = open(shipped.optLong("id"), "确认收货");
        // For a shipped order, orderDetailAction2 confirms receipt, and the status stored on the
        // backend must follow the screen's.
        detail.findViewById(R.id.orderDetailAction2).performClick();
        settle(() -> "completed".equals(detail.orderStatus));
        assertEquals("completed", get("/orders/" + shipped.optLong("id")).optJSONObject("item").optString("status"));
    }

    /** Opens the order and waits for its actions, one of them showing this label. */
    private static OrderDetailActivity open(long id, String action) {
        // The activity's own createIntent is used, so the id travels under the extra the screen
        // reads.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        settle(() -> withText(detail.findViewById(R.id.detailBottomBar), action) != null);
        return detail;
    }
}
