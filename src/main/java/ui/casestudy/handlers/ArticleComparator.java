/*
 * Orders case JSON objects for the list by one descending key chosen by kind, so a sort puts the
 * largest count or latest date first. Missing counts read as 0 through optInt, and a missing
 * publishedAt reads as an empty string, which sorts last.
 */
package ui.casestudy.handlers;

import com.fenlarex.legal.ui.casestudy.CaseInterpretationActivity;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Case list orders: kind 0 most read, kind 1 most favourited, any other kind newest first.
 */
public final class ArticleComparator implements Comparator<JSONObject> {
    public final CaseInterpretationActivity activity;
    public final int kind;

    public ArticleComparator(CaseInterpretationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final int compare(JSONObject a, JSONObject b) {
        switch (kind) {
            case 0:
                // Passing b before a makes the order descending: with views 3 and 10,
                // compare(3-case, 10-case) is positive, so the 10-view case comes first.
                return Integer.compare(b.optInt("viewCount"), a.optInt("viewCount"));
            case 1:
                // A case without favoriteCount falls back to likeCount, and to 0 when neither is
                // present.
                return Integer.compare(b.optInt("favoriteCount", b.optInt("likeCount")),
                        a.optInt("favoriteCount", a.optInt("likeCount")));
            default:
                // Compares the strings character by character, which follows time order only while
                // every publishedAt has the same fixed-width format.
                return b.optString("publishedAt").compareTo(a.optString("publishedAt"));
        }
    }
}
