/*
 * Walks the points exchange from the mall through the address, confirm and success screens, each
 * built from the intent the one before it started. For product 401 the order must carry the
 * address the screen picked by itself, the typed remark and the right points deduction. Product
 * 403 goes on with addressId 0, gets a redeem code and links to the orders screen.
 */
package com.fenlarex.legal.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExchangeFlowTest extends BackendTest {
    @Test
    public void exchangingAProductPlacesTheOrderAtTheDefaultAddressAndSpendsItsPoints() {
        signIn();
        // The balance is read before anything is spent, as the baseline for both the mall header
        // and the final deduction.
        int balance = get("/points/summary").optInt("balance");
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        // The products and points requests answer in any order.
        settle(() -> !mall.loading && !mall.productAdapter.items.isEmpty() && !"--".equals(mall.pointsText.getText().toString()));
        // The mall shows the balance with the Chinese locale's thousands grouping, so 1280 is
        // expected as 1,280.
        assertEquals(String.format(Locale.CHINA, "%,d", balance), mall.pointsText.getText().toString());

        Intent start = new Intent(RuntimeEnvironment.getApplication(), ExchangeAddressActivity.class).putExtra("productId", 401L);
        ExchangeAddressActivity address = Robolectric.buildActivity(ExchangeAddressActivity.class, start).setup().get();
        // A positive addressId means the screen has chosen an address on its own; the test never
        // picks one.
        settle(() -> address.addressId > 0);
        ((TextView) address.findViewById(R.id.orderRemarkInput)).setText("请工作日配送");
        address.findViewById(R.id.exchangePrimaryButton).performClick();
        // Building each screen from the intent the previous one started means the extras that
        // screen sent are what is exercised.
        ExchangeConfirmActivity confirm = Robolectric.buildActivity(ExchangeConfirmActivity.class, shadowOf(address).getNextStartedActivity()).setup().get();
        // The final balance check subtracts confirm.quantity, so it is read only once it is
        // positive.
        settle(() -> confirm.quantity > 0);
        confirm.findViewById(R.id.exchangeConfirmSubmit).performClick();
        settle(confirm::isFinishing);

        ExchangeSuccessActivity success = Robolectric.buildActivity(ExchangeSuccessActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        JSONObject order = get("/orders/" + success.orderId).optJSONObject("item");
        // The order keeps a snapshot of the address, and the snapshot's id must be the one the
        // address screen chose.
        assertEquals(address.addressId, order.optJSONObject("addressSnapshotJson").optLong("id"));
        assertEquals("请工作日配送", order.optString("remark"));
        // The deduction is checked on the backend: with a balance of 1000 and a quantity of 300,
        // the balance must now be 700.
        assertEquals(balance - confirm.quantity, get("/points/summary").optInt("balance"));
        TextView shipTo = success.findViewById(R.id.resultAddress);
        // The shipping line is filled asynchronously, so its text is awaited rather than asserted
        // at once.
        settle(() -> shipTo.getText().toString().equals("北京市北京市朝阳区建国路 88 号 SOHO 现代城 2 号楼 1203"));
    }

    @Test
    public void aVirtualProductNeedsNoAddressAndItsCodeLeadsToTheOrders() {
        signIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ExchangeAddressActivity.class).putExtra("productId", 403L);
        ExchangeAddressActivity address = Robolectric.buildActivity(ExchangeAddressActivity.class, start).setup().get();
        // autoSelect turning false marks the end of the screen's start-up, after which the button
        // is pressed.
        settle(() -> !address.autoSelect);
        address.findViewById(R.id.exchangePrimaryButton).performClick();
        Intent next = shadowOf(address).getNextStartedActivity();
        // Using -1 as the default tells a missing extra apart from the 0 the screen must send for
        // this product.
        assertEquals(0L, next.getLongExtra("addressId", -1));
        ExchangeConfirmActivity confirm = Robolectric.buildActivity(ExchangeConfirmActivity.class, next).setup().get();
        settle(() -> confirm.quantity > 0);
        confirm.findViewById(R.id.exchangeConfirmSubmit).performClick();
        settle(confirm::isFinishing);

        ExchangeSuccessActivity success = Robolectric.buildActivity(ExchangeSuccessActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        TextView code = success.findViewById(R.id.resultExtraText);
        // The code text arrives asynchronously and must equal the redeemCode of the order on the
        // backend.
        settle(() -> code.getText().length() > 0);
        assertEquals(get("/orders/" + success.orderId).optJSONObject("item").optString("redeemCode"), code.getText().toString());
        ((View) withText(success.getWindow().getDecorView(), "查看兑换凭证").getParent()).performClick();
        // Clicking the voucher link's parent row must start the orders screen.
        assertEquals(OrdersActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }
}
