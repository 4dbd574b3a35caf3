/*
 * Header fields of a law page read from JSON, with defaults for missing keys.
 */
package app.law;

import org.json.JSONObject;

public final class LawHeader {
    public long lawId;
    public String title = "";
    public String office = "";
    public String promulgationDate = "";

    public static LawHeader fromJson(JSONObject json) {
        LawHeader header = new LawHeader();
        // A null object yields lawId 0 and empty strings rather than failing.
        if (json == null) return header;
        header.lawId = json.optLong("id");
        header.title = json.optString("title", "");
        header.office = json.optString("office", "");
        header.promulgationDate = json.optString("promulgationDate", "");
        return header;
    }
}
