/*
 * Handles clicks on views that carry a numeric id, with kind fixed at construction choosing both
 * the type the target is cast to and what the id means. Kind 0 removes a block on the user with
 * that id, kind 1 finishes the quiz attempt with that id, kind 2 places an order using that id as
 * the address, and any other kind opens the news item with that id. Network replies go to
 * BlockListCallback or ResponseHandler instances built here; this class keeps no state between
 * clicks.
 */
package app.callback;

import android.view.View;

import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.ui.base.FeatureActivity;
import com.fenlarex.legal.ui.news.NewsDetailActivity;
import com.fenlarex.legal.ui.profile.BlockListActivity;

import org.json.JSONObject;

import callbacks.ContextHolder;
import app.base.ResponseHandler;
import app.util.TextHelper;

public final class ClickHandler implements View.OnClickListener {

    public final Object target;
    public final int kind;
    /**
     * Meaning depends on kind: user id, quiz attempt id, address id or news id.
     */
    public final long id;

    public ClickHandler(Object target, long id, int kind) {
        this.kind = kind;
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        long id = this.id;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                LegalListAdapter legalListAdapter = (LegalListAdapter) target;
                legalListAdapter.getClass();
                int i = BlockListActivity.ZERO;
                // The adapter's host must be a BlockListActivity, since that cast is how it
                // reaches the activity's API client.
                BlockListActivity blockListActivity = (BlockListActivity) legalListAdapter.host;
                blockListActivity.getClass();
                // Mode 1 marks this as an unblock request; on success that callback reloads the
                // blocked list.
                BlockListCallback blockListCallback = new BlockListCallback(blockListActivity, 1);
                ApiClient apiClient = blockListActivity.api;
                apiClient.getClass();
                // Sends DELETE to a path built from the clicked user's id, with an empty JSON
                // object as the body.
                apiClient.delete(TextHelper.concat(new StringBuilder("/users/"), id, "/block"), "{}", blockListCallback);
                return;
            case 1:
                ContextHolder contextHolder = (ContextHolder) target;
                contextHolder.getClass();
                int i2 = FeatureActivity.DEFAULT_ID;
                FeatureActivity featureActivity = (FeatureActivity) contextHolder.host;
                featureActivity.getClass();
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("attemptId", id);
                    // The reported duration is always a fixed 60 seconds, whatever the real time
                    // spent.
                    jSONObject.put("durationSec", 60);
                } catch (Exception unused) {
                }
                String jSONObject2 = jSONObject.toString();
                // Mode 4 selects how the activity handles the finish-attempt reply.
                ResponseHandler responseHandler = new ResponseHandler(featureActivity, 4);
                featureActivity.api.post("/quiz/attempts/finish", jSONObject2, responseHandler);
                return;
            case 2:
                FeatureActivity featureActivity2 = ((ResponseHandler) target).activity;
                // The product comes from the activity, while the clicked id supplies the address.
                long j = featureActivity2.itemId;
                JSONObject jSONObject3 = new JSONObject();
                try {
                    jSONObject3.put("productId", j);
                    jSONObject3.put("addressId", id);
                    // The key joins the product id with the current time, so product 7 at
                    // millisecond 123456 gives "android-7-123456", and clicks made in different
                    // milliseconds send different keys.
                    jSONObject3.put("requestKey", "android-" + j + "-" + System.currentTimeMillis());
                } catch (Exception unused2) {
                }
                String jSONObject4 = jSONObject3.toString();
                // Mode 8 selects how the activity handles the order-creation reply.
                ResponseHandler responseHandler2 = new ResponseHandler(featureActivity2, 8);
                featureActivity2.api.post("/orders", jSONObject4, responseHandler2);
                return;
            default:
                int i3 = NewsDetailActivity.NO_VALUE;
                NewsDetailActivity newsDetailActivity = (NewsDetailActivity) target;
                newsDetailActivity.getClass();
                // Starts the detail screen for the clicked news id from the current news detail
                // activity.
                newsDetailActivity.startActivity(NewsDetailActivity.newIntent(newsDetailActivity, id));
                return;
        }
    }
}
