/*
 * Result callback for the block and delete requests that ActionRunnable sends; kind 0 means delete
 * and any other kind means block.
 */
package app.article.ui;

import android.app.Activity;
import android.text.TextUtils;

import common.ViewFinder;

import com.fenlarex.legal.network.JsonObjectCallback;

import org.json.JSONObject;

/**
 * 屏蔽/删除：成功后 toast 并执行回调；失败 toast。
 */
public final class ToastCallback implements JsonObjectCallback {

    public final int kind;

    public final Activity activity;
    /**
     * Run on every success without a null check, so it must not be null.
     */
    public final Runnable onDone;

    public ToastCallback(Activity activity, Runnable onDone, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final void onObject(JSONObject o) {
        Activity context;
        switch (kind) {
            case 0:
                context = activity;
                // A short toast is shown first, then onDone runs, so any refresh it starts comes
                // after the toast is queued.
                android.widget.Toast.makeText(context, "已删除", android.widget.Toast.LENGTH_SHORT).show();
                onDone.run();
                break;
            default:
                context = activity;
                android.widget.Toast.makeText(context, "已屏蔽", android.widget.Toast.LENGTH_SHORT).show();
                onDone.run();
                break;
        }

    }

    @Override
    public final void onError(String message) {
        String str;
        Activity activity;
        switch (kind) {
            case 0:
                String str2 = message;
                // A null or empty server message is replaced with a fixed retry message. Failure
                // shows a message through ViewFinder.showMessage and does not run onDone.
                if (TextUtils.isEmpty(message)) str2 = "删除失败，请稍后重试";
                activity = this.activity;
                ViewFinder.showMessage(activity, str2);
                break;
            default:
                str = message;
                if (TextUtils.isEmpty(message)) str = "屏蔽失败，请稍后重试";
                activity = this.activity;
                ViewFinder.showMessage(activity, str);
                break;
        }
    }
}
