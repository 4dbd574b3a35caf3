/*
 * Click handler for the home screen that opens ConsultDetailActivity for the consult id it was
 * built with. The home activity serves both as the Intent's context and as the caller of
 * startActivity.
 */
package app.consult.callback;

import android.view.View;

import com.fenlarex.legal.ui.consult.ConsultDetailActivity;
import com.fenlarex.legal.ui.consult.ConsultHomeActivity;

public final class ConsultItemListener implements View.OnClickListener {
    /**
     * The id is final and set once, so each row needs its own listener instance.
     */
    public final long _consultId;
    public final ConsultHomeActivity _activity;
    public final int _type;

    public ConsultItemListener(ConsultHomeActivity activity, long consultId, int type) {
        _activity = activity;
        _consultId = consultId;
        _type = type;
    }

    @Override
    public void onClick(View v) {
        // Every click source opens the detail screen of the consult
        if (_type == 0) {
            _activity.startActivity(ConsultDetailActivity.createIntent(_activity, _consultId));
            return;
        }
        _activity.startActivity(ConsultDetailActivity.createIntent(_activity, _consultId));
    }
}
