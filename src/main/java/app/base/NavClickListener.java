/*
 * Click handler for the three buttons that ResponseHandler kind 2 adds to the quiz home screen.
 * Kind 0 starts a quiz attempt over the network, kind 1 opens the wrong-answer screen, and any
 * other kind opens the leaderboard.
 */
package app.base;

import android.view.View;

import com.fenlarex.legal.ui.base.FeatureActivity;

public final class NavClickListener implements View.OnClickListener {

    public final int kind;
    public final ResponseHandler owner;

    public NavClickListener(ResponseHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: { // starts a quiz attempt and shows its questions
                FeatureActivity activity = owner.activity;
                // The attempt response is rendered by a new ResponseHandler of kind 3 on the same
                // activity. That handler stores the returned questions in the activity and shows
                // the first one.
                ResponseHandler handler = new ResponseHandler(activity, 3);
                // The request body is a fixed literal, so every attempt is created with setId 0.
                activity.api.post("/quiz/attempts", "{\"setId\":0}", handler);
                break;
            }
            case 1: { // v -> startActivity wrong-answers
                FeatureActivity activity = owner.activity;
                activity.startActivity(FeatureActivity.createIntent(activity, "wrong-answers", "错题解析"));
                break;
            }
            // Kinds other than 0 and 1, negative ones included, land here.
            default: { // v -> startActivity leaderboard
                FeatureActivity activity = owner.activity;
                activity.startActivity(FeatureActivity.createIntent(activity, "leaderboard", "积分排行"));
                break;
            }
        }
    }
}
