/*
 * Opens a FeatureActivity detail page for a tapped list row. The row's id, together with a page
 * kind and title picked by action, goes through FeatureActivity.createIntentWithId, and the
 * resulting intent is started from the holding activity. Actions 0 to 3 each have their own page
 * kind. Action 4 and every other value share the article page kind and differ only in the title
 * they pass.
 */
package app.base;

import app.ui.JsonCallback;

import com.fenlarex.legal.ui.base.FeatureActivity;

import org.json.JSONObject;

/**
 * JSON callbacks for {@link FeatureActivity} that open a detail page for the
 * returned item's id; {@link #action} selects the page kind and title.
 */
public final class ListRenderer implements JsonCallback {
    /**
     * Fixed at construction; one instance serves a single list type.
     */
    public final int action;
    public final FeatureActivity activity;

    public ListRenderer(FeatureActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onResult(JSONObject obj) {
        // The activity is held as a plain Context, since only intent creation and startActivity
        // need it.
        android.content.Context featureActivity = this.activity;
        // Every branch reads id with optLong, which gives 0 for a missing or non-numeric id, so
        // such a row still opens a page, for id 0.
        switch (action) {
            case 0: {
                /** Message detail */
                long id = obj.optLong("id");
                android.content.Context context = featureActivity;
                android.content.Intent intent = FeatureActivity.createIntentWithId(id, context, "message-detail", "\u6d88\u606f\u8be6\u60c5");
                context.startActivity(intent);
                return;
            }

            case 1: {
                /** Product detail */
                long id = obj.optLong("id");
                android.content.Context context = featureActivity;
                android.content.Intent intent = FeatureActivity.createIntentWithId(id, context, "product-detail", "\u5546\u54c1\u8be6\u60c5");
                context.startActivity(intent);
                return;
            }

            case 2: {
                /** Order detail */
                long id = obj.optLong("id");
                android.content.Context context = featureActivity;
                android.content.Intent intent = FeatureActivity.createIntentWithId(id, context, "order-detail", "\u8ba2\u5355\u8be6\u60c5");
                context.startActivity(intent);
                return;
            }

            case 3: {
                /** Consultation detail */
                long id = obj.optLong("id");
                android.content.Context context = featureActivity;
                android.content.Intent intent = FeatureActivity.createIntentWithId(id, context, "consult-detail", "\u54a8\u8be2\u8be6\u60c5");
                context.startActivity(intent);
                return;
            }

            case 4: {
                /** News article */
                long id = obj.optLong("id");
                android.content.Context context = featureActivity;
                // News and case articles use the same article page kind; only the title shown on
                // the page differs.
                android.content.Intent intent = FeatureActivity.createIntentWithId(id, context, "article", "\u8d44\u8baf\u8be6\u60c5");
                context.startActivity(intent);
                return;
            }

            // Any action other than 0 to 4 lands here, including negative values.
            default: {
                /** Case article */
                long id = obj.optLong("id");
                android.content.Context context = featureActivity;
                android.content.Intent intent = FeatureActivity.createIntentWithId(id, context, "article", "\u6848\u4f8b\u8be6\u60c5");
                context.startActivity(intent);
                return;
            }
        }
    }
}
