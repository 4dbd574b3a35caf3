/*
 * Handles replies for the address list screen. In mode 1 the reply's items array replaces the
 * adapter's list, and the empty view is shown or hidden to match. Modes 0 and 2, like any other
 * mode, just reload the list. saveAsDefault posts one address back to /addresses with isDefault
 * set and uses mode 2, so a successful save triggers a fresh load.
 */
package app.mall.handlers;

import android.view.View;
import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.mall.AddressListActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AddressListCallback implements JsonObjectCallback {

  public final int mode;

  public final AddressListActivity activity;

  public AddressListCallback(final AddressListActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  /**
   * Each field is copied with optString or optLong, so a missing field is sent as an empty string
   * or, for id, as 0.
   */
  public void saveAsDefault(final JSONObject address) {
    final int default_VALUE = AddressListActivity.DEFAULT_VALUE;
    final AddressListActivity addressListActivity = activity;
    final JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("id", address.optLong("id"));
      jsonObject.put("name", address.optString("name"));
      jsonObject.put("phone", address.optString("phone"));
      jsonObject.put("province", address.optString("province"));
      jsonObject.put("city", address.optString("city"));
      jsonObject.put("district", address.optString("district"));
      jsonObject.put("detail", address.optString("detail"));
      jsonObject.put("postalCode", address.optString("postalCode"));
      jsonObject.put("isDefault", true);
    } catch (final Exception ignored) {
    }
    addressListActivity.apiClient.post(
        "/addresses", jsonObject.toString(), new AddressListCallback(addressListActivity, 2));
  }

  @Override
  public void onObject(final JSONObject jsonObject) {
    final AddressListActivity addressListActivity = activity;
    switch (mode) {
      // Every mode except 1 treats success as a cue to reload rather than reading the reply.
      default:
        final int default_VALUE = AddressListActivity.DEFAULT_VALUE;
        addressListActivity.loadAddresses();
        return;
      case 0, 2:
        final int default_VALUE2 = AddressListActivity.DEFAULT_VALUE;
        addressListActivity.loadAddresses();
        return;
      case 1:
    }
    // Entries that are not JSON objects are skipped, and a missing items array leaves the list
    // empty after clear().
    final JSONArray items = jsonObject.optJSONArray("items");
    final ArrayList list = (ArrayList) addressListActivity.adapter.items;
    list.clear();
    if (items != null) {
      for (int i = 0; i < items.length(); ++i) {
        final JSONObject item = items.optJSONObject(i);
        if (item != null) {
          list.add(item);
        }
      }
    }
    addressListActivity.adapter.notifyDataSetChanged();
    // 列表为空时显示空视图
    addressListActivity.emptyView.setVisibility(
        ((ArrayList) addressListActivity.adapter.items).size() != 0 ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onError(final String s) {
    final AddressListActivity addressListActivity = activity;
    // Mode 1 stays silent on error and only updates the empty view from whatever the list still
    // holds; every other mode shows the error text.
    switch (mode) {
      default:
        Toast.makeText(addressListActivity, s, Toast.LENGTH_SHORT).show();
        return;
      case 2:
        Toast.makeText(addressListActivity, s, Toast.LENGTH_SHORT).show();
        return;
      case 1:
    }
    addressListActivity.emptyView.setVisibility(
        ((ArrayList) addressListActivity.adapter.items).size() != 0 ? View.GONE : View.VISIBLE);
  }
}
