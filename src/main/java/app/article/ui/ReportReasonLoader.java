/*
 * Turns the server's list of report reasons into a reason picker for one comment. Each item with
 * both a non-empty code and a non-empty label becomes an option, in server order. Every option
 * runs a ReportDialogTask that either asks for free text (code "other") or submits directly. A
 * failed load shows the server message, or a default message when that message is empty.
 */
package app.article.ui;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ChoiceDialog;
import common.ViewFinder;
import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.network.JsonObjectCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportReasonLoader implements JsonObjectCallback {

    public final Activity activity;

    /**
     * ApiClient handed on to each ReportDialogTask for sending the report.
     */
    public final ApiClient callback;

    public final long commentId;

    public ReportReasonLoader(Activity activity, ApiClient callback, long commentId) {
        this.activity = activity;
        this.callback = callback;
        this.commentId = commentId;
    }

    @Override
    public final void onObject(JSONObject response) {
        List<String> codes = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        JSONArray items = response.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); ++i) {
                JSONObject item = items.optJSONObject(i);
                // Items that are not objects or lack a code or label are skipped, so codes and
                // labels stay the same length and index-aligned.
                if (item != null) {
                    String code = item.optString("code");
                    String label = item.optString("label");
                    if (!code.isEmpty() && !label.isEmpty()) {
                        codes.add(code);
                        labels.add(label);
                    }
                }
            }
        }
        // Fall back to a single "other" reason when the server returns none.
        if (codes.isEmpty()) {
            codes.add("other");
            labels.add("\u5176\u4ed6");
        }
        Activity activity = this.activity;
        ChoiceDialog picker = new ChoiceDialog(activity);
        picker.title = "\u4e3e\u62a5\u539f\u56e0";
        for (int i = 0; i < codes.size(); ++i) {
            String code = codes.get(i);
            // An "other" item sent by the server also gets the typed dialog, e.g. items {spam,
            // other} yield one direct option and one typed option.
            if ("other".equals(code)) {
                String label = labels.get(i);
                ApiClient callback = this.callback;
                long commentId = this.commentId;
                Activity activity1 = this.activity;
                picker.addOption(label, false, new ReportDialogTask(activity1, callback, commentId, code, 0));
            } else {
                String label = labels.get(i);
                ApiClient callback = this.callback;
                long commentId = this.commentId;
                Activity activity1 = this.activity;
                picker.addOption(label, false, new ReportDialogTask(activity1, callback, commentId, code, 1));
            }
        }
        picker.show();
    }

    @Override
    public final void onError(String msg) {
        String message = TextUtils.isEmpty(msg) ? "\u4e3e\u62a5\u539f\u56e0\u52a0\u8f7d\u5931\u8d25" : msg;
        ViewFinder.showMessage(activity, message);
    }
}
