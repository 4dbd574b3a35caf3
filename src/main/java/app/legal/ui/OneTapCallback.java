/*
 * Receives both one-tap SDK results and server login replies for the one-tap screen. SDK callbacks
 * are posted to the UI thread: mode 0 hands them to ActionRunnable types, and any other mode hands
 * them to OneTapResultTask. On success that task posts the operator token to the server with a new
 * OneTapCallback, whose onObject or onError ends the flow. Both server outcomes clear the
 * activity's loading flag before anything is shown.
 */
package app.legal.ui;

import app.callback.ActionRunnable;
import app.callback.ActionRunnable2;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;

import org.json.JSONObject;

/**
 * 一键登录的 SDK 回调兼服务端登录接口回调：mode 0 用于预取号，其他 mode 用于取号结果与服务端登录。
 */
public final class OneTapCallback implements GyCallBack, JsonObjectCallback {

    public final int mode;
    public final OneTapLoginActivity activity;

    public OneTapCallback(OneTapLoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onObject(JSONObject obj) {
        OneTapLoginActivity a = activity;
        a.loading = false;
        // A reply counts as success only if it has a token key; otherwise the generic retry text
        // from fromServerMessage(null) is shown.
        if (obj.has("token")) {
            a.handleLoginSuccess(obj);
        } else {
            a.setLoginLoading(false);
            a.showLoginFailure(ErrorInfo.fromServerMessage(null));
        }
    }

    @Override
    public void onError(String message) {
        OneTapLoginActivity a = activity;
        a.loading = false;
        a.setLoginLoading(false);
        a.showLoginFailure(ErrorInfo.fromServerMessage(message));
    }

    @Override
    public void onFailed(GYResponse response) {
        // Each branch only posts work through runOnUiThread and touches no view directly.
        switch (mode) {
            case 0: {
                Runnable task = new ActionRunnable2(17, this, response);
                this.activity.runOnUiThread(task);
                break;
            }
            default: {
                // Mode 0 tells OneTapResultTask this is a failure, and the 1 used in onSuccess
                // marks success.
                Runnable task = new OneTapResultTask(this, response, 0);
                this.activity.runOnUiThread(task);
            }
        }
    }

    @Override
    public void onSuccess(GYResponse response) {
        switch (mode) {
            case 0: {
                Runnable task = new ActionRunnable(this, 19);
                this.activity.runOnUiThread(task);
                break;
            }
            default: {
                Runnable task = new OneTapResultTask(this, response, 1);
                this.activity.runOnUiThread(task);
            }
        }
    }
}
