/*
 * Runs one of several actions on a ConsultDetailActivity, chosen by the integer code fixed at
 * construction, so one Runnable class can back many buttons or deferred tasks. Each branch reads
 * state held by the activity, such as rating, selectedTags, attachments or input views, and hands
 * the work to the activity's own methods or its apiClient. Action 7 passes a new runnable with the
 * same code to the login check, so that check can resume the same step later.
 */
package app.consult.callback;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import common.ImageLoader;
import app.util.TextHelper;

import com.fenlarex.legal.ui.consult.ConsultDetailActivity;
import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConsultActionRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 completes with feedback, 1 cancels, 2 and 4 send reminders, 3
     * closes the screen, 5 picks attachments, 6 submits a supplement and 7 opens a new consult.
     * Any other value posts a plain completion.
     */
    public final int action;
    public final ConsultDetailActivity activity;

    public ConsultActionRunnable(ConsultDetailActivity consultDetailActivity, int i) {
        this.action = i;
        this.activity = consultDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final ConsultDetailActivity consultDetailActivity = this.activity;
        switch (this.action) {
            case 0:
                int i11 = ConsultDetailActivity.DEFAULT_ID;
                consultDetailActivity.getClass();
                // Builds the completion body from the rating, the selected tags as a JSON array of
                // strings, and the comment text.
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("status", "completed");
                    jSONObject.put("rating", consultDetailActivity.rating);
                    JSONArray jArr = new JSONArray();
                    Iterator it = consultDetailActivity.selectedTags.iterator();
                    while (it.hasNext()) {
                        jArr.put((String) it.next());
                    }
                    jSONObject.put("tags", jArr);
                    EditText editText = (EditText) consultDetailActivity.findViewById(2131362072);
                    // A missing comment view yields an empty comment rather than a null.
                    jSONObject.put("comment", editText == null ? "" : editText.getText().toString().trim());
                } catch (Exception e) {
                }
                // The path places consultId between "/consults/" and "/actions". The response is
                // handled by ConsultDetailCallback with code 2.
                consultDetailActivity.apiClient.post(TextHelper.concat(new StringBuilder("/consults/"), consultDetailActivity.consultId, "/actions"), jSONObject.toString(), new ConsultDetailCallback(consultDetailActivity, 2));
                return;
            case 1:
                int i5 = ConsultDetailActivity.DEFAULT_ID;
                consultDetailActivity.postAction("cancelled");
                return;
            case 2:
                int i7 = ConsultDetailActivity.DEFAULT_ID;
                consultDetailActivity.sendReminder("remind", "已提醒律师尽快回复");
                return;
            case 3:
                consultDetailActivity.finish();
                return;
            case 4:
                int i9 = ConsultDetailActivity.DEFAULT_ID;
                consultDetailActivity.sendReminder("contact", "已发送联系请求，律师会尽快与您沟通");
                return;
            case 5:
                // Accepts images, PDFs and Word documents in both the older and the newer format.
                consultDetailActivity.attachmentPicker.launch(new String[]{"image/*", "application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"});
                return;
            case 6:
                int i13 = ConsultDetailActivity.DEFAULT_ID;
                String text = TextHelper.textOf((EditText) consultDetailActivity.findViewById(2131362089));
                // At least 5 characters of text or one attachment is required. For example, a
                // 3-character note with no attachments only shows a toast.
                if (text.length() < 5 && consultDetailActivity.attachments.isEmpty()) {
                    Toast.makeText(consultDetailActivity, "请填写补充说明或添加附件", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!consultDetailActivity.attachments.isEmpty()) {
                    // With attachments present, uploading starts at index 0 with an empty
                    // JSONArray. Without them, the supplement is submitted directly with an empty
                    // array.
                    consultDetailActivity.uploadAttachment(text, 0, new JSONArray());
                    return;
                } else {
                    consultDetailActivity.submitSupplement(text, new JSONArray());
                    return;
                }
            case 7:
                int i12 = ConsultDetailActivity.DEFAULT_ID;
                consultDetailActivity.getClass();
                // the same action is run again once the login completes
                if (ImageLoader.requireLogin(consultDetailActivity, new ConsultActionRunnable(consultDetailActivity, 7))) {
                    // The submit screen opens only when requireLogin returns true. On false, this
                    // call does nothing further.
                    consultDetailActivity.startActivity(new Intent(consultDetailActivity, ConsultSubmitActivity.class));
                    return;
                }
                return;
            default:
                int i6 = ConsultDetailActivity.DEFAULT_ID;
                // Unknown codes fall back to posting the plain "completed" action, without rating,
                // tags or comment.
                consultDetailActivity.postAction("completed");
                return;
        }
    }
}
