/*
 * Turns a history API response into list entries for the watch-history screen, or reloads that
 * screen after a clear. With kind 0, each object in the response's "items" array is rewritten into
 * the local entry shape (targetId becomes id, targetType becomes kind, and the viewedAt text
 * becomes epoch milliseconds), and the resulting array goes to activity.showHistory. A failed kind
 * 0 load shows an empty list. Any other kind calls loadHistory whether the request succeeded or
 * failed, so the screen always refreshes after a clear.
 */
package app.history;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.study.WatchHistoryActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

// ═══════════════════════════════════════════════════════════════════════════
//  HistoryCallback — 历史列表加载回调
// ═══════════════════════════════════════════════════════════════════════════

public final class HistoryCallback implements JsonObjectCallback {

    public final int kind;
    public final WatchHistoryActivity activity;

    public HistoryCallback(WatchHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onObject(JSONObject response) {
        WatchHistoryActivity act = activity;
        switch (kind) {
            case 0: // 加载历史列表
                JSONArray remoteItems = response.optJSONArray("items");
                JSONArray converted = new JSONArray();
                if (remoteItems != null) {
                    for (int i = 0; i < remoteItems.length(); i++) {
                        JSONObject item = remoteItems.optJSONObject(i);
                        // Null or non-object elements are skipped, so the converted array can be
                        // shorter than the response array.
                        if (item == null) continue;
                        JSONObject entry = new JSONObject();
                        try {
                            entry.put("id", item.optLong("targetId"));
                            entry.put("kind", item.optString("targetType", "article"));
                            entry.put("title", item.optString("title"));
                            entry.put("coverUrl", item.optString("coverUrl", ""));
                            entry.put("category", item.optString("category", ""));
                            entry.put("durationSec", item.optInt("durationSec", 0));
                            entry.put("viewCount", item.optInt("viewCount", 0));
                            // A missing or empty viewedAt, or text that fails to parse, leaves the
                            // stored value at 0.
                            String viewedAtStr = item.optString("viewedAt", "");
                            long viewedAtMs = 0;
                            if (viewedAtStr != null && !viewedAtStr.isEmpty()) {
                                try {
                                    // A new formatter is built for every item, and parsing uses
                                    // the device's default time zone. The text has to match the
                                    // pattern exactly, with a space between the date and the time.
                                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                                    viewedAtMs = sf.parse(viewedAtStr).getTime();
                                } catch (Exception ignored) {}
                            }
                            entry.put("viewedAt", viewedAtMs);
                        } catch (Exception ignored) {}
                        converted.put(entry);
                    }
                }
                act.showHistory(converted);
                break;
            default: // 清空后重新加载
                act.loadHistory();
                break;
        }
    }

    @Override
    public void onError(String message) {
        WatchHistoryActivity act = activity;
        switch (kind) {
            case 0: // 加载历史列表
                act.showHistory(new JSONArray());
                break;
            default: // 清空后重新加载
                act.loadHistory();
                break;
        }
    }
}
