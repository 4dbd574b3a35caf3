/*
 * Handles taps on UpdateDialog's buttons. It dismisses the dialog if it is still showing, then
 * runs the owner's confirm action when action is 0, or its cancel action for any other value.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final UpdateDialog owner;
    public final Dialog dialog;

    public DialogButtonListener(UpdateDialog owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each runnable is read from the owner at click time, so an action set after show() is
        // still used. A null action simply leaves the dialog closed with nothing run.
        switch (action) {
            case 0:
                UpdateDialog owner = this.owner;
                owner.getClass();
                Dialog dialog = this.dialog;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Runnable runnable = owner.confirmAction;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                UpdateDialog owner2 = this.owner;
                owner2.getClass();
                Dialog dialog2 = this.dialog;
                if (dialog2.isShowing()) {
                    dialog2.dismiss();
                }
                Runnable runnable2 = owner2.cancelAction;
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
        }
    }
}
