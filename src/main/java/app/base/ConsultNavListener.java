/*
 * Click handler that opens one of two consultation screens from the activity held by its owning
 * ResponseHandler: kind 0 opens the consult form, and any other kind opens the user's consult
 * list.
 */
package app.base;

import android.view.View;

import com.fenlarex.legal.ui.base.FeatureActivity;

public final class ConsultNavListener implements View.OnClickListener {

    /**
     * Only 0 has its own branch, so every other value, negative ones included, opens the consult
     * list.
     */
    public final int kind;
    public final ResponseHandler owner;

    public ConsultNavListener(ResponseHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The activity is read from the owner at click time, and each branch builds its intent
        // with FeatureActivity.createIntent from a route key and a screen title.
        switch (kind) {
            case 0: { // v -> startActivity consult-form
                FeatureActivity activity = owner.activity;
                activity.startActivity(FeatureActivity.createIntent(activity, "consult-form", "提交咨询"));
                break;
            }
            default: { // v -> startActivity consults
                FeatureActivity activity = owner.activity;
                activity.startActivity(FeatureActivity.createIntent(activity, "consults", "我的咨询"));
                break;
            }
        }
    }
}
