/*
 * Handles the clicks on the article detail screen with one listener class, where the action number
 * picks the behavior, so each button gets its own instance. Most actions hand off to methods on
 * ArticleDetailActivity. The two panel switches (2 and 9) change visibility, move the typed text
 * between editInput and replyInput, focus the input and raise the keyboard, then ask for new
 * window insets so ArticleInsetsListener can re-pad the edit panel. The like action goes through a
 * login check and sends its result to ArticleResponseHandler with action 0, while the scroll
 * action posts ArticleDetailRunnable with action 0.
 */
package app.article.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenlarex.legal.databinding.ActivityArticleDetailBinding;
import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;

import common.ImageLoader;

public final class ArticleClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 and 1 shrink or grow the font, 2 to 11 are the cases below, and any
     * other value submits the compact input.
     */
    public final int action;
    public final ArticleDetailActivity activity;

    public ArticleClickListener(ArticleDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArticleDetailActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.changeFontSize(-1);
                return;
            case 1:
                activity.changeFontSize(1);
                return;
            case 2:
                // Switch from the compact input to the full reply panel, carrying the typed text over
                activity.commentBar.setVisibility(View.GONE);
                ActivityArticleDetailBinding binding = activity.binding;
                binding.commentBar.rootView.setVisibility(View.GONE);
                activity.replyPanel.setVisibility(View.VISIBLE);
                activity.replyButtonArea.setVisibility(View.VISIBLE);
                activity.editPanel.setVisibility(View.GONE);
                EditText editText = activity.editInput;
                if (editText != null && activity.replyInput != null) {
                    activity.replyInput.setText(editText.getText());
                    // Placing the selection at the text length puts the cursor after the
                    // carried-over text.
                    activity.replyInput.setSelection(activity.replyInput.getText().length());
                }
                activity.replyInput.requestFocus();
                EditText replyInput = activity.replyInput;
                // The string is the input method service key, and the flag 1 passed below asks for
                // the keyboard implicitly; a null manager just leaves the keyboard down.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(replyInput, 1);
                }
                activity.updateSendButtons();
                // Requesting insets again makes ArticleInsetsListener recompute the edit panel
                // padding for the newly shown panel and keyboard.
                androidx.core.view.ViewCompat.requestApplyInsets(binding.root);
                return;
            case 3:
                activity.hideReplyInput();
                return;
            case 4:
                // The share count is raised locally before sharing. The title passed along is read
                // back from countText, which ArticleResponseHandler action 1 fills with the
                // article title.
                activity.shareCount++;
                activity.updateCounts();
                android.support.v4.media.session.AppSession.share(activity.articleId, activity, "course", activity.binding.countText.getText().toString());
                return;
            case 5:
                // Posting to the scroll view defers the scroll until pending layout is done, so
                // the action bar top that the runnable reads is current.
                activity.binding.scrollView.post(new ArticleDetailRunnable(activity, 0));
                return;
            case 6:
                activity.finish();
                return;
            case 7:
                activity.toggleFavorite();
                return;
            case 8:
                // Like only once logged in; after a login the like is retried
                if (ImageLoader.requireLogin(activity, new ArticleDetailRunnable(activity, 1))) {
                    long articleId = activity.articleId;
                    ArticleResponseHandler handler = new ArticleResponseHandler(activity, 0);
                    activity.apiClient.postReaction("course", articleId, "like", handler);
                }
                return;
            case 9:
                // Switch back from the reply panel to the compact input, carrying the typed text over
                EditText editText2 = activity.replyInput;
                if (editText2 != null && activity.editInput != null) {
                    activity.editInput.setText(editText2.getText());
                    activity.editInput.setSelection(activity.editInput.getText().length());
                }
                activity.replyPanel.setVisibility(View.GONE);
                activity.replyButtonArea.setVisibility(View.GONE);
                activity.editPanel.setVisibility(View.VISIBLE);
                activity.editInput.requestFocus();
                EditText editInput = activity.editInput;
                InputMethodManager inputMethodManager2 = (InputMethodManager) activity.getSystemService("input_method");
                if (inputMethodManager2 != null) {
                    inputMethodManager2.showSoftInput(editInput, 1);
                }
                activity.updateSendButtons();
                ArticleDetailActivity articleDetailActivity = activity;
                // Both the edit panel and the root get new insets, so the padding of the now
                // visible edit panel is refreshed.
                androidx.core.view.ViewCompat.requestApplyInsets(articleDetailActivity.editPanel);
                androidx.core.view.ViewCompat.requestApplyInsets(articleDetailActivity.binding.root);
                return;
            case 10:
                activity.showReplyInput();
                return;
            case 11:
                activity.submitComment(activity.replyInput);
                return;
            default:
                activity.submitComment(activity.editInput);
                return;
        }
    }
}
