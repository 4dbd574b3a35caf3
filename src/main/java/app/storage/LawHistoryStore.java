/*
 * Keeps the laws viewed on this device as one JSON array string under the key items in the
 * law_view_history preferences. record reads the list through getHistory and builds a new array
 * starting with the fresh entry. It then copies older entries except any with the same id, and
 * writes the result back with apply. getHistory returns an empty array for a missing or unparsable
 * value, so the next record replaces an unreadable store.
 */
package app.storage;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The laws opened on this device, newest first, for the law history screen.
 */
public abstract class LawHistoryStore {

    /** Puts the law first (once), with the line shown under its title; keeps the newest 50. */
    public static void record(long lawId, Context context, String title, String meta) {
        // Ids of 0 or less are never recorded.
        if (lawId <= 0) return;
        JSONArray current = getHistory(context);
        JSONArray next = new JSONArray();
        try {
            next.put(new JSONObject()
                    .put("id", lawId)
                    .put("title", title == null ? "" : title)
                    .put("meta", meta == null ? "" : meta)
                    .put("viewedAt", System.currentTimeMillis()));
        } catch (Exception e) {
            return;
        }
        // The cap is checked on next, which already holds the new entry, so at most 49 older
        // entries are copied: with 50 stored and a new id, the oldest one drops out.
        for (int i = 0; i < current.length() && next.length() < 50; i++) {
            JSONObject old = current.optJSONObject(i);
            // Null slots and the earlier copy of this law are dropped, so the law appears only
            // once, at the top.
            if (old != null && old.optLong("id") != lawId) next.put(old);
        }
        context.getApplicationContext().getSharedPreferences("law_view_history", Context.MODE_PRIVATE)
                .edit().putString("items", next.toString()).apply();
    }

    public static JSONArray getHistory(Context context) {
        String json = context.getApplicationContext().getSharedPreferences("law_view_history", Context.MODE_PRIVATE)
                .getString("items", null);
        if (json == null) return new JSONArray();
        try {
            return new JSONArray(json);
        } catch (Exception e) {
            return new JSONArray();
        }
    }
}
