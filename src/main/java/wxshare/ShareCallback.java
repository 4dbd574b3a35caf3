/*
 * Carries a WeChat share outcome back to the dialog: first must be the ShareDialogFragment to
 * close and second the Context used for toasts.
 */
package wxshare;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

public final class ShareCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShareCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Success dismisses the dialog; failure toasts str unless it is empty, and leaves the dialog
     * open.
     */
    public final void showResult(String str, boolean z) {
        ShareDialogFragment shareDialogFragment = (ShareDialogFragment) this.first;
        if (!z && !str.isEmpty()) {
            Toast.makeText((Context) this.second, str, Toast.LENGTH_SHORT).show();
        }
        if (z) {
            shareDialogFragment.dismissAllowingStateLoss();
        }
    }
}
