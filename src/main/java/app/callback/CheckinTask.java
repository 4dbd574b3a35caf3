/*
 * Runnable that carries out one check-in screen action chosen by tag: 0 closes the activity, 1 and
 * 2 move the shown month back or forward by one, and any other value submits a check-in with a
 * POST to /checkins, whose reply goes to NetworkResponseCallback.
 */
package app.callback;

import android.view.View;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.profile.CheckinActivity;

public final class CheckinTask implements Runnable {
    public final int tag;
    public final CheckinActivity activity;

    public CheckinTask(CheckinActivity checkinActivity, int i) {
        this.tag = i;
        this.activity = checkinActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final CheckinActivity activity = this.activity;
        switch (this.tag) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.shiftMonth(-1);
                return;
            case 2:
                activity.shiftMonth(1);
                return;
            default:
                final View button = activity.findViewById(R.id.btnCheckin);
                // Setting loading and disabling the button before posting means a second tap is
                // ignored until the request is answered.
                if (button.isEnabled() && !activity.loading) {
                    activity.loading = true;
                    button.setEnabled(false);
                    NetworkResponseCallback callback = new NetworkResponseCallback(activity, 2);
                    activity.api.post("/checkins", "{}", callback);
                    return;
                }
                return;
        }
    }
}
