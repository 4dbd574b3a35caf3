/*
 * Runs on the main thread to deliver a result: kind 0 turns the WeChat send result into a
 * ShareCallback call, any other kind passes the View and ok to ViewUtils.showKeyboard.
 */
package wxshare;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

/**
 * Kind picks the target type: 0 a ShareCallback, otherwise a View.
 */
public final class ShareResultTask implements Runnable {
    public final int kind;
    public final boolean ok;
    public final Object callback;

    public ShareResultTask(int i, Object obj, boolean z) {
        this.kind = i;
        this.callback = obj;
        this.ok = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                boolean z = this.ok;
                // Success passes an empty message so showResult only dismisses; failure toasts and
                // keeps the dialog open.
                String msg = z ? "" : "唤起微信失败";
                ShareCallback shareCallback = (ShareCallback) this.callback;

                shareCallback.showResult(msg, z);
                return;
            default:
                ViewUtils.showKeyboard((View) this.callback, this.ok);
                return;
        }
    }
}
