/*
 * Turns a click into one of two POST requests for the consultation identified by the activity's
 * itemId, reached through the ResponseHandler passed in. Action 0 posts file metadata to /uploads,
 * and any other action posts a completion body to the consultation's actions path. Both hand the
 * reply to a FavoritesCallback that carries a fixed message and the int 1.
 */
package app.base;

import android.view.View;

import app.util.TextHelper;

import com.fenlarex.legal.ui.base.FeatureActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Consultation actions created by {@link ResponseHandler}; {@link #action}
 * selects the behavior (0 = add material, other = complete the consultation).
 */
public final class ConsultActionClickListener implements View.OnClickListener {
    public final int action;
    public final ResponseHandler holder;

    public ConsultActionClickListener(ResponseHandler holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        ResponseHandler responseHandler = this.holder;
        int i = action;

        switch (i) {
            case 0: {
                /** Consultation: add material -> POST /uploads with consultId */
                FeatureActivity featureActivity = responseHandler.activity;
                JSONObject body = new JSONObject();
                try {
                    body.put("consultId", featureActivity.itemId);
                    // Only metadata goes into this request: a fixed file name, the PDF mime type
                    // and a declared size of 204800 bytes (200 KiB). No file content is attached
                    // here.
                    body.put("originalName", "\u54a8\u8be2\u8865\u5145\u6750\u6599.pdf");
                    body.put("mime", "application/pdf");
                    body.put("size", 204800);
                } catch (Exception ignored) {}
                String bodyStr = body.toString();
                FavoritesCallback callback = new FavoritesCallback(featureActivity, "\u6750\u6599\u5df2\u8865\u5145", 1);
                featureActivity.api.post("/uploads", bodyStr, callback);
                return;
            }

            default: {
                /** Consultation: mark completed with rating and tags */
                FeatureActivity featureActivity = responseHandler.activity;
                JSONObject body = new JSONObject();
                try {
                    body.put("status", "completed");
                    body.put("rating", 5);
                    JSONArray tags = new JSONArray();
                    tags.put("\u56de\u590d\u6e05\u6670");
                    tags.put("\u5904\u7406\u53ca\u65f6");
                    body.put("tags", tags);
                } catch (Exception ignored) {}
                // The path puts itemId between "/consults/" and "/actions", the same id that
                // action 0 sends as consultId in its body.
                String actionsPath = TextHelper.concat(new StringBuilder("/consults/"), featureActivity.itemId, "/actions");
                String bodyStr = body.toString();
                FavoritesCallback callback = new FavoritesCallback(featureActivity, "\u54a8\u8be2\u5df2\u5b8c\u6210", 1);
                featureActivity.api.post(actionsPath, bodyStr, callback);
                return;
            }
        }
    }
}
