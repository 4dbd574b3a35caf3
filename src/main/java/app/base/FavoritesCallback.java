/*
 * JSON response callback whose kind picks one of two success behaviours: kind 0 renders a
 * favourites list section, and any other kind shows a fixed toast. The title field is the section
 * suffix in the first case and the toast text in the second.
 */
package app.base;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.base.FeatureActivity;

public final class FavoritesCallback implements JsonObjectCallback {

    public final int kind;
    public final FeatureActivity activity;
    public final String title; // sectionTitle or toast message depending on kind

    public FavoritesCallback(FeatureActivity activity, String title, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onObject(org.json.JSONObject data) {
        switch (kind) {
            case 0: {
                // With title "A", the heading becomes "收藏列表 - A". If the response has no "items"
                // array, optJSONArray passes null on to addListSection.
                activity.addListSection(activity, activity.contentLayout, "收藏列表 - " + title, data.optJSONArray("items"));
                break;
            }
            default: {
                // The response body is ignored here. OrderActionListener uses this kind with its
                // own success message, so the order screen is not reloaded.
                android.widget.Toast.makeText(activity, title, android.widget.Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public void onError(String message) {
        // Both kinds report a failure the same way, as a short toast of the message.
        switch (kind) {
            case 0: android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show(); break;
            default: android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show(); break;
        }
    }
}
