/*
 * Carries out order detail screen actions, chosen by a code given at construction. Code 0 closes
 * the screen. Codes 1, 6 and 9 open online service with the "orders" topic. Codes 2 and 11 post an
 * empty JSON body to the order's confirm or cancel path with an ActionCallback that carries a
 * success message. Every other code, including 3, 4, 5, 7, 8, 10 and any unknown value, opens the
 * mall through MallActivity.createIntent.
 */
package app.mall.handlers;

import app.callback.ActionCallback;
import app.util.TextHelper;

import com.fenlarex.legal.ui.mall.MallActivity;
import com.fenlarex.legal.ui.mall.OrderDetailActivity;
import com.fenlarex.legal.ui.service.OnlineServiceActivity;

public final class OrderDetailAction implements Runnable {
    public final OrderDetailActivity activity;
    public final int action;

    public OrderDetailAction(OrderDetailActivity orderDetailActivity, int i) {
        this.action = i;
        this.activity = orderDetailActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        OrderDetailActivity orderDetailActivity = this.activity;
        // Every branch acts on the screen this runnable was built for, read from the field once.
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                int i = OrderDetailActivity.DEFAULT_VALUE;
                orderDetailActivity.startActivity(OnlineServiceActivity.createIntent(orderDetailActivity, "orders"));
                return;
            case 2:
                int i1 = OrderDetailActivity.DEFAULT_VALUE;
                // The path uses the activity's current orderId, e.g. order 42 gives
                // "/orders/42/confirm".
                String f = TextHelper.concat(new StringBuilder("/orders/"), orderDetailActivity.orderId, "/confirm");
                // The callback gets the activity and the receipt-confirmed message, to report the
                // result of the post.
                orderDetailActivity.apiClient.post(f, "{}", new ActionCallback(25, orderDetailActivity, "已确认收货"));
                return;
            case 3:
                int i2 = OrderDetailActivity.DEFAULT_VALUE;
                orderDetailActivity.startActivity(MallActivity.createIntent(orderDetailActivity));
                return;
            case 4:
                int i3 = OrderDetailActivity.DEFAULT_VALUE;
                orderDetailActivity.startActivity(MallActivity.createIntent(orderDetailActivity));
                return;
            case 5:
                int i4 = OrderDetailActivity.DEFAULT_VALUE;
                orderDetailActivity.startActivity(MallActivity.createIntent(orderDetailActivity));
                return;
            case 6:
                int i5 = OrderDetailActivity.DEFAULT_VALUE;
                orderDetailActivity.startActivity(OnlineServiceActivity.createIntent(orderDetailActivity, "orders"));
                return;
            case 7:
                int i6 = OrderDetailActivity.DEFAULT_VALUE;
                orderDetailActivity.startActivity(MallActivity.createIntent(orderDetailActivity));
                return;
            case 8:
                int i7 = OrderDetailActivity.DEFAULT_VALUE;
                orderDetailActivity.startActivity(MallActivity.createIntent(orderDetailActivity));
                return;
            case 9:
                int i8 = OrderDetailActivity.DEFAULT_VALUE;
                orderDetailActivity.startActivity(OnlineServiceActivity.createIntent(orderDetailActivity, "orders"));
                return;
            case 10:
                int i9 = OrderDetailActivity.DEFAULT_VALUE;
                orderDetailActivity.startActivity(MallActivity.createIntent(orderDetailActivity));
                return;
            case 11:
                int i10 = OrderDetailActivity.DEFAULT_VALUE;
                // Same pattern as confirm, but the path ends in "/cancel" and the message is the
                // order-cancelled text.
                String f2 = TextHelper.concat(new StringBuilder("/orders/"), orderDetailActivity.orderId, "/cancel");
                orderDetailActivity.apiClient.post(f2, "{}", new ActionCallback(25, orderDetailActivity, "订单已取消"));
                return;
            default:
                int i11 = OrderDetailActivity.DEFAULT_VALUE;
                orderDetailActivity.startActivity(MallActivity.createIntent(orderDetailActivity));
                return;
        }
    }
}
