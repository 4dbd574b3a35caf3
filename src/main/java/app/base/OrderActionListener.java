/*
 * Handles the order actions that ResponseHandler kind 9 offers on the order detail screen. Kind 0
 * cancels the order and any other kind confirms receipt. Both post an empty JSON body to a path
 * built from the activity's itemId and report success with a FavoritesCallback toast.
 */
package app.base;

import android.view.View;

import com.fenlarex.legal.ui.base.FeatureActivity;

public final class OrderActionListener implements View.OnClickListener {

    public final int kind;
    public final ResponseHandler owner;

    public OrderActionListener(ResponseHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Order detail screen - cancel action
                FeatureActivity activity = owner.activity;
                // With itemId 42, the path is "/orders/42/cancel". The callback only toasts
                // "订单已取消" and leaves the displayed status as it was.
                activity.api.post("/orders/" + activity.itemId + "/cancel", "{}", new FavoritesCallback(activity, "订单已取消", 1));
                break;
            }
            default: {
                // Order detail screen - confirm receipt
                FeatureActivity activity = owner.activity;
                // This is the same flow as cancel, but on "/orders/{itemId}/confirm".
                // ResponseHandler only wires this kind when the order status is "shipped".
                activity.api.post("/orders/" + activity.itemId + "/confirm", "{}", new FavoritesCallback(activity, "已确认收货", 1));
                break;
            }
        }
    }
}
