/*
 * Runs the action behind one picked report reason for a comment. In mode 0 it shows a dialog where
 * the user types a reason, with a live character counter, a cancel button that dismisses it and a
 * submit button that sends the report through ReportClickListener. In any other mode it submits
 * the report at once through ImageLoader.submitReport. ReportReasonLoader creates one instance per
 * reason and hands it to the reason picker.
 */
package app.article.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.callback.DismissClickListener;
import app.callback.DispatchingTextWatcher;
import app.helper.ImageLoader;
import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

public final class ReportDialogTask implements Runnable {

    public final Activity activity;

    /**
     * ApiClient passed through to whichever submit path runs.
     */
    public final ApiClient callback;

    public final long commentId;

    /**
     * Reason code sent with the report, for example "other" from ReportReasonLoader.
     */
    public final String reasonCode;

    public final int mode;

    public ReportDialogTask(
            Activity activity,
            ApiClient callback,
            long commentId,
            String reasonCode,
            int mode) {
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
        this.commentId = commentId;
        this.reasonCode = reasonCode;
    }

    // Mode 0 asks for a free-text reason first; any other mode submits the chosen reason directly.
    @Override
    public final void run() {
        switch (mode) {
        case 0: {
            Activity activity = this.activity;
            // Skips the dialog when the activity is finishing or destroyed, so no dialog is
            // attached to a closing activity.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                View content = LayoutInflater.from(activity).inflate(R.layout.dialog_report_input, null, false);
                EditText input = content.findViewById(R.id.report_input);
                TextView counter = content.findViewById(R.id.report_counter);
                input.addTextChangedListener(new DispatchingTextWatcher(counter, 3));
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(content);
                dialog.setCanceledOnTouchOutside(true);
                content.findViewById(R.id.btn_report_cancel)
                        .setOnClickListener(new DismissClickListener(dialog, 3));
                content.findViewById(R.id.btn_report_submit).setOnClickListener(
                        new ReportClickListener(
                                dialog,
                                activity,
                                callback,
                                commentId,
                                reasonCode,
                                input));
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(window.getAttributes());
                    // Dialog width is 86% of the screen width, e.g. a 1080 px screen gives
                    // round(928.8) = 929 px; height wraps the content.
                    params.width = Math.round(activity.getResources().getDisplayMetrics().widthPixels * 0.86f);
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // Dims the screen behind the dialog by 0.45; the flag added below turns the
                    // dimming on.
                    params.dimAmount = 0.45f;
                    window.setAttributes(params);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                dialog.show();
            }
            return;
        }
        default:
            // The detail argument here is always an empty string, since no text is typed in this
            // mode.
            ImageLoader.submitReport(this.activity, callback, commentId, reasonCode, "");
        }
    }
}
