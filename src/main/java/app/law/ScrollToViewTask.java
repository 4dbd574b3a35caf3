/*
 * Runnable that smoothly scrolls the detail screen's scroll view to a target view; both codes run
 * the same steps.
 */
package app.law;

import androidx.core.widget.NestedScrollView;

import com.fenlarex.legal.ui.law.LawDetailActivity;

public final class ScrollToViewTask implements Runnable {
    public final com.fenlarex.legal.ui.law.LawDetailActivity activity;

    public final android.view.View targetView;

    public final int action;

    public ScrollToViewTask(LawDetailActivity activity, android.view.View targetView, int action) {
        this.action = action;
        this.activity = activity;
        this.targetView = targetView;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // The target position is asked of the activity when the task runs rather than when
                // it is created, so it uses the layout current at that moment.
                NestedScrollView scrollView = activity.scrollView;
                int targetY = activity.getScrollTargetY(targetView);
                // smoothScrollBy takes deltas, so the current offsets are subtracted; e.g. scrollY
                // 300 with a target of 1000 scrolls down by 700, and any horizontal offset is
                // brought back to 0.
                scrollView.smoothScrollBy(0 - scrollView.getScrollX(), targetY - scrollView.getScrollY());
                break;
            }
            default: {
                NestedScrollView scrollView = activity.scrollView;
                int targetY = activity.getScrollTargetY(targetView);
                scrollView.smoothScrollBy(0 - scrollView.getScrollX(), targetY - scrollView.getScrollY());
                break;
            }
        }
    }
}
