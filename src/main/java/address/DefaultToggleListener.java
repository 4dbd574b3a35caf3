package address;

import android.view.View;

import app.callback.LegalListAdapter;
import app.mall.handlers.AddressListCallback;

import org.json.JSONObject;

/**
 * The "set as default" mark of an address row (kind 0 the icon, kind 1 the label): an address that
 * is not the default yet becomes it.
 */
public final class DefaultToggleListener implements View.OnClickListener {
    public final LegalListAdapter adapter;
    public final boolean isDefault;
    public final JSONObject address;
    public final int kind;

    public DefaultToggleListener(LegalListAdapter adapter, boolean isDefault, JSONObject address, int kind) {
        this.adapter = adapter;
        this.isDefault = isDefault;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AddressListCallback host = (AddressListCallback) adapter.host;
        if (host != null && !isDefault) {
            host.saveAsDefault(address);
        }
    }
}
