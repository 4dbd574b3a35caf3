/*
 * Each listener's action is fixed by its kind at construction. attemptId is read from the activity
 * when the click happens, not when the listener is built, so a listener attached before the
 * attempt is known still opens the current one.
 */
package app.listener;

import android.view.View;

import com.fenlarex.legal.ui.quiz.QuizStatsActivity;
import com.fenlarex.legal.ui.quiz.QuizWrongActivity;

/**
 * Kind 0 closes the statistics screen; any other kind opens the wrong-answer review of its attempt.
 */
public final class BackClickListener implements View.OnClickListener {
    public final QuizStatsActivity activity;
    public final int kind;

    public BackClickListener(QuizStatsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                activity.startActivity(QuizWrongActivity.createIntent(activity, activity.attemptId));
                return;
        }
    }
}
