/*
 * Click handler that passes the row's JSON to saveAsDefault on the adapter host, cast to
 * AddressListCallback. The call happens only when that host is not null and enabled is false. The
 * click does nothing in every other case.
 */
package app.mall.handlers;

import android.view.View;

import app.callback.LegalListAdapter;

import org.json.JSONObject;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * A true value turns the click into a no-op.
     */
    public final boolean enabled;
    public final LegalListAdapter holder;
    public final JSONObject item;
    public final int kind;

    public ItemClickListener(LegalListAdapter legalListAdapter, boolean z, JSONObject jSONObject, int i) {
        this.kind = i;
        this.holder = legalListAdapter;
        this.enabled = z;
        this.item = jSONObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z = this.enabled;
        JSONObject jSONObject = this.item;
        LegalListAdapter legalListAdapter = this.holder;
        // Kind 0 and every other kind run the same steps.
        switch (this.kind) {
            case 0:
                AddressListCallback addressListCallback = (AddressListCallback) legalListAdapter.host;
                if (addressListCallback != null && !z) {
                    addressListCallback.saveAsDefault(jSONObject);
                }
                break;
            default:
                AddressListCallback addressListCallback2 = (AddressListCallback) legalListAdapter.host;
                if (addressListCallback2 != null && !z) {
                    addressListCallback2.saveAsDefault(jSONObject);
                }
                break;
        }
    }
}
