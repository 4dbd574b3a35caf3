package app.listener;

import com.fenlarex.legal.ui.quiz.QuizSpecialActivity;

/**
 * Starts the special quiz again once sign-in is done (the retry of the sign-in gate).
 */
public final class StartCheckCallback implements Runnable {
    public final QuizSpecialActivity activity;
    public final long setId;
    public final long userProgressId;

    /**
     * The ids are captured here, so the retry starts the same set and progress record whatever the
     * screen holds later.
     */
    public StartCheckCallback(QuizSpecialActivity activity, long setId, long userProgressId) {
        this.activity = activity;
        this.setId = setId;
        this.userProgressId = userProgressId;
    }

    @Override
    public final void run() {
        activity.startQuiz(setId, userProgressId);
    }
}
