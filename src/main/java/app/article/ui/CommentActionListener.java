/*
 * Click handler that closes a comment thread screen through its finishWithResult method; the mode
 * 0 case and any other mode take the same path, so the stored mode does not change the outcome.
 */
package app.article.ui;

import android.view.View;

import com.fenlarex.legal.ui.study.detail.CommentThreadActivity;

public final class CommentActionListener implements View.OnClickListener {

    public final CommentThreadActivity activity;

    public final int mode;

    public CommentActionListener(CommentThreadActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommentThreadActivity activity = this.activity;
        switch (mode) {
        case 0: {
            int requestCode = CommentThreadActivity.REQUEST_CODE;
            activity.finishWithResult();
            return;
        }
        default: {
            int requestCode = CommentThreadActivity.REQUEST_CODE;
            activity.finishWithResult();
        }
        }
    }
}
