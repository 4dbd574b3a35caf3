/*
 * Shows one bottom panel at a time over a comment thread screen and keeps the send buttons in step
 * with the visible input's text. Six click listeners and one shared text watcher, each built with
 * a kind number, call back into this object. Moving from the comment input to the reply input
 * copies the draft across. Every panel switch ends by refreshing the send buttons and asking for
 * window insets again. submitComment reaches the host activity only through replyTarget, so
 * nothing is posted until replyTarget is set.
 */
package app.article.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.callback.ActionRunnable2;
import app.callback.DispatchingTextWatcher;
import common.ImageLoader;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.study.detail.CommentThreadActivity;

import org.json.JSONObject;

/**
 * 底栏的状态切换（折叠条 ⇄ 评论框 ⇄ 回复框）+ 键盘显隐 + 提交触发。
 */
public final class CommentInputBar {

    public final CommentThreadActivity activity;
    public final View root;
    public final View collapsedBar;
    public final View replyPanel;
    public final View commentPanel;
    public final View replyControls;
    public final EditText replyInput;
    public final TextView replySendButton;
    public final View commentInputArea;
    public final EditText commentInput;
    public final TextView commentSendButton;

    /**
     * Pixel sizes converted from dp using the screen density; at density 2.75, 12dp rounds to 33
     * px and 16dp to 44 px.
     */
    public final int cornerRadius;
    public final int cornerRadiusAlt;
    public final int cornerRadiusInner;
    public final int inputPadding;
    /**
     * Set from outside. submitComment does nothing while it is null, and resetInput uses its
     * activity to point the reply target back at the root comment.
     */
    public ReplyPostCallback replyTarget;

    public CommentInputBar(CommentThreadActivity activity, View root, View collapsedBar,
        View replyPanel, View commentPanel, View replyControls) {
        this.activity = activity;
        this.root = root;
        this.collapsedBar = collapsedBar;
        this.replyPanel = replyPanel;
        this.commentPanel = commentPanel;
        this.replyControls = replyControls;
        // Views are looked up once, so the panels must contain these ids, or the listener setup
        // below throws NullPointerException.
        this.replyInput = replyPanel.findViewById(R.id.reply_input);
        this.replySendButton = replyPanel.findViewById(R.id.reply_send);
        this.commentInputArea = commentPanel.findViewById(2131362167);
        this.commentInput = commentPanel.findViewById(R.id.etCommentInput);
        this.commentSendButton = commentPanel.findViewById(R.id.tvSendComment);

        float density = activity.getResources().getDisplayMetrics().density;
        this.cornerRadius = Math.round(12 * density);
        this.cornerRadiusAlt = Math.round(12 * density);
        this.cornerRadiusInner = Math.round(12 * density);
        this.inputPadding = Math.round(16 * density);

        // One listener class is reused with kinds 0 to 5, one kind for each clickable view.
        collapsedBar.findViewById(R.id.reply_bar_single).setOnClickListener(new ReplyBarClickListener(this, 0));
        replyControls.setOnClickListener(new ReplyBarClickListener(this, 1));
        replyPanel.findViewById(R.id.reply_close).setOnClickListener(new ReplyBarClickListener(this, 2));
        commentPanel.findViewById(R.id.acfClose).setOnClickListener(new ReplyBarClickListener(this, 3));
        replySendButton.setOnClickListener(new ReplyBarClickListener(this, 4));
        commentSendButton.setOnClickListener(new ReplyBarClickListener(this, 5));
        EditText[] editTexts = new EditText[]{replyInput, commentInput};
        // A single watcher instance serves both inputs, so typing in either one reaches the same
        // handler.
        TextWatcher watcher = new DispatchingTextWatcher(this, 2);
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }

        // 监听评论区与根布局的窗口 insets，并请求分发。
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(commentPanel, new ReplyInsetsListener(this, 0));
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root, new ReplyInsetsListener(this, 1));
        // Requests a fresh insets dispatch so both listeners run for the first layout.
        androidx.core.view.ViewCompat.requestApplyInsets(root);

        replyInput.setHint("与其赞同别人的话语，不如自己畅所欲言。");
        commentInput.setHint("你渴望拥有力量吗？评论让力量更强大");
        // Brings the send buttons in line with the starting text.
        updateSendButtons();
    }

    /** 当前激活输入框的文本（评论态优先）。 */
    public final String currentText() {
        // If neither panel is visible the result is empty, which disables both send buttons.
        if (commentPanel.getVisibility() == View.VISIBLE) {
            return commentInput.getText().toString();
        }
        if (replyPanel.getVisibility() == View.VISIBLE) {
            return replyInput.getText().toString();
        }
        return "";
    }

    public final void resetInput() {
        CommentThreadActivity activity = this.activity;
        View windowToken = activity.getCurrentFocus();
        // Falls back to the reply input's window token when nothing has focus, so the keyboard can
        // still be hidden.
        if (windowToken == null) windowToken = replyInput;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken.getWindowToken(), 0);
        }

        // The reply panel's vertical offset is also reset to 0 as it is hidden.
        View[] allPanels = {replyPanel};
        for (View panelView : allPanels) {
            panelView.setVisibility(View.GONE);
            panelView.setTranslationY(0f);
        }
        replyControls.setVisibility(View.GONE);
        commentPanel.setVisibility(View.GONE);
        collapsedBar.setVisibility(View.VISIBLE);

        // Both inputs are cleared and the default hints restored, so the next time a panel opens
        // it starts blank.
        EditText[] textEdits = {replyInput, commentInput};
        for (EditText editText : textEdits) {
            editText.setText("");
        }
        replyInput.setHint("与其赞同别人的话语，不如自己畅所欲言。");
        commentInput.setHint("你渴望拥有力量吗？评论让力量更强大");

        updateSendButtons();
        androidx.core.view.ViewCompat.requestApplyInsets(root);

        // Points the host's target back at the root comment id, so a later submit replies to the
        // root and not to the last reply chosen.
        ReplyPostCallback replyTarget = this.replyTarget;
        if (replyTarget != null) {
            CommentThreadActivity host = replyTarget.activity;
            host.targetReplyId = host.rootId;
            JSONObject comment = host.rootComment;
            comment.optString("authorName", "");
        }
    }

    public final void expandReplyInput() {
        // The comment draft is copied into the reply input with the cursor at its end; the comment
        // input keeps its own text.
        Editable commentText = commentInput.getText();
        replyInput.setText(commentText);
        replyInput.setSelection(replyInput.getText().length());
        commentPanel.setVisibility(View.GONE);
        replyPanel.setVisibility(View.VISIBLE);
        replyControls.setVisibility(View.VISIBLE);
        replyInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(InputMethodManager.class);
        // SHOW_IMPLICIT is a soft request, so the system may choose not to show the keyboard.
        if (imm != null) imm.showSoftInput(replyInput, InputMethodManager.SHOW_IMPLICIT);
        updateSendButtons();
        androidx.core.view.ViewCompat.requestApplyInsets(root);
    }

    /** 打开回复框；authorName 非空时提示"回复 @authorName"。 */
    public final void replyTo(String authorName) {
        // When requireLogin returns false, it is given an ActionRunnable2 that holds this bar and
        // authorName, and no panel opens now.
        if (!ImageLoader.requireLogin(activity,
                new ActionRunnable2(2, this, authorName))) {
            return;
        }
        // A null author name restores the default hints, as an empty one does.
        if (TextUtils.isEmpty(authorName)) {
            replyInput.setHint("与其赞同别人的话语，不如自己畅所欲言。");
            commentInput.setHint("你渴望拥有力量吗？评论让力量更强大");
        } else {
            String hint = "回复 @" + authorName;
            replyInput.setHint(hint);
            commentInput.setHint(hint);
        }
        // Unlike expandReplyInput, this also hides the collapsed bar.
        collapsedBar.setVisibility(View.GONE);
        replyPanel.setVisibility(View.VISIBLE);
        replyControls.setVisibility(View.VISIBLE);
        commentPanel.setVisibility(View.GONE);
        replyInput.setText(commentInput.getText());
        replyInput.setSelection(replyInput.getText().length());
        replyInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(InputMethodManager.class);
        if (imm != null) imm.showSoftInput(replyInput, InputMethodManager.SHOW_IMPLICIT);
        updateSendButtons();
        androidx.core.view.ViewCompat.requestApplyInsets(root);
    }

    public final void submitComment() {
        // Uses the visible panel's text, trimmed; "  hi " sends "hi", and text made only of spaces
        // sends nothing.
        String text = currentText().trim();
        if (text.isEmpty()) return;
        ReplyPostCallback target = replyTarget;
        if (target == null) return;
        CommentThreadActivity host = target.activity;
        if (ImageLoader.requireLogin(host, null) && !text.isEmpty()) {
            // The comment goes to host.targetReplyId, and a new ReplyPostCallback for the host
            // handles the result.
            host.apiClient.postComment(host.targetType, host.targetId, host.targetReplyId, text, new ReplyPostCallback(host));
        }
    }

    public final void updateSendButtons() {
        // Both buttons share one enabled state taken from the visible input, with text made only
        // of spaces counting as empty. Disabled buttons get the plain background at 0.85 alpha.
        boolean enabled = currentText().trim().length() > 0;
        replySendButton.setEnabled(enabled);
        replySendButton.setBackgroundResource(enabled
            ? R.drawable.bg_comment_send_button_enabled : R.drawable.bg_comment_send_button);
        replySendButton.setAlpha(enabled ? 1f : 0.85f);
        commentSendButton.setEnabled(enabled);
        commentSendButton.setBackgroundResource(enabled
            ? R.drawable.bg_comment_send_button_enabled : R.drawable.bg_comment_send_button);
        commentSendButton.setAlpha(enabled ? 1f : 0.85f);
    }
}
