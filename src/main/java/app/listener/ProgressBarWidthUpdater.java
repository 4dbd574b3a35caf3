/*
 * Computes pixel sizes for a progress fill from a percentage and the container's current width,
 * then writes them into the fill's existing LayoutParams. The kind value picks between two sizing
 * rules and also decides the cast of the shared activity field: kind 0 requires a
 * QuizHistoryActivity, and any other kind requires a QuizStatsActivity.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.base.EdgeToEdgeActivity;

import com.fenlarex.legal.ui.quiz.QuizHistoryActivity;
import com.fenlarex.legal.ui.quiz.QuizStatsActivity;

// Sizes a progress fill view relative to its container once the container has been laid out
public final class ProgressBarWidthUpdater implements Runnable
{
    public final int kind;
    public final EdgeToEdgeActivity activity;
    public final View target;
    public final FrameLayout container;
    public final int percent;

    public ProgressBarWidthUpdater(final EdgeToEdgeActivity activity, final View target, final FrameLayout container, final int percent, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
        this.container = container;
        this.percent = percent;
    }

    @Override
    public final void run() {
        final int percent = this.percent;
        final View container = this.container;
        final View target = this.target;
        switch (kind) {
        case 0: {
            final int zeroValue = QuizHistoryActivity.ZERO_VALUE;
            final QuizHistoryActivity activity = (QuizHistoryActivity)this.activity;
            activity.getClass();
            final ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            final int width = container.getWidth();
            // The percent is clamped to 0..100, so 130 fills the whole track and -5 empties it.
            final int max = Math.max(0, Math.min(100, percent));
            // Worked example: a 300 px track at 45 percent gives round(300 * 45 / 100.0f) = 135
            // px. At 1 percent the 3 px result is raised to dp(6).
            if (max <= 0) {
                layoutParams.width = 0;
            }
            else {
                // A non-empty bar is never narrower than its height
                layoutParams.width = Math.max(activity.dp(6), Math.round(width * max / 100.0f));
            }
            layoutParams.height = activity.dp(6);
            target.setLayoutParams(layoutParams);
            break;
        }
        default: {
            final int emptyFlag = QuizStatsActivity.EMPTY_FLAG;
            final QuizStatsActivity activity2 = (QuizStatsActivity)this.activity;
            activity2.getClass();
            final ViewGroup.LayoutParams layoutParams2 = target.getLayoutParams();
            // This branch uses percent as given, with a 1 px floor so even 0 leaves a sliver. For
            // example, 50 on a 240 px container gives 120.
            layoutParams2.width = Math.max(1, Math.round(container.getWidth() * percent / 100.0f));
            // Height comes from the stats activity's toPx helper rather than dp.
            layoutParams2.height = activity2.toPx(12);
            target.setLayoutParams(layoutParams2);
            break;
        }
        }
    }
}
