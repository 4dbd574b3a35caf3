/*
 * Asks the user to confirm blocking another user, then hands the block request to a kind-1
 * ActionRunnable. Nothing is shown when ImageLoader.requireLogin returns false.
 */
package app.article.ui;

import android.app.Activity;

import app.ui.UpdateDialog;
import common.ImageLoader;
import app.util.TextHelper;

import com.fenlarex.legal.network.ApiClient;

public final class BlockUserAction implements Runnable {

    public final Activity activity;
    public final ApiClient client;
    public final long userId;
    public final String userName;
    public final Runnable onDone;

    public BlockUserAction(Activity activity, ApiClient client, long userId, String userName, Runnable onDone) {
        this.activity = activity;
        this.client = client;
        this.userId = userId;
        this.userName = userName;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        Activity context = activity;
        if (ImageLoader.requireLogin(context, null)) {
            UpdateDialog dialog = new UpdateDialog(context);
            dialog.setTitle("屏蔽用户");
            String userName = this.userName;
            // The name is inserted as it is; the empty-string fallback on the next line applies
            // only when concat returns null.
            String message = TextHelper.concat(new StringBuilder("屏蔽后你将不再看到「"), userName, "」发布的评论，可在「设置 - 屏蔽列表」中取消。");
            dialog.message = message == null ? "" : message;
            dialog.secondaryButtonText = "取消";
            dialog.setConfirmText("屏蔽");
            // userId fills ActionRunnable's commentId slot, which kind 1 uses as the user id in
            // the block path.
            dialog.confirmAction = new ActionRunnable(client, userId, context, onDone, 1);
            dialog.show();
        }
    }
}
