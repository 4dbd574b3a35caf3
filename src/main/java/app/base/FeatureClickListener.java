/*
 * Handles two buttons of FeatureActivity. Action 0 builds a fixed address record, posts it to
 * /addresses and passes the reply to a ResponseHandler built with code 6. Any other action just
 * finishes the activity and sends nothing.
 */
package app.base;

import android.view.View;

import com.fenlarex.legal.ui.base.FeatureActivity;

import org.json.JSONObject;

/**
 * Click listeners for {@link FeatureActivity}; {@link #action} selects the
 * behavior (0 = add a sample address, other = close the activity).
 */
public final class FeatureClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final FeatureActivity activity;

    public FeatureClickListener(FeatureActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        FeatureActivity featureActivity = this.activity;
        switch (action) {
            case 0: {
                /** Add address (hardcoded sample) */
                JSONObject body = new JSONObject();
                try {
                    body.put("name", "\u6797\u540c\u5b66");
                    body.put("phone", "13800000000");
                    body.put("province", "\u4e0a\u6d77\u5e02");
                    body.put("city", "\u4e0a\u6d77\u5e02");
                    body.put("district", "\u6d66\u4e1c\u65b0\u533a");
                    body.put("detail", "\u4e16\u7eaa\u5927\u9053 100 \u53f7");
                    // isDefault is sent as a JSON boolean, unlike the other six fields, which are
                    // all strings.
                    body.put("isDefault", true);
                } catch (Exception e) {
                }
                String bodyStr = body.toString();
                // The handler receives the activity, whose fields it reads when the reply arrives;
                // 6 selects the handler's behavior in the same way the action ints select behavior
                // in these listeners.
                ResponseHandler callback = new ResponseHandler(featureActivity, 6);
                featureActivity.api.post("/addresses", bodyStr, callback);
                return;
            }

            default: {
                // Closing takes effect straight away, with no request and no confirmation step.
                featureActivity.finish();
                return;
            }
        }
    }
}
