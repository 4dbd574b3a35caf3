/*
 * Handles the confirm click in a report dialog: it closes the dialog, then passes the trimmed
 * reason, comment id and report type to ImageLoader.submitReport.
 */
package app.article.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.helper.ImageLoader;

import com.fenlarex.legal.network.ApiClient;

public final class ReportClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final ApiClient client;
    public final String reportType;
    public final long commentId;
    public final EditText reasonInput;

    public ReportClickListener(Dialog dialog, Activity activity, ApiClient client, long commentId, String reportType, EditText reasonInput) {
        this.dialog = dialog;
        this.activity = activity;
        this.client = client;
        this.commentId = commentId;
        this.reportType = reportType;
        this.reasonInput = reasonInput;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Trimmed, so a reason made only of spaces is passed as an empty string.
        String reason = this.reasonInput.getText().toString().trim();
        ImageLoader.submitReport(this.activity, this.client, this.commentId, this.reportType, reason);
    }
}
