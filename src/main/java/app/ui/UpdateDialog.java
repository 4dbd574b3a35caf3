/*
 * Collects the settings of a centered prompt dialog, with defaults for the title, confirm text and
 * icon. show() builds the dialog from the dialog_common_center layout and displays it. The buttons
 * are wired to DialogButtonListener, which reads confirmAction and cancelAction back from this
 * object when tapped. The second button appears only when secondaryButtonText is set, and
 * cancelable controls both back-key and outside-touch dismissal.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlarex.legal.R;

import app.legal.ui.DialogShowListener;

public final class UpdateDialog {
    public final Context context;
    public String title = "温馨提示";
    public String message = "";
    public String confirmText = "我知道了";
    public String secondaryButtonText;
    public Runnable confirmAction;
    public Runnable cancelAction;
    public boolean cancelable = true;
    public int iconResource = 2131231136;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    /**
     * Gives the dialog a transparent window background, a width of 82% of the display width, and a
     * dim amount of 0.45. For example, a 1080-pixel-wide display gives a width of 886. All other
     * attributes are copied from the window's current ones. A dialog without a window is left
     * untouched.
     */
    public static void applyDialogWindowStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.width = Math.round(dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.82f);
        params.height = -2;
        params.dimAmount = 0.45f;
        window.setAttributes(params);
        window.addFlags(2);
    }

    /**
     * Null or empty text is ignored, so the previous confirm label stays.
     */
    public final void setConfirmText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.confirmText = text;
        }
    }

    /**
     * Same rule as setConfirmText: null or empty input keeps the current title.
     */
    public final void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
    }

    /**
     * Does nothing unless the context is an Activity that is neither finishing nor destroyed. In
     * that case no dialog is created and no action ever runs.
     */
    public final void show() {
        Context ctx = this.context;
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Dialog dialog = new Dialog(ctx);
                View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_common_center, null, false);
                ImageView iconView = view.findViewById(R.id.iv_center_icon);
                TextView titleView = view.findViewById(R.id.tv_center_title);
                TextView messageView = view.findViewById(R.id.tv_center_message);
                TextView confirmView = view.findViewById(R.id.btn_center_confirm);
                TextView cancelView = view.findViewById(R.id.btn_center_cancel);
                View divider = view.findViewById(R.id.v_center_divider);

                iconView.setImageResource(this.iconResource);
                titleView.setText(this.title);
                messageView.setText(this.message);
                confirmView.setText(this.confirmText);
                confirmView.setOnClickListener(new DialogButtonListener(this, dialog, 0));

                // The second button and its divider only show when it has text
                if (!TextUtils.isEmpty(this.secondaryButtonText)) {
                    cancelView.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    cancelView.setText(this.secondaryButtonText);
                    cancelView.setOnClickListener(new DialogButtonListener(this, dialog, 1));
                } else {
                    cancelView.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }

                dialog.setContentView(view);
                dialog.setCancelable(this.cancelable);
                dialog.setCanceledOnTouchOutside(this.cancelable);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.setOnShowListener(new DialogShowListener(dialog, 1));
                dialog.show();
                // The window style is applied after show(), on top of the transparent background
                // set before it.
                applyDialogWindowStyle(dialog);
            }
        }
    }
}
