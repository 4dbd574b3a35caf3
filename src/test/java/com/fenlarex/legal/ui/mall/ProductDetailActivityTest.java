/*
 * Opens the detail screen for product 403 as a signed-in user and waits for the name and a
 * selected option. It compares the shown points with activity.points and checks that the redeem
 * button starts the exchange for the same productId.
 */
package com.fenlarex.legal.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest extends BackendTest {
    @Test
    public void showsTheProductAndStartsItsExchange() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", 403L);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_product_name);
        // A selectedIndex above 0 is part of the ready condition, so points is read only after
        // that selection has been made.
        settle(() -> name.getText().length() > 0 && activity.selectedIndex > 0);
        // Points are shown as a bare number, with no grouping or suffix.
        assertEquals(String.valueOf(activity.points), ((TextView) activity.findViewById(R.id.tv_points)).getText().toString());

        activity.findViewById(R.id.btn_redeem).performClick();
        Intent exchange = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExchangeAddressActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals(403L, exchange.getLongExtra("productId", 0));
    }
}
