/*
 * Handles the server reply for one attachment upload in a sequential chain. On success it builds a
 * JSON record from the local file details plus the id, url, path and storagePath the server
 * returned, appends it to the shared result array, and asks the activity to upload the attachment
 * at the next index with the same consult number and array. Because every callback in the chain
 * shares that one array, records pile up in upload order. On error it only shows a toast and does
 * not call uploadAttachment, so the chain stops there.
 */
package app.consult.callback;

import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.consult.ConsultDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AttachmentUploadCallback implements JsonObjectCallback {
    public final ConsultDetailActivity activity;
    public final AttachmentInfo file;
    public final JSONArray result;
    public final String consultNo;
    public final int index;

    public AttachmentUploadCallback(ConsultDetailActivity activity, AttachmentInfo file, JSONArray result, String consultNo, int index) {
        this.activity = activity;
        this.file = file;
        this.result = result;
        this.consultNo = consultNo;
        this.index = index;
    }

    @Override
    public final void onObject(JSONObject res) {
        ConsultDetailActivity consultDetailActivity = this.activity;
        AttachmentInfo file = this.file;
        JSONArray result = this.result;
        String consultNo = this.consultNo;
        int index = this.index;
        // Server fields missing from the reply fall back to 0 for the id and an empty string for
        // the rest, and a null MIME type is stored as an empty string.
        JSONObject uploaded = new JSONObject();
        try {
            uploaded.put("id", res.optLong("id"));
            uploaded.put("name", file.name);
            uploaded.put("mime", file.mime == null ? "" : file.mime);
            uploaded.put("size", file.size);
            uploaded.put("url", res.optString("url", ""));
            uploaded.put("path", res.optString("path", ""));
            uploaded.put("storagePath", res.optString("storagePath", ""));
            // If any put throws, the exception is dropped and no record is appended for this file,
            // but the chain still advances to the next index.
            result.put(uploaded);
        } catch (Exception ignored) {}
        // Continue with the next attachment
        consultDetailActivity.uploadAttachment(consultNo, index + 1, result);
    }

    @Override
    public final void onError(String error) {
        Toast.makeText(this.activity, error, Toast.LENGTH_SHORT).show();
    }
}
