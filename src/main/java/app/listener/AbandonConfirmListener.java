/*
 * Positive-button handler of the abandon-confirmation dialog: it posts to the attempt's abandon
 * path through the activity's shared apiClient, and a QuizHistoryCallback built with action 3
 * handles the reply.
 */
package app.listener;

import android.content.DialogInterface;

import app.util.TextHelper;

import com.fenlarex.legal.ui.quiz.QuizHistoryActivity;

public final class AbandonConfirmListener implements android.content.DialogInterface.OnClickListener
{
    public final QuizHistoryActivity activity;
    public final long attemptId;

    public AbandonConfirmListener(final QuizHistoryActivity activity, final long attemptId) {
        this.activity = activity;
        this.attemptId = attemptId;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final int zeroValue = QuizHistoryActivity.ZERO_VALUE;
        final QuizHistoryActivity activity = this.activity;
        activity.getClass();
        final StringBuilder sb = new StringBuilder("/quiz/attempts/");
        final String joinPath = TextHelper.concat(sb, attemptId, "/abandon");
        // Action 3 reloads the history once the attempt has been abandoned
        final QuizHistoryCallback callback = new QuizHistoryCallback(activity, 3);
        // The body is a literal empty JSON object, so the attempt id reaches the server only
        // through the path.
        activity.apiClient.post(joinPath, "{}", callback);
    }
}
