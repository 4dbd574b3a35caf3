package common;

import app.mall.handlers.RegionOptions;
import app.mall.handlers.RegionPickerCallback;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.mall.AddressEditActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The regions below one parent code (kind 11, the address form): the names go to the picker, the
 * codes load the next level; both are kept in the screen's cache under the parent code.
 */
public final class KeyedResponseHandler implements JsonObjectCallback {
    public final AddressEditActivity activity;
    public final String key;
    public final RegionPickerCallback callback;
    public final int kind;

    public KeyedResponseHandler(AddressEditActivity activity, String key, RegionPickerCallback callback, int kind) {
        this.activity = activity;
        this.key = key;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onObject(JSONObject response) {
        JSONArray items = response.optJSONArray("items");
        // Missing "items" gives empty arrays, and these are cached like any other answer.
        int count = items == null ? 0 : items.length();
        String[] names = new String[count];
        String[] codes = new String[count];
        for (int i = 0; i < count; i++) {
            JSONObject item = items.optJSONObject(i);
            // A non-object entry becomes a blank name and code, which keeps both arrays aligned by
            // index.
            if (item == null) item = new JSONObject();
            // Accepts either name/code or label/value pairs.
            names[i] = item.optString("name", item.optString("label"));
            codes[i] = item.optString("code", item.optString("value"));
        }
        // Cached before the picker refreshes, so a later opening reads the cache.
        activity.regionCache.put(key, new RegionOptions(names, codes));
        callback.refreshPicker(names, codes);
    }

    @Override
    public final void onError(String message) {
        // Nothing is cached, so the next opening asks again; the picker shows its "-" row.
        callback.refreshPicker(new String[0], new String[0]);
    }
}
