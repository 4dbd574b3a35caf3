/*
 * Click listener that starts a quiz on a QuizSpecialActivity for a stored pair of ids, passing
 * fromId and then toId to startQuiz.
 */
package app.listener;

import android.view.View;

import com.fenlarex.legal.ui.quiz.QuizSpecialActivity;

public final class QuizSpecialRangeClickListener implements View.OnClickListener {

    private final int kind;
    private final QuizSpecialActivity activity;
    private final long fromId;
    private final long toId;

    public QuizSpecialRangeClickListener(QuizSpecialActivity activity, long fromId, long toId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.fromId = fromId;
        this.toId = toId;
    }

    @Override
    public final void onClick(View view) {
        long extra = this.toId;
        long depth = this.fromId;
        QuizSpecialActivity activity = this.activity;
        // Kind 0 and every other kind make the same startQuiz call, so the kind value does not
        // change what a click does.
        switch (this.kind) {
            case 0:
                activity.startQuiz(depth, extra);
                break;
            default:
                activity.startQuiz(depth, extra);
                break;
        }
    }
}
