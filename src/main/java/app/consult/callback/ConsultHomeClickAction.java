/*
 * Runs one of three click actions on the consult home screen, chosen by the action code: close the
 * screen, open consult submission, or open online service with "consult_home" as the source tag.
 */
package app.consult.callback;

import android.content.Intent;

import com.fenlarex.legal.ui.consult.ConsultHomeActivity;
import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;
import com.fenlarex.legal.ui.service.OnlineServiceActivity;

import common.ImageLoader;

public final class ConsultHomeClickAction implements Runnable {
    // 0 = close, 1 = open consult submission, otherwise = open online service
    public final int action;
    public final ConsultHomeActivity activity;

    public ConsultHomeClickAction(ConsultHomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ConsultHomeActivity consultHomeActivity = this.activity;
        switch (this.action) {
            case 0:
                consultHomeActivity.finish();
                return;
            case 1:
                // The submit screen opens only when requireLogin returns true. A new instance of
                // this same action is handed to requireLogin along with the activity.
                if (ImageLoader.requireLogin(consultHomeActivity, new ConsultHomeClickAction(consultHomeActivity, 1))) {
                    consultHomeActivity.startActivity(new Intent(consultHomeActivity, ConsultSubmitActivity.class));
                    return;
                }
                return;
            default:
                consultHomeActivity.startActivity(OnlineServiceActivity.createIntent(consultHomeActivity, "consult_home"));
                return;
        }
    }
}
