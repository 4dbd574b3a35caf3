/*
 * Builds a law list entry from JSON and derives the title shown in lists, which may carry a year
 * in full-width parentheses.
 */
package app.law;

import java.util.Locale;

import org.json.JSONObject;

public final class LawItem {
    public long lawId;
    public String office;
    public String effectiveDate;
    public String title;
    public String displayTitle;
    public String category;
    public String promulgationDate;
    public String levelType;
    public int articleCount;

    /**
     * The json argument must not be null. Absent string keys become empty strings, and a missing
     * articleCount becomes 0.
     */
    public static LawItem fromJson(JSONObject json) {
        LawItem item = new LawItem();
        item.lawId = json.optLong("id");
        item.title = json.optString("title");
        item.office = json.optString("office");
        item.category = json.optString("category");
        item.levelType = json.optString("levelType");
        json.optString("status");
        item.effectiveDate = json.optString("effectiveDate");
        item.promulgationDate = json.optString("promulgationDate");
        item.articleCount = json.optInt("articleCount", 0);

        // Appends the year in full-width parentheses unless the title already ends with one
        String displayTitle = item.title;
        // The promulgation date wins, and the effective date is used only when it is empty. For
        // example, title X with promulgation date 2020-05-01 becomes X（2020）. A title already
        // ending in （2019） is left as is, and when both dates are empty nothing is added.
        String date = item.promulgationDate.isEmpty() ? item.effectiveDate : item.promulgationDate;
        if (date != null && date.length() >= 4 && !displayTitle.matches(".*（\\d{4}）$")) {
            Locale.getDefault();
            displayTitle += "（" + date.substring(0, 4) + "）";
        }
        item.displayTitle = displayTitle;
        return item;
    }
}
