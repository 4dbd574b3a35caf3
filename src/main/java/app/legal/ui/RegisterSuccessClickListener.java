/*
 * Click handler for the registration success screen. Action 0 opens the main screen, and any other
 * action opens profile editing with from_register set to true. Both use the same intent flags and
 * finish this screen after starting the next one.
 */
package app.legal.ui;

import android.content.Intent;
import android.view.View;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.ui.auth.RegisterSuccessActivity;
import com.fenlarex.legal.ui.profile.ProfileEditActivity;

/** 注册成功页的两个按钮点击处理：action 索引 0=进入首页、其他=完善资料。 */
public final class RegisterSuccessClickListener implements View.OnClickListener {

    public final int action;
    public final RegisterSuccessActivity activity;

    public RegisterSuccessClickListener(RegisterSuccessActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegisterSuccessActivity a = activity;
        switch (action) {
            case 0:
                a.startActivity(new Intent(a, MainActivity.class).addFlags(335577088));
                a.finish();
                return;
            default:
                a.startActivity(new Intent(a, ProfileEditActivity.class).putExtra("from_register", true)
                        .addFlags(335577088));
                a.finish();
                return;
        }
    }
}
