package app.helper;

import android.app.Activity;

import app.article.ui.ActionRunnable;
import app.article.ui.BlockUserAction;
import app.article.ui.ColorHolder;
import app.article.ui.CommentAdapter;
import app.article.ui.DeferredAction;
import app.callback.TaggedDispatcher;
import app.dialog.ChoiceDialog;

import com.fenlarex.legal.network.ApiClient;

import org.json.JSONObject;

/**
 * What can be done with one comment: like it, delete your own, report or block someone else's.
 */
public abstract class ImageLoader {

    /**
     * The action sheet of a comment. Your own comment can be deleted; another user's can be
     * reported or its author blocked. reload runs after a delete or block.
     */
    public static void showCommentMenu(Activity activity, ApiClient api, JSONObject comment, long myUserId, Runnable reload) {
        long commentId = comment.optLong("id");
        long authorId = comment.optLong("userId", comment.optLong("authorId"));
        ChoiceDialog menu = new ChoiceDialog(activity);
        // A myUserId of 0 or less never matches, so such a caller is offered report and block. The
        // author id falls back to the authorId key.
        if (myUserId > 0 && authorId == myUserId) {
            menu.addOption("删除", true, new ActionRunnable(activity, api, commentId, reload));
        } else {
            menu.addOption("举报", false, new DeferredAction(activity, api, commentId, 0));
            menu.addOption("屏蔽", true, new BlockUserAction(activity, api, authorId, comment.optString("authorName", ""), reload));
        }
        menu.show();
    }

    /** Likes or unlikes the comment; the row at position is redrawn with the server's count. */
    public static void handleCommentAction(Activity activity, ApiClient api, CommentAdapter adapter, JSONObject comment, int position) {
        // Posts only when requireLogin returns true. No action is passed to run later.
        if (common.ImageLoader.requireLogin(activity, null)) {
            api.post("/comments/" + comment.optLong("id") + "/like", "{}", new ColorHolder(comment, adapter, position, 0));
        }
    }

    /** Sends a report: the reason code and, for "other", the text typed. */
    public static void submitReport(Activity activity, ApiClient api, long commentId, String reasonCode, String text) {
        JSONObject body = new JSONObject();
        // With a null text, put drops the "reason" key, so the body carries only reasonCode.
        try {
            body.put("reasonCode", reasonCode);
            body.put("reason", text);
        } catch (Exception ignored) {
        }
        api.post("/comments/" + commentId + "/report", body.toString(), new TaggedDispatcher(activity, 7));
    }
}
