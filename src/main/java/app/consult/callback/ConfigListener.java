/*
 * Takes a JSON response and refills one option group of the submit screen, chosen by the type
 * code: 0 for categories, 1 for budgets, and any other value for urgency. Each branch replaces the
 * activity's list only when the parsed list is non-empty. It then pulls the selected index back to
 * 0 if that index no longer fits, and asks the activity to re-render the group.
 */
package app.consult.callback;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ConfigListener implements JsonObjectCallback {
    public final ConsultSubmitActivity _activity;
    public final int _type;

    public ConfigListener(ConsultSubmitActivity activity, int type) {
        _activity = activity;
        _type = type;
    }

    @Override public void onObject(JSONObject json) {
        if (_type == 0) {
            ArrayList<String> opts = ConsultSubmitActivity.parseLabels(_activity, json);
            // Example: with selectedCategory at 4 and three new labels, 4 >= 3, so the selection
            // resets to 0. An empty result leaves the old list and selection untouched.
            if (!opts.isEmpty()) { _activity.categoryOptions = opts; if (_activity.selectedCategory >= opts.size()) _activity.selectedCategory = 0; _activity.renderCategoryOptions(); }
        } else if (_type == 1) {
            ArrayList<String> opts = ConsultSubmitActivity.parseLabels(_activity, json);
            if (!opts.isEmpty()) { _activity.budgetOptions = opts; if (_activity.selectedBudget >= opts.size()) _activity.selectedBudget = 0; _activity.renderBudgetOptions(); }
        } else {
            java.util.ArrayList<String> opts = new java.util.ArrayList<>();
            // codes and opts are only ever appended together, so index i in each refers to the
            // same item. SubmitNavListener relies on this when it reads urgencyCodes at the chosen
            // urgency index.
            java.util.ArrayList<String> codes = new java.util.ArrayList<>();
            org.json.JSONArray items = json.optJSONArray("items");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    org.json.JSONObject item = items.optJSONObject(i);
                    if (item == null) continue;
                    // optString gives an empty string for a missing key, so an item without a code
                    // is skipped.
                    String code = item.optString("code");
                    String label = item.optString("label");
                    // An item without a label is shown by its code
                    if (!code.isEmpty()) { codes.add(code); opts.add(label.isEmpty() ? code : label); }
                }
            }
            if (!opts.isEmpty()) { _activity.urgencyOptions = opts; _activity.urgencyCodes = codes; if (_activity.selectedUrgency >= opts.size()) _activity.selectedUrgency = 0; _activity.renderUrgencyOptions(); }
        }
    }

    /**
     * A failed load leaves the current options and selection as they were.
     */
    @Override public void onError(String msg) { }

    private void reportStart(String op) {}
    private void reportRetry(String op) {}
    private void reportFinish(String op) {}
}
