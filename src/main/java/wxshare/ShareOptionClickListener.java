/*
 * One click handler serves all share-sheet buttons; the action code given at construction picks
 * what a click does, and every branch acts on the owning ShareDialogFragment.
 */
package wxshare;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class ShareOptionClickListener implements View.OnClickListener {
    public final int action;
    public final ShareDialogFragment dialog;

    public ShareOptionClickListener(ShareDialogFragment shareDialogFragment, int i) {
        this.action = i;
        this.dialog = shareDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // false sends to a WeChat chat, true to moments.
                this.dialog.shareToWeChat(false);
                return;
            case 1:
                this.dialog.shareToWeChat(true);
                return;
            case 2:
                ShareDialogFragment shareDialogFragment = this.dialog;
                Context requireContext = shareDialogFragment.requireContext();
                // Without a clipboard service nothing is copied or toasted, but the dialog still
                // closes.
                ClipboardManager clipboardManager = (ClipboardManager) requireContext.getSystemService("clipboard");
                if (clipboardManager != null) {
                    ShareContent shareContent = shareDialogFragment.content;
                    StringBuilder sb = new StringBuilder(shareContent.title);
                    String str = shareContent.summary;
                    if (!str.isEmpty()) {
                        sb.append('\n');
                        sb.append(str);
                    }
                    sb.append('\n');
                    sb.append("https://www.app.example/s/" + shareContent.code);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("分享内容", sb.toString()));
                    Toast.makeText(requireContext, "已复制，去粘贴给好友吧", Toast.LENGTH_SHORT).show();
                }
                shareDialogFragment.dismissAllowingStateLoss();
                return;
            default:
                // Action 3 and any other code only close the dialog.
                this.dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
