/*
 * Runs one of three comment actions, chosen by kind: kind 0 asks for confirmation before deleting,
 * kind 1 sends a block request for the stored id, and any other kind sends the delete request. The
 * confirmation dialog's confirm action is a new kind-2 instance with the same client, id, activity
 * and onDone, so the delete request goes out only after the user confirms. Both requests report to
 * a ToastCallback, which runs onDone on success.
 */
package app.article.ui;

import android.app.Activity;

import app.ui.UpdateDialog;
import common.ImageLoader;
import app.util.TextHelper;

import com.fenlarex.legal.network.ApiClient;

public final class ActionRunnable implements Runnable {

    public final int kind;

    public final ApiClient client;
    public final long commentId;
    public final Activity activity;
    public final Runnable onDone;

    /**
     * This four-argument form always builds kind 0, the confirm-then-delete flow.
     */
    public ActionRunnable(Activity activity, ApiClient client, long CommentId, Runnable onDone) {
        this.kind = 0;
        this.activity = activity;
        this.client = client;
        this.commentId = CommentId;
        this.onDone = onDone;
    }

    /**
     * Kind 2, or any value other than 0 or 1, deletes at once without asking.
     */
    public ActionRunnable(ApiClient client, long commentId, Activity activity, Runnable onDone, int kind) {
        this.kind = kind;
        this.client = client;
        this.commentId = commentId;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Activity context = activity;
                if (ImageLoader.requireLogin(context, null)) {
                    UpdateDialog dialog = new UpdateDialog(context);
                    dialog.setTitle("删除评论");
                    dialog.message = "删除后这条评论不再展示。若下面已有他人的回复，会保留一条「该评论已删除」的占位，回复不受影响。";
                    dialog.secondaryButtonText = "取消";
                    dialog.setConfirmText("删除");
                    dialog.confirmAction = new ActionRunnable(client, commentId, context, onDone, 2);
                    dialog.show();
                }
                break;
            case 1:
                Activity ctx = activity;
                Runnable refresh = onDone;
                // commentId holds whatever id the creator passed; BlockUserAction passes a user
                // id, giving a path such as /users/42/block.
                client.post(TextHelper.concat(new StringBuilder("/users/"), commentId, "/block"), "{}", new ToastCallback(ctx, refresh, 1));
                break;
            default:
                Activity context2 = activity;
                Runnable refresh2 = onDone;
                client.delete("/comments/" + commentId, "{}", new ToastCallback(context2, refresh2, 0));
                break;
        }
    }
}
