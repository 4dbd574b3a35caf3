/*
 * Runs the deletion page's button actions, chosen by action: 0 closes the page, 1 requests an SMS
 * code for the stored phone number, and any other value checks the typed code and opens a final
 * confirmation dialog. The dialog's confirm action is an ActionRunnable2 with action 0, which
 * posts the delete request. Both requests report to DeleteAccountCallback.
 */
package app.callback;

import android.text.TextUtils;
import android.widget.Toast;

import app.ui.UpdateDialog;
import app.util.TextHelper;
import common.ViewFinder;
import com.fenlarex.legal.ui.profile.DeleteAccountActivity;

import org.json.JSONObject;

/**
 * 注销账号页面——返回、发送注销验证码、弹出最后确认对话框的逻辑。
 */
public final class DeleteAccountRunnable implements Runnable {

    private final int action;
    private final DeleteAccountActivity activity;

    public DeleteAccountRunnable(DeleteAccountActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {

            // 发送注销验证码按钮点击
            case 1: {
                // Without a stored phone number no code can be sent, so the request is skipped
                // with a message.
                String phone = android.support.v4.media.session.AppSession.prefs().getString("phone", "");
                if (TextUtils.isEmpty(phone)) {
                    ViewFinder.showMessage(activity, "当前账号未绑定手机号，无法完成验证");
                    return;
                }
                JSONObject body = new JSONObject();
                try {
                    body.put("phone", phone);
                    body.put("scene", "delete_account");
                } catch (Exception ignored) {
                    // If the body cannot be built, nothing is sent and the button stays enabled.
                    return;
                }

                // Disabled before the request so repeated taps send one code;
                // DeleteAccountCallback re-enables it if the request fails.
                activity.sendCodeView.setEnabled(false);
                activity.api.post("/auth/sms-code", body.toString(), new DeleteAccountCallback(activity, 0));
                return;
            }
            // 校验已输入验证码后，弹出最后确认对话框
            default: {
                // An empty code stops here, so the dialog only opens with some code entered.
                String code = TextHelper.textOf(activity.codeInput);
                if (code.isEmpty()) {
                    Toast.makeText(activity, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                UpdateDialog dialog = new UpdateDialog(activity);
                dialog.setTitle("最后确认");
                dialog.message = "注销后账号数据将无法恢复，确认继续吗？";
                dialog.secondaryButtonText = "再想想";
                dialog.setConfirmText("确认注销");
                // The code is captured when the dialog is built; edits to the input after it opens
                // are not sent.
                dialog.confirmAction = new ActionRunnable2(0, activity, code);
                dialog.show();
                return;
            }
            // 返回
            case 0: {
                activity.finish();
                return;
            }
        }
    }
}
