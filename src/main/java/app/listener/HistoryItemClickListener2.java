/*
 * Dispatches taps on the buttons of a history card, using the attempt id captured when the card
 * was built. The abandon branch makes no network call itself: it only opens a confirmation dialog,
 * and the post happens later in the AbandonConfirmListener attached to its positive button, which
 * receives the same attempt id. The other two branches start a new activity for that attempt.
 */
package app.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.fenlarex.legal.ui.quiz.QuizHistoryActivity;
import com.fenlarex.legal.ui.quiz.QuizStatsActivity;
import com.fenlarex.legal.ui.quiz.QuizWrongActivity;

// Click handler for a history card's buttons: 0 abandons the attempt, 1 opens its stats, anything else opens its wrong answers
public final class HistoryItemClickListener2 implements android.view.View.OnClickListener
{
    /**
     * QuizHistoryCallback passes 0 for an in-progress card's abandon button, and 1 and 2 for a
     * finished card's two buttons.
     */
    public final int action;
    public final QuizHistoryActivity activity;
    public final long attemptId;

    public HistoryItemClickListener2(final QuizHistoryActivity activity, final long attemptId, final int action) {
        this.action = action;
        this.activity = activity;
        this.attemptId = attemptId;
    }

    @Override
    public final void onClick(final View view) {
        final long attemptId = this.attemptId;
        final QuizHistoryActivity activity = this.activity;
        switch (action) {
        case 0: {
            final int zeroValue = QuizHistoryActivity.ZERO_VALUE;
            activity.getClass();
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            final AlertDialog.Builder builder2 = builder.setTitle("确认放弃本次答题？");
            final AlertDialog.Builder builder3 = builder2.setMessage("放弃后本次记录会标记为未通过，仍可查看答题数据和错题解析。");
            // The negative button has a null listener, so cancelling only dismisses the dialog and
            // nothing is posted.
            final AlertDialog.Builder builder4 = builder3.setNegativeButton("取消", null);
            final AlertDialog.Builder builder5 = builder4.setPositiveButton("确认放弃", new AbandonConfirmListener(activity, attemptId));
            builder5.show();
            break;
        }
        case 1: {
            final int zeroValue2 = QuizHistoryActivity.ZERO_VALUE;
            activity.getClass();
            final int emptyFlag = QuizStatsActivity.EMPTY_FLAG;
            final Intent intent = new Intent(activity, QuizStatsActivity.class);
            // The stats screen receives the attempt as a long extra under the key "attemptId".
            final Intent putExtra = intent.putExtra("attemptId", attemptId);
            activity.startActivity(putExtra);
            break;
        }
        default: {
            final int zeroValue3 = QuizHistoryActivity.ZERO_VALUE;
            activity.getClass();
            // Unlike the stats branch, this intent comes from QuizWrongActivity's own factory
            // method rather than an explicit extra here.
            final Intent intent2 = QuizWrongActivity.createIntent(activity, attemptId);
            activity.startActivity(intent2);
            break;
        }
        }
    }
}
