/*
 * Builds the order status tabs from an "items" array of code/label pairs, always starting with an
 * "all" entry. It stores the labels and codes on the orders screen, keeps the current tab in
 * range, rebuilds the tabs and reloads the orders. Errors do nothing, so any existing tabs stay as
 * they were.
 */
package app.mall.handlers;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.mall.OrdersActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrdersPresenter implements JsonObjectCallback {
    public final OrdersActivity activity;

    public OrdersPresenter(OrdersActivity ordersActivity) {
        this.activity = ordersActivity;
    }

    @Override // com.fenlarex.legal.network.JsonObjectCallback
    public void onObject(JSONObject jSONObject) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        arrayList.add("全部");
        arrayList2.add("all");
        JSONArray optJSONArray = jSONObject.optJSONArray("items");
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString("code");
                    String optString2 = optJSONObject.optString("label");
                    // Empty or repeated codes are skipped, so the first label for a code wins. An
                    // empty label falls back to the code itself.
                    if (!optString.isEmpty() && !arrayList2.contains(optString)) {
                        arrayList2.add(optString);
                        // The "paid" status is relabelled when its label is empty or the plain
                        // awaiting-shipment text, so the tab reads as awaiting shipment or
                        // verification. Any other label for "paid" is kept.
                        if ("paid".equals(optString) && ("待发货".equals(optString2) || optString2.isEmpty())) {
                            optString2 = "待发货/待核销";
                        }
                        if (optString2.isEmpty()) {
                            optString2 = optString;
                        }
                        arrayList.add(optString2);
                    }
                }
            }
        }
        if (!arrayList2.isEmpty()) {
            OrdersActivity ordersActivity = this.activity;
            ordersActivity.titles = arrayList;
            ordersActivity.statuses = arrayList2;
            // A tab index past the end resets to the first tab before buildTabs and loadOrders
            // read it, e.g. 4 when only 3 statuses came back.
            if (ordersActivity.currentTab >= arrayList2.size()) {
                this.activity.currentTab = 0;
            }
            this.activity.buildTabs();
            this.activity.loadOrders(true);
        }
    }

    @Override // com.fenlarex.legal.network.JsonObjectCallback
    public void onError(String str) {
    }
}
