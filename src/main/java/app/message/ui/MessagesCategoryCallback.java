/*
 * Applies JSON replies to MessagesActivity, with the code given at construction deciding what a
 * reply means. Code 0 turns the items array into index-aligned tab title and type lists that
 * always start with an all tab. It stores both lists on the activity, keeps the current tab in
 * range and rebuilds the tabs. Any other code reloads the message list.
 */
package app.message.ui;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.message.MessagesActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the category list and the read-all result of the messages screen.
 */
public final class MessagesCategoryCallback implements JsonObjectCallback {
    public final int action;
    public final MessagesActivity activity;

    public MessagesCategoryCallback(MessagesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onObject(JSONObject root) {
        MessagesActivity messagesActivity = this.activity;
        switch (action) {
            case 0:
                // Every add to one list is paired with an add to the other, so tab i shows
                // titles[i] and filters by types[i].
                ArrayList<String> titles = new ArrayList<>();
                ArrayList<String> types = new ArrayList<>();
                titles.add("全部");
                types.add("all");
                JSONArray rows = root.optJSONArray("items");
                if (rows != null) {
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject item = rows.optJSONObject(i);
                        if (item == null) continue;
                        String code = item.optString("code");
                        String label = item.optString("label");
                        // Entries with an empty or repeated code are skipped, so a repeated code
                        // keeps its first label, and a missing label falls back to the code.
                        // Example: items [{code:a,label:A},{code:a,label:B}] give types [all,a]
                        // and titles [全部,A].
                        if (code.isEmpty() || types.contains(code)) continue;
                        types.add(code);
                        titles.add(label.isEmpty() ? code : label);
                    }
                }
                messagesActivity.titles = titles;
                messagesActivity.types = types;
                // The saved index can point past a shorter new list, so it resets to the first tab
                // before buildTabs runs.
                if (messagesActivity.currentTab >= types.size()) messagesActivity.currentTab = 0;
                messagesActivity.buildTabs();
                return;
            default:
                // MessagesReadAllAction uses code 1, so a read-all reply reloads the list here.
                messagesActivity.loadMessages(true);
        }
    }

    @Override
    public final void onError(String message) {
        switch (action) {
            default:
        }
    }

    private void showSearch(String message) {
    }

    private void showFilter(String ignored) {
    }
}
