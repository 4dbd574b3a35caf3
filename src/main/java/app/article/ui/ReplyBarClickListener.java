/*
 * One click handler class whose kind field picks the input-bar action: clear the reply target,
 * reset the input, move draft text from the reply field to the main field, expand the reply input,
 * or submit. Kind 4 and any unknown kind submit. Each case calls into the CommentInputBar passed
 * at construction.
 */
package app.article.ui;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;

import com.fenlarex.legal.ui.study.detail.CommentThreadActivity;

import java.util.WeakHashMap;

public final class ReplyBarClickListener implements View.OnClickListener {
    public final int kind;
    public final CommentInputBar target;

    public ReplyBarClickListener(CommentInputBar target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        CommentInputBar self = target;
        switch (kind) {
            // When a reply target exists, the thread's target id falls back to the root id before
            // the target is cleared.
            case 0 -> {
                if (self.replyTarget != null) {
                    CommentThreadActivity activity = self.replyTarget.activity;
                    activity.targetReplyId = activity.rootId;
                    activity.rootComment.optString("authorName", "");
                }
                self.replyTo(null);
            }
            case 1 -> {
                self.resetInput();
            }
            case 2 -> {
                // 二级回复框 → 主输入框（内容）
                Editable text = self.replyInput.getText();
                self.commentInput.setText(text);
                self.commentInput.setSelection(self.commentInput.getText().length());
                self.replyPanel.setVisibility(View.GONE);
                self.replyControls.setVisibility(View.GONE);
                self.commentPanel.setVisibility(View.VISIBLE);
                self.commentInput.requestFocus();
                // The keyboard is requested only if the system service is available.
                InputMethodManager imm = self.activity.getSystemService(InputMethodManager.class);
                if (imm != null) {
                    imm.showSoftInput(self.commentInput, InputMethodManager.SHOW_IMPLICIT);
                }
                self.updateSendButtons();
                // Panel visibility changed, so the main panel and root ask for window insets again
                // and their padding is recomputed for the new layout.
                ViewCompat.requestApplyInsets(self.commentPanel);
                ViewCompat.requestApplyInsets(self.root);
            }
            case 3 -> {
                self.expandReplyInput();
            }
            case 4 -> {
                self.submitComment();
            }
            default -> {
                self.submitComment();
            }
        }
    }
}
