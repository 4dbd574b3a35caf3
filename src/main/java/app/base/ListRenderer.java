package app.base;

import app.ui.JsonCallback;

import com.fenlarex.legal.ui.base.FeatureActivity;
import com.fenlarex.legal.ui.casestudy.CaseDetailActivity;
import com.fenlarex.legal.ui.news.NewsDetailActivity;

import org.json.JSONObject;

/**
 * A tapped row of the feature screen's lists opens its detail. Kind by list: 0 messages,
 * 1 products, 2 orders, 3 consultations, 4 news, 5 cases.
 */
public final class ListRenderer implements JsonCallback {
    public final FeatureActivity activity;
    public final int kind;

    public ListRenderer(FeatureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResult(JSONObject item) {
        FeatureActivity a = activity;
        long id = item.optLong("id");
        switch (kind) {
            case 0:
                a.startActivity(FeatureActivity.createIntentWithId(id, a, "message-detail", ""));
                return;
            case 1:
                a.startActivity(FeatureActivity.createIntentWithId(id, a, "product-detail", ""));
                return;
            case 2:
                a.startActivity(FeatureActivity.createIntentWithId(id, a, "order-detail", ""));
                return;
            case 3:
                a.startActivity(FeatureActivity.createIntentWithId(id, a, "consult-detail", ""));
                return;
            case 4:
                a.startActivity(NewsDetailActivity.newIntent(a, id));
                return;
            default:
                a.startActivity(CaseDetailActivity.newIntent(a, id));
        }
    }
}
