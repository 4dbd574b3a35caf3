/*
 * Carries one of three actions for a QuizResultActivity, chosen by the action code. Code 0 returns
 * to the quiz home screen, code 1 opens the wrong-answer list for the activity's attemptId, and
 * any other code posts a restart request for the same set and mode.
 */
package app.listener;

import android.content.Intent;

import app.callback.TaggedDispatcher;

import com.fenlarex.legal.ui.quiz.QuizHomeActivity;
import com.fenlarex.legal.ui.quiz.QuizResultActivity;
import com.fenlarex.legal.ui.quiz.QuizWrongActivity;

import org.json.JSONObject;

public final class QuizResultAction implements Runnable {

    private final int action;
    private final QuizResultActivity activity;

    public QuizResultAction(QuizResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        QuizResultActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.getClass();
                Intent intent = QuizHomeActivity.newIntent(activity);
                // CLEAR_TOP with SINGLE_TOP reuses a home activity already in the back stack and
                // drops the activities above it, and finish() then closes this result screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 1:
                activity.startActivity(QuizWrongActivity.createIntent(activity, activity.attemptId));
                break;
            default:
                activity.getClass();
                JSONObject body = new JSONObject();
                // If a put throws, the remaining keys are skipped and the partial body is still
                // posted.
                try {
                    body.put("setId", activity.setId);
                    body.put("mode", activity.mode);
                    body.put("restart", true);
                } catch (Exception ignored) {
                }
                String json = body.toString();
                // The server's reply is handed to a TaggedDispatcher that holds this activity with
                // tag 2.
                TaggedDispatcher callback = new TaggedDispatcher(activity, 2);
                activity.api.post("/quiz/attempts", json, callback);
                break;
        }
    }
}
