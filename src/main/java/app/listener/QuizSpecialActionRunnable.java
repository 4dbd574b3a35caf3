/*
 * Runs one action on a QuizSpecialActivity, chosen by the action code. Code 0 renders another page
 * when the content does not fill the scroll view, code 1 closes the screen, and the remaining
 * codes apply one of four fixed filter keys.
 */
package app.listener;

import android.view.View;

import com.fenlarex.legal.ui.quiz.QuizSpecialActivity;

public final class QuizSpecialActionRunnable implements Runnable {

    private final int action;
    private final QuizSpecialActivity activity;

    public QuizSpecialActionRunnable(QuizSpecialActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        QuizSpecialActivity activity = this.activity;
        switch (action) {
            case 0:
                View child = activity.scrollView.getChildAt(0);
                // renderPage(false) is called only when the scroll content exists, filtered items
                // remain beyond loadedCount, and the content is no taller than the scroll view.
                if (child != null
                        && activity.loadedCount < activity.filteredItems.length()
                        && child.getMeasuredHeight() <= activity.scrollView.getMeasuredHeight()) {
                    activity.renderPage(false);
                }
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                activity.applyFilter("all");
                break;
            case 3:
                activity.applyFilter("进行中");
                break;
            case 4:
                activity.applyFilter("已完成");
                break;
            // Every code above 4 falls through to this last filter key.
            default:
                activity.applyFilter("未开始");
                break;
        }
    }
}
