/*
 * Reacts to the reply of a consult action on the detail screen, choosing its behaviour from an
 * action code. Code 0 just shows the stored text as a toast. Any other code treats the stored text
 * as the new status, shows a matching confirmation and calls the activity's loadConsult. Errors
 * are shown as a toast in every case.
 */
package app.consult.callback;

import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.consult.ConsultDetailActivity;

import org.json.JSONObject;

public final class ConsultActionCallback implements JsonObjectCallback {
    // 0 = show the text as a toast, otherwise = status change finished
    public final int action;
    public final ConsultDetailActivity activity;
    /**
     * Holds the message to show when the action is 0, and the new status string for every other
     * action.
     */
    public final String text;

    public ConsultActionCallback(ConsultDetailActivity activity, String text, int action) {
        this.action = action;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onObject(JSONObject res) {
        ConsultDetailActivity consultDetailActivity = this.activity;
        String status = this.text;
        switch (this.action) {
            case 0:
                Toast.makeText(consultDetailActivity, status, Toast.LENGTH_SHORT).show();
                return;
            default:
                // Only the status "cancelled" gets the withdrawal message; every other status gets
                // the generic success text.
                Toast.makeText(consultDetailActivity, "cancelled".equals(status) ? "已撤销咨询" : "操作成功", Toast.LENGTH_SHORT).show();
                consultDetailActivity.loadConsult();
                return;
        }
    }

    @Override
    public final void onError(String error) {
        ConsultDetailActivity consultDetailActivity = this.activity;
        // Both branches show the error text unchanged.
        switch (this.action) {
            case 0:
                Toast.makeText(consultDetailActivity, error, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(consultDetailActivity, error, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
