/*
 * Main-thread handler for one-tap SDK outcomes. A failure shows a mapped ErrorInfo unless the
 * screen is finishing or a server login is already running. A success reads data.token from the
 * JSON message and the gyuid, then posts both to /auth/login/one-tap with a mode-2 OneTapCallback.
 * The activity's loading flag marks a server request in flight: it is set here and cleared by that
 * callback.
 */
package app.legal.ui;

import android.text.TextUtils;

import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.g.gysdk.GYResponse;

import org.json.JSONObject;

/** 在主线程处理一键登录 SDK 的结果：mode 0=失败，其他=成功后用运营商 token 调用服务端登录。 */
public final class OneTapResultTask implements Runnable {

    public final int mode;
    public final OneTapCallback callback;
    public final GYResponse response;

    public OneTapResultTask(OneTapCallback callback, GYResponse response, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        GYResponse response = this.response;
        OneTapCallback callback = this.callback;
        switch (mode) {
            case 0: {
                OneTapLoginActivity a = callback.activity;
                // The loading check keeps a late SDK failure from overwriting the state of a
                // server login already in progress.
                if (!a.isFinishing() && !a.loading) {
                    a.setLoginLoading(false);
                    a.showLoginFailure(ErrorInfo.fromOneTapResponse(response));
                }
                break;
            }
            default: {
                OneTapLoginActivity a = callback.activity;
                if (!a.isFinishing()) {
                    // Both values start empty, so a null response, a message that cannot be parsed
                    // or a missing data object all end in the same retry message.
                    String token = "";
                    String gyuid = "";
                    if (response != null) {
                        try {
                            // The token is read from msg shaped as {"data":{"token":...}}. A msg
                            // that is not JSON throws, and the exception is swallowed.
                            JSONObject data = new JSONObject(response.getMsg()).optJSONObject("data");
                            if (data != null) {
                                token = data.optString("token", "");
                            }
                        } catch (Exception ignored) {
                            // Show a retry message below if token cannot be read.
                        }
                        gyuid = response.getGyuid();
                    }
                    // Both the token and the gyuid must be non-empty; a token paired with a null
                    // gyuid still shows the failure.
                    if (TextUtils.isEmpty(token) || TextUtils.isEmpty(gyuid)) {
                        a.setLoginLoading(false);
                        a.showLoginFailure(ErrorInfo.of("未能取得运营商授权凭证，请重试。", true));
                    } else {
                        // loading is set before the request, so the failure branch above ignores
                        // SDK failures in the meantime.
                        a.loading = true;
                        a.setLoginLoading(true);
                        JSONObject body = new JSONObject();
                        try {
                            body.put("token", token);
                            body.put("gyuid", gyuid);
                        } catch (Exception ignored) {
                            // If building the body fails, the loading state is undone and nothing
                            // is sent, without any message.
                            a.loading = false;
                            a.setLoginLoading(false);
                            return;
                        }
                        String json = body.toString();
                        OneTapCallback oneTapCallback = new OneTapCallback(a, 2);
                        a.apiClient.post("/auth/login/one-tap", json, oneTapCallback);
                    }
                }
            }
        }
    }
}
