/*
 * Routes text-change events from one input field to the screen or view it was built for, with the
 * behaviour picked by the integer type fixed at construction. Only onTextChanged does any work. It
 * casts the stored target to the class that type expects, then either refreshes a character
 * counter or asks the target to re-evaluate its send, submit or password-strength state. The type
 * and the target's class must match, or the first keystroke fails with a ClassCastException.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.article.ui.CommentInputBar;
import com.fenlarex.legal.ui.auth.RegisterInfoActivity;
import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;
import com.fenlarex.legal.ui.profile.FeedbackActivity;
import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

public final class DispatchingTextWatcher implements TextWatcher {

    /**
     * Selects the branch in onTextChanged: 0 to 5 have their own cases, and any other value falls
     * to the ConsultSubmitActivity counter.
     */
    public final int type;

    /**
     * Receiver whose runtime class must match type; it is cast afresh on every text change.
     */
    public final Object target;

    public DispatchingTextWatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void onBeforeInput(CharSequence charSequence, int start, int before, int count) {
    }

    private final void onInputEdited(CharSequence charSequence, int start, int before, int count) {
    }

    private final void onInputFinished(CharSequence charSequence, int start, int before, int count) {
    }

    private final void onInputStarted(CharSequence charSequence, int start, int before, int count) {
    }

    private final void onInputCleared(CharSequence charSequence, int start, int before, int count) {
    }

    private final void onInputReplaced(CharSequence charSequence, int start, int before, int count) {
    }

    private final void onInputChanged(CharSequence charSequence, int start, int before, int count) {
    }

    private final void validateName(Editable editable) {
    }

    private final void validateContent(Editable editable) {
    }

    private final void validateAmount(Editable editable) {
    }

    private final void validateTitle(Editable editable) {
    }

    private final void validateCode(Editable editable) {
    }

    private final void validatePhone(Editable editable) {
    }

    private final void validateEmailField(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int type = this.type;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int type = this.type;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                FeedbackActivity feedbackActivity = (FeedbackActivity) obj;
                // Counts from the content input's current text rather than from charSequence, so
                // after 37 characters the label reads "37 / 500"; the 500 is only displayed, not
                // enforced here.
                feedbackActivity.hintLabel.setText(feedbackActivity.contentInput.getText().length() + " / 500");
                break;
            case 1:
                int articleFlag = ArticleDetailActivity.NO_FLAG;
                ((ArticleDetailActivity) obj).updateSendButtons();
                break;
            case 2:
                ((CommentInputBar) obj).updateSendButtons();
                break;
            case 3:
                ((TextView) obj).setText(charSequence.length() + "/200");
                break;
            case 4:
                ((VideoDetailActivity) obj).updateSubmitButtons();
                break;
            case 5:
                int initialState = RegisterInfoActivity.INITIAL_STATE;
                ((RegisterInfoActivity) obj).updatePasswordStrength((charSequence != null ? charSequence : "").toString());
                break;
            default:
                ((ConsultSubmitActivity) obj).counterView.setText(charSequence.length() + " / 500 \u5b57");
                break;
        }
    }
}
