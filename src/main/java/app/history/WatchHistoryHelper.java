/*
 * Static helpers that share one ApiClient to send watch history to the backend or keep it locally.
 * toHistoryItem maps either normalized history entries or list items into the backend body.
 * syncHistory uploads the local list in one batch and then hands nextAction to an ActionCallback.
 * recordWatch posts a single entry for signed-in users. Otherwise it puts the entry first in a
 * local list of up to 60, with no duplicate id and kind.
 */
package app.history;

import android.content.Context;

import app.callback.ActionCallback;
import common.ByteStringUtils;
import app.storage.LocalStore;

import com.fenlarex.legal.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WatchHistoryHelper {

    public static final ApiClient client = new ApiClient();

    /** 本地历史项 -> 后端格式 */
    public static JSONObject toHistoryItem(JSONObject item) {
        JSONObject body = new JSONObject();
        try {
            // 兼容已规范化的历史项（含 targetType/targetId）与 list item（kind/id）
            String targetType = item.has("targetType")
                    ? item.optString("targetType", "article")
                    : item.optString("kind", item.optString("format", "article"));
            long targetId = item.has("targetId")
                    ? item.optLong("targetId")
                    : item.optLong("id");
            body.put("targetType", targetType);
            body.put("targetId", targetId);
            body.put("title", item.optString("title"));
            body.put("coverUrl", item.optString("coverUrl", ""));
            body.put("category", item.optString("category", ""));
            body.put("durationSec", item.optInt("durationSec", 0));
            body.put("viewCount", item.optInt("viewCount", 0));
        } catch (Exception ignored) {}
        return body;
    }

    /** 把本地历史批量提交到后端，并交由回调执行后续动作 */
    public static void syncHistory(Context context, WatchHistoryAction nextAction) {
        // With a null context or when AppSession.isSignedIn() is false, nothing is posted and
        // nextAction runs straight away.
        if (context == null || !android.support.v4.media.session.AppSession.isSignedIn()) {
            if (nextAction != null) nextAction.run();
            return;
        }

        JSONArray localItems = LocalStore.loadHistoryItems(context);
        // With nothing stored locally, no request is made and nextAction runs straight away.
        if (localItems.length() == 0) {
            if (nextAction != null) nextAction.run();
            return;
        }

        JSONArray batch = new JSONArray();
        for (int i = 0; i < localItems.length(); i++) {
            JSONObject item = localItems.optJSONObject(i);
            if (item == null) continue;
            JSONObject body = toHistoryItem(item);
            // viewedAt is added only here, so single posts from recordWatch carry no viewedAt
            // field.
            try { body.put("viewedAt", item.optLong("viewedAt", 0)); } catch (Exception ignored) {}
            batch.put(body);
        }

        Context appCtx = context.getApplicationContext();
        // The callback gets the application context rather than the caller's context, along with
        // nextAction for after the post.
        ActionCallback cb = new ActionCallback(appCtx, nextAction, 2, false);
        JSONObject payload = new JSONObject();
        try { payload.put("items", batch); } catch (Exception ignored) {}
        client.post("/study/history/batch", payload.toString(), cb);
    }

    /** 记录观看，登录态上报后端，未登录时写本地 */
    public static void recordWatch(Context context, JSONObject item) {
        if (context == null) return;
        long targetId = item.has("targetId") ? item.optLong("targetId") : item.optLong("id");
        // Items without a positive targetId or id are ignored on both paths.
        if (targetId <= 0) return;

        if (android.support.v4.media.session.AppSession.isSignedIn()) {
            JSONObject body = toHistoryItem(item);
            ByteStringUtils cb = new ByteStringUtils(2);
            client.post("/study/history", body.toString(), cb);
        } else {
            // 保存到本地 SharedPreferences
            long id = item.optLong("id", 0);
            // The local path reads the id key itself, so an item that has only targetId is not
            // stored.
            if (id <= 0) return;
            String kind = item.optString("kind", item.optString("format", "article"));
            JSONArray current = LocalStore.loadHistoryItems(context);
            JSONArray next = new JSONArray();
            JSONObject entry = new JSONObject();
            try {
                entry.put("id", id);
                entry.put("kind", kind);
                entry.put("title", item.optString("title"));
                entry.put("coverUrl", item.optString("coverUrl", ""));
                entry.put("category", item.optString("category", ""));
                entry.put("durationSec", item.optInt("durationSec", 0));
                entry.put("viewCount", item.optInt("viewCount", 0));
                entry.put("viewedAt", System.currentTimeMillis());
            } catch (Exception ignored) { return; }
            next.put(entry);
            // The new entry goes first, followed by at most 59 older entries, for 60 in total. An
            // older entry with the same id and kind is dropped, so watching an item again moves it
            // to the front instead of duplicating it.
            for (int i = 0; i < current.length() && next.length() < 60; i++) {
                JSONObject old = current.optJSONObject(i);
                if (old == null) continue;
                if (old.optLong("id", 0) == id && kind.equals(old.optString("kind"))) continue;
                next.put(old);
            }
            // Writes straight to the "study_watch_history" preferences under the "items" key.
            // apply() saves asynchronously.
            context.getApplicationContext().getSharedPreferences("study_watch_history", Context.MODE_PRIVATE)
                    .edit().putString("items", next.toString()).apply();
        }
    }
}
