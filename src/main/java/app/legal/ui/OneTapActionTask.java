/*
 * Runnable that performs one step of the one-tap login screen, chosen by action: close it, start a
 * pre-login through the SDK, reopen the screen with a higher attempt counter, or move to SMS
 * login. The branches that switch screens start the next activity before finishing this one.
 */
package app.legal.ui;

import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.fenlarex.legal.ui.auth.SmsLoginActivity;
import com.g.gysdk.GYManager;

import app.callback2.ResponseHandler;

/**
 * 一键登录页的动作：0=关闭、1=预取号、2=重新打开本页、其他=转短信登录。
 */
public final class OneTapActionTask implements Runnable {

    public final int action;
    public final OneTapLoginActivity activity;

    public OneTapActionTask(OneTapLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        OneTapLoginActivity a = activity;
        switch (action) {
            case 0:
                a.finish();
                return;
            case 1:
                // Skips the pre-login if the screen is already finishing, so no loading state or
                // SDK call is started for a closing activity.
                if (!a.isFinishing()) {
                    a.setLoginLoading(true);
                    OneTapCallback callback = new OneTapCallback(a, 0);
                    // SDK initialisation is requested before ePreLogin, and the pre-login result
                    // reaches a mode-0 OneTapCallback through ResponseHandler.
                    SdkBootstrap.initSdkIfAccepted(a);
                    GYManager.getInstance().ePreLogin(8000, new ResponseHandler(callback, 1));
                }
                return;
            case 2:
                // The attempt extra grows by one on each reopen, e.g. 0 becomes 1.
                // overridePendingTransition(0, 0) after finish removes the transition animation.
                a.startActivity(a.newIntentKeepingCaller(OneTapLoginActivity.class).putExtra("attempt", a.attempt + 1).addFlags(65536));
                a.finish();
                a.overridePendingTransition(0, 0);
                return;
            default:
                a.startActivity(a.newIntentKeepingCaller(SmsLoginActivity.class));
                a.finish();
                return;
        }
    }
}
