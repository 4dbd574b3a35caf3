package com.g.gysdk;

import android.content.Context;

/**
 * Stand-in for the one-tap login SDK's entry point (com.g.gysdk, not served by any public
 * registry). One-tap login needs a carrier SIM and the vendor's service, neither of which exists
 * here, so every call reports one-tap as unavailable (UNSUPPORT_OPERATOR, not retryable) and the
 * app offers its own SMS-code and password sign-in instead.
 */
public class GYManager {
    private static final GYManager INSTANCE = new GYManager();

    private GYManager() {
    }

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void preInit(Context context) {
    }

    public void setSecurity(Context context, boolean enabled) {
    }

    public void init(GyConfig config) {
        if (config.callBack != null) config.callBack.onFailed(unavailable());
    }

    public boolean isPreLoginResultValid() {
        return false;
    }

    public GyPreloginResult getPreLoginResult() {
        return null;
    }

    public void ePreLogin(int timeoutMs, GyCallBack callBack) {
        callBack.onFailed(unavailable());
    }

    public void eAccountLogin(EloginActivityParam param, int timeoutMs, GyCallBack callBack) {
        callBack.onFailed(unavailable());
    }

    private static GYResponse unavailable() {
        int code = GyErrorCode.UNSUPPORT_OPERATOR.value;
        return new GYResponse(code, "{\"errorCode\":" + code + ",\"msg\":\"one-tap login unavailable\"}", "");
    }
}
