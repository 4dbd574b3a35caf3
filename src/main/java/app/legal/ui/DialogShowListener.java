/*
 * Applies the shared dialog window style once a dialog is shown. The mode-0 branch and the default
 * branch call the same style method, so the mode value does not change the outcome.
 */
package app.legal.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import app.ui.UpdateDialog;

/**
 * 对话框显示后应用窗口样式；mode 选择所用的样式方法。
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final int mode;
    public final Dialog dialog;

    public DialogShowListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface i) {
        switch (mode) {
            case 0: UpdateDialog.applyDialogWindowStyle(dialog); break;
            default: UpdateDialog.applyDialogWindowStyle(dialog);
        }
    }
}
