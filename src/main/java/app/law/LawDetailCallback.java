/*
 * Handles the three JSON responses the law detail screen requests, chosen by an integer code. Code
 * 0 fills the title, info panel, history record, favorites and articles from the detail response,
 * code 1 renders the table of contents, and any other code stores and renders the change history.
 * Results are written into the activity's public fields and views before its render and load
 * methods run, so those methods read state set here.
 */
package app.law;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.law.LawDetailActivity;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

import app.storage.LawHistoryStore;

public final class LawDetailCallback implements JsonObjectCallback {
    public final com.fenlarex.legal.ui.law.LawDetailActivity activity;

    public final int action;

    public LawDetailCallback(LawDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onObject(JSONObject response) {
        switch (action) {
            case 0: {
                // A response without a document object is handled as a single article, whose own
                // top-level fields supply the title, category and text.
                JSONObject document = response.optJSONObject("document");
                if (document == null) {
                    // single article response without document metadata
                    String title = response.optString("title");
                    activity.lawTitle = title;
                    // The pattern strips only a bracketed four-digit group at the very end; e.g. a
                    // title ending in a bracketed 2020 becomes the title without that suffix.
                    activity.baseTitle = title == null ? "" : title.replaceFirst("\uff08\\d{4}\uff09$", "");
                    // This form carries no date fields, so lawDate is cleared.
                    activity.lawDate = "";
                    ((TextView) activity.findViewById(2131362715)).setText(activity.lawTitle);
                    ((TextView) activity.findViewById(2131362722)).setText(activity.lawTitle);
                    ((TextView) activity.findViewById(2131362710)).setText(response.optString("category"));
                    // The view is logged to history with the category as its subtitle before the
                    // articles render.
                    LawHistoryStore.record(activity.lawId, activity, activity.lawTitle, response.optString("category"));
                    // The lone article is wrapped in a one-element array so that renderArticles
                    // follows the same path as for full documents; nodes are passed as null.
                    JSONArray articles = new JSONArray();
                    JSONObject article = new JSONObject();
                    // JSONObject.put declares a checked exception, and if it were thrown the array
                    // would stay empty and no article would render.
                    try {
                        article.put("articleNo", response.optString("articleNo"));
                        article.put("content", response.optString("content"));
                        articles.put(article);
                    } catch (Exception e) {
                    }
                    activity.renderArticles(articles, null);
                    // This branch always requests the table of contents and the change history
                    // separately.
                    activity.loadToc();
                    activity.loadChanges();
                } else {
                    // The date falls back to effectiveDate when promulgationDate is empty; e.g. an
                    // empty promulgation date and an effective date of "2021-01-01" give lawDate
                    // "2021-01-01".
                    String date = document.optString("promulgationDate");
                    String effectiveDate = document.optString("effectiveDate");
                    if (date == null || date.isEmpty()) {
                        if (effectiveDate == null) {
                            date = "";
                        } else {
                            date = effectiveDate;
                        }
                    }
                    activity.lawDate = date;
                    String title = document.optString("title");
                    String lawDate = activity.lawDate;
                    // append the year to the title unless it already ends with one
                    if (lawDate != null && lawDate.length() >= 4 && !title.matches(".*\uff08\\d{4}\uff09$")) {
                        // The year is the first four characters of lawDate, e.g. "2020-05-01"
                        // appends a bracketed 2020; a date shorter than four characters appends
                        // nothing.
                        title = title + "\uff08" + lawDate.substring(0, 4) + "\uff09";
                    }
                    activity.lawTitle = title;
                    // baseTitle removes that trailing bracketed year again, so it always holds the
                    // title without the year suffix.
                    activity.baseTitle = title == null ? "" : title.replaceFirst("\uff08\\d{4}\uff09$", "");
                    ((TextView) activity.findViewById(2131362715)).setText(activity.lawTitle);
                    ((TextView) activity.findViewById(2131362722)).setText(activity.lawTitle);
                    TextView infoView = (TextView) activity.findViewById(2131362710);
                    StringBuilder info = new StringBuilder();
                    // The document number falls back to officialId when documentNumber is empty.
                    String documentNumber = document.optString("documentNumber", "");
                    if (documentNumber == null || documentNumber.isEmpty()) {
                        documentNumber = document.optString("officialId", "");
                    }
                    // Values starting with target_app_ are replaced by empty; otherwise everything
                    // from the first @@ is dropped, e.g. "A12@@x" shows "A12", and an @@ at index
                    // 0 cuts nothing because only positive indexes count.
                    if (documentNumber != null && !documentNumber.startsWith("target_app_")) {
                        int separator = documentNumber.indexOf("@@");
                        if (separator > 0) {
                            documentNumber = documentNumber.substring(0, separator);
                        }
                    } else {
                        documentNumber = "";
                    }
                    // The number line is added only when it is non-blank, and each later line
                    // comes from infoLine with a fixed label.
                    StringBuilder infoText = info.append(documentNumber != null && !documentNumber.trim().isEmpty()
                            ? "\u53d1\u6587\u5b57\u53f7\uff1a" + documentNumber.trim() + "\n" : "")
                            .append(LawDetailActivity.infoLine("\u53d1\u5e03\u673a\u5173\uff1a",
                            document.optString("office")))
                            .append(LawDetailActivity.infoLine("\u53d1\u5e03\u65e5\u671f\uff1a",
                            document.optString("promulgationDate")))
                            .append(LawDetailActivity.infoLine("\u5b9e\u65bd\u65e5\u671f\uff1a",
                            document.optString("effectiveDate")));
                    // The value "effective" is mapped to a fixed display word, an empty value
                    // becomes a placeholder, and any other status is shown as received.
                    String status = document.optString("status");
                    if ("effective".equals(status)) {
                        status = "\u6709\u6548";
                    } else if (status == null || status.isEmpty()) {
                        status = "\u2014";
                    }
                    infoView.setText(infoText.append(LawDetailActivity.infoLine("\u5f53\u524d\u6548\u529b\uff1a", status))
                            .append(LawDetailActivity.infoLine("\u6cd5\u89c4\u7c7b\u522b\uff1a",
                            document.optString("category", document.optString("levelType")))).toString());
                    long lawId = activity.lawId;
                    String lawTitle = activity.lawTitle;
                    String office = document.optString("office");
                    // Category falls back to levelType when the category key is absent, the same
                    // rule the info panel used above.
                    String category = document.optString("category", document.optString("levelType"));
                    String officeText;
                    if (office == null) {
                        officeText = "";
                    } else {
                        officeText = office.trim();
                    }
                    String categoryText;
                    if (category == null) {
                        categoryText = "";
                    } else {
                        categoryText = category.trim();
                    }
                    // The history subtitle joins office and category with a separator when both
                    // are non-blank and otherwise uses whichever is present; e.g. office "A" with
                    // an empty category gives "A".
                    LawHistoryStore.record(lawId, activity, lawTitle,
                            !officeText.isEmpty() && !categoryText.isEmpty() ? officeText + " \u00b7 " + categoryText
                                    : officeText.isEmpty() ? categoryText : officeText);
                    activity.isFavorite = response.optBoolean("isFavorite", false);
                    // The shared favorite set is cleared and refilled from the response, keeping
                    // only positive ids, so non-numeric entries, which read as 0, are dropped.
                    HashSet<Long> favoriteIds = activity.favoriteArticleIds;
                    favoriteIds.clear();
                    JSONArray favoriteArray = response.optJSONArray("favoriteArticleIds");
                    if (favoriteArray != null) {
                        for (int i = 0; i < favoriteArray.length(); i++) {
                            long articleId = favoriteArray.optLong(i, 0L);
                            if (articleId > 0L) {
                                favoriteIds.add(articleId);
                            }
                        }
                    }
                    // The favorite bar is refreshed from the fields just set, before the articles
                    // and nodes render.
                    activity.updateFavoriteBar();
                    activity.renderArticles(response.optJSONArray("articles"), response.optJSONArray("nodes"));
                    activity.loadToc();
                    // The preamble view is only ever made visible here; a blank preamble leaves
                    // its visibility as it was.
                    String preamble = response.optString("preambleNote", "");
                    if (preamble != null && !preamble.trim().isEmpty()) {
                        activity.preambleView.setText(preamble.trim());
                        activity.preambleView.setVisibility(View.VISIBLE);
                    }
                    // use embedded change history if present, otherwise request it
                    if (!response.has("changeGroups") && !response.has("changes")) {
                        activity.loadChanges();
                    } else {
                        // If either key is present, both arrays are taken as they are, so a key
                        // that is missing reaches renderChanges as null.
                        JSONArray changeGroups = response.optJSONArray("changeGroups");
                        JSONArray changes = response.optJSONArray("changes");
                        activity.changeGroups = changeGroups;
                        activity.changes = changes;
                        activity.renderChanges();
                    }
                }
                break;
            }
            case 1: {
                // Old rows are removed first so that repeated loads don't stack up; an absent or
                // empty items array shows a fixed empty message instead.
                activity.tocContainer.removeAllViews();
                JSONArray items = response.optJSONArray("items");
                if (items != null && items.length() != 0) {
                    activity.renderTocItems(items, 0);
                } else {
                    activity.showEmptyText(activity.tocContainer, "\u6682\u65e0\u76ee\u5f55");
                }
                break;
            }
            default: {
                // For the default code, the change-history response supplies groups and items,
                // which are stored on the activity before renderChanges reads them.
                JSONArray groups = response.optJSONArray("groups");
                JSONArray items = response.optJSONArray("items");
                activity.changeGroups = groups;
                activity.changes = items;
                activity.renderChanges();
                break;
            }
        }
    }

    @Override
    public final void onError(String message) {
        // Errors follow the same codes: a detail failure only shows the message as a toast, while
        // table-of-contents and change failures fill their container with a fixed failure text.
        switch (action) {
            case 0: {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                activity.showEmptyText(activity.tocContainer, "\u76ee\u5f55\u52a0\u8f7d\u5931\u8d25");
                break;
            }
            default: {
                activity.showEmptyText(activity.changesContainer, "\u5386\u53f2\u53d8\u66f4\u52a0\u8f7d\u5931\u8d25");
                break;
            }
        }
    }
}
