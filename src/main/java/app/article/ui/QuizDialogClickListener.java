/*
 * Button handler for the quiz result dialog: it dismisses the dialog, then either closes the quiz
 * screen with RESULT_OK (modes 0 and 1) or clears the activity's attempt state and starts a new
 * attempt (any other mode).
 */
package app.article.ui;

import android.app.Dialog;
import android.view.View;

import com.fenlarex.legal.ui.study.detail.CourseQuizActivity;

import org.json.JSONArray;

public final class QuizDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final CourseQuizActivity activity;

    public final int mode;

    public QuizDialogClickListener(CourseQuizActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        CourseQuizActivity activity = this.activity;
        switch (mode) {
        case 0: {
            int unusedFlag = CourseQuizActivity.UNUSED_FLAG;
            activity.getClass();
            dialog.dismiss();
            activity.setResult(-1);
            activity.finish();
            return;
        }
        case 1: {
            int unusedFlag = CourseQuizActivity.UNUSED_FLAG;
            activity.getClass();
            dialog.dismiss();
            activity.setResult(-1);
            activity.finish();
            return;
        }
        default: {
            int unusedFlag = CourseQuizActivity.UNUSED_FLAG;
            activity.getClass();
            dialog.dismiss();
            // State is reset before startAttempt so the fresh attempt begins with no id, index 0,
            // no pending answer and an empty question list until the start response refills them.
            activity.attemptId = 0L;
            activity.currentIndex = 0;
            activity.pendingAnswer = null;
            activity.answered = false;
            activity.questions = new JSONArray();
            activity.startAttempt();
        }
        }
    }
}
