/*
 * A Runnable that carries a fixed action and performs one navigation step on QuizHomeActivity when
 * run; constructing it does nothing by itself. The two screens opened through plain intents start
 * with no extras, while the daily quiz goes through QuizHomeActivity's static startDailyQuiz.
 */
package app.listener;

import android.content.Intent;

import com.fenlarex.legal.ui.leaderboard.LeaderboardActivity;
import com.fenlarex.legal.ui.quiz.QuizHomeActivity;
import com.fenlarex.legal.ui.quiz.QuizSpecialActivity;

// Navigation from the quiz home screen: 0 closes it, 1 starts the daily quiz, 2 opens special quizzes, anything else the leaderboard
public final class QuizHomeNavigator implements Runnable
{
    public final int action;
    public final QuizHomeActivity activity;

    public QuizHomeNavigator(final QuizHomeActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final QuizHomeActivity activity = this.activity;
        switch (action) {
        case 0: {
            // Action 0 only finishes this screen and starts nothing.
            activity.finish();
            break;
        }
        case 1: {
            QuizHomeActivity.startDailyQuiz(activity);
            break;
        }
        case 2: {
            final int zeroValue = QuizHomeActivity.ZERO_VALUE;
            activity.getClass();
            final Intent intent = new Intent(activity, QuizSpecialActivity.class);
            activity.startActivity(intent);
            break;
        }
        // Any value other than 0 to 2 lands here, so an unexpected action still opens the
        // leaderboard.
        default: {
            final int zeroValue2 = QuizHomeActivity.ZERO_VALUE;
            activity.getClass();
            final Intent intent2 = new Intent(activity, LeaderboardActivity.class);
            activity.startActivity(intent2);
            break;
        }
        }
    }
}
