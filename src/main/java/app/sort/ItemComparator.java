package app.sort;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Study feed orders: kind 1 most viewed first, any other kind newest first.
 */
public final class ItemComparator implements Comparator<JSONObject> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(JSONObject a, JSONObject b) {
        if (kind == 1) {
            // A missing viewCount counts as 0.
            return Integer.compare(b.optInt("viewCount"), a.optInt("viewCount"));
        }
        // publishedAt is compared as text, so newest first needs equal-width timestamps. A missing
        // date is "" and sorts last.
        return b.optString("publishedAt").compareTo(a.optString("publishedAt"));
    }
}
