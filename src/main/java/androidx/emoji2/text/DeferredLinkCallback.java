package androidx.emoji2.text;

import android.content.Context;
import android.support.v4.media.session.AppSession;
import android.util.Log;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;

import org.json.JSONObject;

import share.ShareLinkCallback;

/**
 * Result of the one-tap SDK's start-up, which is only logged, and of the deferred share-link claim
 * made on first launches: a matched claim is offered like a copied share link.
 */
public final class DeferredLinkCallback implements GyCallBack, JsonObjectCallback {
    public final Context context;
    /** Set once a matched claim has been handled, so a repeated delivery does nothing. */
    public boolean handled;

    /**
     * Passing handled as true makes every later onObject do nothing.
     */
    public DeferredLinkCallback(Context context, boolean handled) {
        this.context = context;
        this.handled = handled;
    }

    @Override
    public final void onSuccess(GYResponse response) {
        // The SDK start-up result is only logged; neither outcome changes behaviour.
        Log.d("OneTapAuth", "SDK 初始化成功");
    }

    @Override
    public final void onFailed(GYResponse response) {
        Log.w("OneTapAuth", "SDK 初始化失败: " + response);
    }

    @Override
    public final void onObject(JSONObject response) {
        String code = response.optString("code");
        // A missing "matched" counts as a match. An empty code returns without setting handled, so
        // a later delivery can still be taken.
        if (handled || !response.optBoolean("matched", true) || code.isEmpty()) {
            return;
        }
        handled = true;
        // A match ends the claims for good; the share is then offered like a copied link.
        context.getSharedPreferences(AppSession.LINK_PREFS, Context.MODE_PRIVATE).edit().putBoolean("resolved", true).apply();
        new ShareLinkCallback(context, code, 1).onObject(response);
    }

    @Override
    public final void onError(String message) {
        // The attempt is already counted; a later launch tries again.
    }
}
