/*
 * Deferred action for a comment thread screen: it first marks the screen as needing a reload, then
 * either calls loadReplies(true) for mode 0 or closes the screen with a result for any other mode.
 */
package app.article.ui;

import com.fenlarex.legal.ui.study.detail.CommentThreadActivity;

public final class CommentLoadTask implements Runnable {

    public final CommentThreadActivity activity;

    public final int mode;

    public CommentLoadTask(CommentThreadActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
        case 0: {
            CommentThreadActivity activity = this.activity;
            activity.reloadNeeded = true;
            activity.loadReplies(true);
            return;
        }
        default: {
            CommentThreadActivity activity = this.activity;
            activity.reloadNeeded = true;
            activity.finishWithResult();
        }
        }
    }
}
