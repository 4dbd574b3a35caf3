/*
 * Handles clicks on an order row, with one of three behaviours chosen by mode. Mode 0 opens the
 * order's detail screen, mode 1 passes the item to the adapter as a "support" action, and any
 * other mode passes it as "open".
 */
package app.mall.handlers;

import android.content.Context;
import android.view.View;

import app.content.adapter.ContentListAdapter;

import com.fenlarex.legal.ui.mall.OrderDetailActivity;

import org.json.JSONObject;

public final class OrderItemClickListener implements View.OnClickListener {
    public final ContentListAdapter host;
    public final JSONObject item;
    public final int mode;

    public OrderItemClickListener(ContentListAdapter contentListAdapter, JSONObject jSONObject, int i) {
        this.mode = i;
        this.host = contentListAdapter;
        this.item = jSONObject;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        OrdersPresenter ordersPresenter;
        switch (this.mode) {
            case 0:
                // Mode 0 depends on the adapter's listener being an OrdersPresenter, and a null
                // listener makes the click do nothing. The id is read with optLong, so a missing
                // id passes 0 to the detail intent.
                ordersPresenter = (OrdersPresenter) this.host.listener;
                if (ordersPresenter != null) {
                    long optLong = this.item.optLong("id");
                    Context context = ordersPresenter.activity;
                    context.startActivity(OrderDetailActivity.createIntent(context, optLong));
                    return;
                }
                return;
            case 1:
                this.host.handleOrderAction(this.item, "support");
                return;
            default:
                this.host.handleOrderAction(this.item, "open");
                return;
        }
    }
}
