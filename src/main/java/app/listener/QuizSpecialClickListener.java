/*
 * Handles taps on a QuizSpecialActivity item for one attempt id. Kind 0 opens QuizStatsActivity
 * with the id as the attemptId extra, and any other kind opens the screen built by
 * QuizWrongActivity.createIntent.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenlarex.legal.ui.quiz.QuizSpecialActivity;
import com.fenlarex.legal.ui.quiz.QuizStatsActivity;
import com.fenlarex.legal.ui.quiz.QuizWrongActivity;

public final class QuizSpecialClickListener implements View.OnClickListener {

    private final int kind;
    private final QuizSpecialActivity activity;
    private final long attemptId;

    public QuizSpecialClickListener(QuizSpecialActivity activity, long attemptId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.attemptId = attemptId;
    }

    @Override
    public final void onClick(View view) {
        long row = this.attemptId;
        Context root = this.activity;
        switch (this.kind) {
            case 0:
                root.getClass();
                // An id of zero or below starts nothing and shows a short toast instead.
                if (row > 0L) {
                    Intent intent = new Intent(root, QuizStatsActivity.class);
                    intent.putExtra("attemptId", row);
                    root.startActivity(intent);
                    break;
                } else {
                    Toast.makeText(root, "\u6682\u65e0\u7b54\u9898\u6570\u636e", Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                root.getClass();
                // Applies the same positive-id check to the wrong-answer screen; a non-positive id
                // shows a different toast message.
                if (row > 0L) {
                    root.startActivity(QuizWrongActivity.createIntent(root, row));
                    return;
                }
                Toast.makeText(root, "\u5b8c\u6210\u6216\u7ee7\u7eed\u7b54\u9898\u540e\u53ef\u67e5\u770b\u9519\u9898\u89e3\u6790", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
