/*
 * Runs one of three actions on the consult submit screen, chosen by the type code: close it, open
 * a file picker, or validate the form and post it. Submission reads the selections kept up to date
 * by OptionClickListener and ConfigListener. It sets the uploading flag and disables the button
 * before the request is sent.
 */
package app.consult.callback;

import android.view.View;
import android.widget.Toast;

import app.callback.ActionCallback;
import app.util.TextHelper;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;

import org.json.JSONObject;

public final class SubmitNavListener implements Runnable {
    public final ConsultSubmitActivity _activity;
    public final int _type;

    public SubmitNavListener(ConsultSubmitActivity activity, int type) {
        _activity = activity;
        _type = type;
    }

    @Override
    public void run() {
        // 0: close, 1: pick an attachment, otherwise: submit the consult
        if (_type == 0) {
            _activity.finish();
        } else if (_type == 1) {
            // When five attachments are already held, a toast is shown and the picker is not
            // launched.
            if (_activity.attachments.size() >= 5) {
                Toast.makeText(_activity, "最多上传 5 个附件", Toast.LENGTH_SHORT).show();
                return;
            }
            // The accepted types are any image, PDF, and Word .doc and .docx.
            _activity.pickFileLauncher.launch(new String[]{"image/*", "application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"});
        } else {
            // uploading is set to true just below, before the post, so another tap while it stays
            // true does nothing.
            if (_activity.uploading) return;
            String content = TextHelper.textOf(_activity.descriptionInput);
            String contact = TextHelper.textOf(_activity.phoneInput);
            if (content.length() < 20) { Toast.makeText(_activity, "请输入至少 20 字的案情描述", Toast.LENGTH_SHORT).show(); return; }
            // Only the length is checked, so any 11 characters pass.
            if (contact.length() != 11) { Toast.makeText(_activity, "请输入正确的 11 位手机号", Toast.LENGTH_SHORT).show(); return; }
            _activity.uploading = true;
            View submitBtn = _activity.findViewById(R.id.consult_submit);
            // The button is dimmed to 60% opacity and then handed to the callback.
            submitBtn.setEnabled(false); submitBtn.setAlpha(0.6f);

            JSONObject body = new JSONObject();
            try {
                // The category label is sent under both category and type.
                body.put("category", _activity.categoryOptions.get(_activity.selectedCategory));
                body.put("type", _activity.categoryOptions.get(_activity.selectedCategory));
                body.put("content", content); body.put("phone", contact);
                body.put("wechat", _activity.wechatInput.getText().toString().trim());
                body.put("budgetRange", _activity.budgetOptions.get(_activity.selectedBudget));
                // Urgency sends the code rather than the label, taken from urgencyCodes at the
                // index that also selects urgencyOptions.
                body.put("urgency", _activity.urgencyCodes.get(_activity.selectedUrgency));
                body.put("contact", "我");
            } catch (Exception ignored) {}

            // If a put or a list lookup throws, the request is still posted with the fields filled
            // so far.
            _activity.apiClient.post("/consults", body.toString(), new ActionCallback(20, _activity, submitBtn));
        }
    }
}
