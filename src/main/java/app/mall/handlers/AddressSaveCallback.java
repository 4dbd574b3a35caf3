/*
 * Handles replies for the address edit screen. Mode 0 receives the address list and fills the form
 * from the entry whose id equals the activity's addressId. Any other mode treats the reply as a
 * completed save, shows a toast and closes the screen.
 */
package app.mall.handlers;

import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.mall.AddressEditActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AddressSaveCallback implements JsonObjectCallback
{
    public final int mode;
    public final AddressEditActivity activity;

    public AddressSaveCallback(final AddressEditActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void ignoreMessage(final String message) {}

    @Override
    public final void onObject(final JSONObject jsonObject) {
        switch (mode) {
            default: {
                Toast.makeText(this.activity, "地址已保存", Toast.LENGTH_SHORT).show();
                this.activity.finish();
                return;
            }
            case 0: {
                // With no items array, or with no entry whose id matches, the form keeps its
                // current values.
                final JSONArray items = jsonObject.optJSONArray("items");
                if (items == null) {
                    return;
                }
                for (int i = 0; i < items.length(); ++i) {
                    final JSONObject item = items.optJSONObject(i);
                    if (item != null) {
                        if (item.optLong("id") == this.activity.addressId) {
                            this.activity.nameInput.setText(item.optString("name", ""));
                            this.activity.phoneInput.setText(item.optString("phone", ""));
                            this.activity.province = item.optString("province", "");
                            this.activity.city = item.optString("city", "");
                            this.activity.district = item.optString("district", "");
                            this.activity.addressInput.setText(item.optString("detail", ""));
                            this.activity.postalCodeInput.setText(item.optString("postalCode", ""));
                            // isDefault is read as an integer, so only the value 1 turns the
                            // switch on.
                            this.activity.defaultSwitch.setChecked(item.optInt("isDefault", 0) == 1);
                            // province, city and district are plain fields, so the region text has
                            // to be refreshed by hand after they change.
                            this.activity.updateRegionText();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onError(final String s) {
        // Mode 0 failures are ignored; other modes show the message.
        switch (mode) {
            case 0:
                break;
            default:
                Toast.makeText(this.activity, s, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
