/*
 * Continues an attachment upload chain. After every response, success or error alike, it calls
 * ConsultSubmitActivity.uploadNextAttachment with the same consult id and the counter raised by
 * one.
 */
package app.consult.callback;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;

import org.json.JSONObject;

public final class UploadCallback implements JsonObjectCallback {
    public final ConsultSubmitActivity _activity;
    public final long _consultId;
    public final int _retryCount;

    public UploadCallback(ConsultSubmitActivity activity, long consultId, int retryCount) {
        _activity = activity;
        _consultId = consultId;
        _retryCount = retryCount;
    }

    @Override public void onObject(JSONObject response) { ConsultSubmitActivity.uploadNextAttachment(_activity, _consultId, _retryCount + 1); }
    /**
     * An error does not stop the chain: a counter of 2 is still passed on as 3.
     */
    @Override public void onError(String msg) { ConsultSubmitActivity.uploadNextAttachment(_activity, _consultId, _retryCount + 1); }
}
