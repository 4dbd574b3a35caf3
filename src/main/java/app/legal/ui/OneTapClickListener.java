/*
 * Click handler shared by the one-tap screen's buttons, picked by action index. Closing and SMS
 * login finish the screen, while password login and registration are started without finishing it.
 */
package app.legal.ui;

import android.view.View;

import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.fenlarex.legal.ui.auth.PasswordLoginActivity;
import com.fenlarex.legal.ui.auth.RegisterInfoActivity;
import com.fenlarex.legal.ui.auth.SmsLoginActivity;

/** 一键登录页的点击处理：action 索引 0=关闭、1=短信登录、2=密码登录、3=注册、其他=已勾选协议时进入加载状态。 */
public final class OneTapClickListener implements View.OnClickListener {

    public final int action;
    public final OneTapLoginActivity activity;

    public OneTapClickListener(OneTapLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OneTapLoginActivity a = activity;
        switch (action) {
            case 0:
                a.finish();
                return;
            case 1:
                a.startActivity(a.newIntentKeepingCaller(SmsLoginActivity.class));
                a.finish();
                return;
            case 2:
                a.startActivity(a.newIntentKeepingCaller(PasswordLoginActivity.class));
                return;
            case 3:
                a.startActivity(a.newIntentKeepingCaller(RegisterInfoActivity.class));
                return;
            default:
                // The default action only puts the screen into its loading state, and only when
                // the privacy box is ticked; with the box unticked the click does nothing here.
                if (a.privacyCheckBox.isChecked()) {
                    a.setLoginLoading(true);
                }
                return;
        }
    }
}
