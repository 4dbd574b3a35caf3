/*
 * Click listener that forwards an order's JSON and a fixed action string to the adapter's
 * handleOrderAction. The mode 0 branch and the default branch make the same call, so the mode does
 * not change the outcome.
 */
package app.mall.handlers;

import android.view.View;

import app.content.adapter.ContentListAdapter;

import org.json.JSONObject;

public final class OrderActionClickListener implements View.OnClickListener {
    /**
     * The item and the action are captured when the listener is created, so each button keeps the
     * values it was bound with.
     */
    public final String action;
    public final ContentListAdapter host;
    public final JSONObject item;
    public final int mode;

    public OrderActionClickListener(ContentListAdapter contentListAdapter, JSONObject jSONObject, String str, int i) {
        this.mode = i;
        this.host = contentListAdapter;
        this.item = jSONObject;
        this.action = str;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.host.handleOrderAction(this.item, this.action);
                return;
            default:
                this.host.handleOrderAction(this.item, this.action);
                return;
        }
    }
}
