/*
 * Handles two mall responses, depending on mode. Mode 0 turns an "items" array of code/label pairs
 * into the category tab lists, which always begin with an "all" entry. It stores both lists on the
 * activity, keeps the selected index in range, rebuilds the tabs and reloads the products. Any
 * other mode writes the points balance into the activity's points text.
 */
package app.mall.handlers;

import android.widget.TextView;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.mall.MallActivity;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MallDataCallback implements JsonObjectCallback {
    public final MallActivity activity;
    public final int mode;

    public MallDataCallback(MallActivity mallActivity, int i) {
        this.mode = i;
        this.activity = mallActivity;
    }

    @Override // com.fenlarex.legal.network.JsonObjectCallback
    public void onObject(JSONObject jSONObject) {
        switch (this.mode) {
            case 0:
                // The two lists stay in step: the label at index n is shown for the key at index
                // n.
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
                            // Entries with an empty code, or with a code already seen, are
                            // skipped, so the first label for a repeated code wins. An empty label
                            // falls back to the code, e.g. {code:"book"} becomes the tab "book".
                            if (!optString.isEmpty() && !arrayList2.contains(optString)) {
                                arrayList2.add(optString);
                                if (optString2.isEmpty()) {
                                    optString2 = optString;
                                }
                                arrayList.add(optString2);
                            }
                        }
                    }
                }
                // The key list holds at least "all" at this point. The selection resets to 0 when
                // the new list is shorter, e.g. index 5 with only 3 keys.
                if (!arrayList2.isEmpty()) {
                    MallActivity mallActivity = this.activity;
                    mallActivity.categoryLabels = arrayList;
                    mallActivity.categoryKeys = arrayList2;
                    if (mallActivity.selectedCategory >= arrayList2.size()) {
                        this.activity.selectedCategory = 0;
                    }
                    // Both fields and the selection are set before buildCategoryTabs and
                    // loadProducts run, so both calls see the new lists and an in-range index.
                    this.activity.buildCategoryTabs();
                    this.activity.loadProducts(true);
                    return;
                }
                return;
            default:
                // A missing balance shows as "0", and 3500 shows as "3,500".
                this.activity.pointsText.setText(String.format(Locale.CHINA, "%,d", jSONObject.optInt("balance", 0)));
                return;
        }
    }

    @Override // com.fenlarex.legal.network.JsonObjectCallback
    public void onError(String str) {
        switch (this.mode) {
        }
    }

    private void logInfo(String str) {
    }

    private void logError(String str) {
    }
}
