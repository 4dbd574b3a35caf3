/*
 * Runs one action on a QuizStartActivity, chosen by the action code: close the screen, start an
 * attempt, or open QuizHistoryActivity.
 */
package app.listener;

import android.content.Intent;

import com.fenlarex.legal.ui.quiz.QuizHistoryActivity;
import com.fenlarex.legal.ui.quiz.QuizStartActivity;

public final class QuizStartActionRunnable implements Runnable {

    private final int action;
    private final QuizStartActivity activity;

    public QuizStartActionRunnable(QuizStartActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        QuizStartActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                break;
            // Codes 1 and 2 both call startAttempt(false), code 3 passes true, and any code above
            // 3 opens the history screen.
            case 1:
                activity.startAttempt(false);
                break;
            case 2:
                activity.startAttempt(false);
                break;
            case 3:
                activity.startAttempt(true);
                break;
            default:
                activity.getClass();
                activity.startActivity(new Intent(activity, QuizHistoryActivity.class));
                return;
        }
    }
}
