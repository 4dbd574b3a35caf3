package app.storage;

import android.content.Context;

import org.json.JSONArray;

/**
 * The watch history kept on the device while signed out (written by
 * app.history.WatchHistoryHelper.recordWatch, uploaded after sign-in).
 */
public abstract class LocalStore {

    /** Newest first; empty when nothing is stored or the stored text is unreadable. */
    public static JSONArray loadHistoryItems(Context context) {
        // Uses the application context, so the store is not tied to one screen.
        String json = context.getApplicationContext().getSharedPreferences("study_watch_history", Context.MODE_PRIVATE)
                .getString("items", null);
        if (json == null) return new JSONArray();
        try {
            return new JSONArray(json);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public static void clearLocalHistory(Context context) {
        // Removes only "items"; loadHistoryItems then returns an empty array.
        context.getApplicationContext().getSharedPreferences("study_watch_history", Context.MODE_PRIVATE)
                .edit().remove("items").apply();
    }
}
