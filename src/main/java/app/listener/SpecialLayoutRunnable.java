/*
 * Sizes the progress fill of a QuizSpecialActivity list item after its track is laid out. The
 * item's percent and status set the fill width, and the height is fixed at 6 dp.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenlarex.legal.ui.quiz.QuizSpecialActivity;

/**
 * Holds a progress-bar layout job (kind 0); the constructor fixes the kind and which slots hold
 * what.
 */
public final class SpecialLayoutRunnable implements Runnable {

    /**
     * The single constructor always sets 0, the only value run() handles; any other value would
     * make run() do nothing.
     */
    private final int kind;
    private final Object target;
    private final int value;
    private final Object data;
    private final Object extra;
    private final Object extraObject;

    public SpecialLayoutRunnable(QuizSpecialActivity activity, FrameLayout track, View fillView, String status, int value) {
        this.kind = 0;
        this.target = activity;
        this.data = track;
        this.extra = fillView;
        this.extraObject = status;
        this.value = value;
    }

    @Override
    public final void run() {
        Object exoPlayerMessage = this.extraObject;
        Object asyncServer = this.target;
        Object proxyServer = this.data;
        int value = this.value;
        Object type = this.extra;
        switch (this.kind) {
            case 0:
                QuizSpecialActivity specialActivity = (QuizSpecialActivity) asyncServer;
                specialActivity.getClass();
                int width = ((FrameLayout) proxyServer).getWidth();
                View fillView = (View) type;
                ViewGroup.LayoutParams layoutParams = fillView.getLayoutParams();
                String str = (String) exoPlayerMessage;
                // A completed status forces a full bar whatever the value. An in-progress status
                // with zero or negative progress is raised to 1 percent, so the bar still shows.
                int percent = QuizSpecialActivity.isCompleted(value, str) ? 100 : value;
                if (QuizSpecialActivity.isInProgress(value, str) && percent <= 0) {
                    percent = 1;
                }
                // Width is 0 for no progress, otherwise the scaled width with a 6 dp minimum: a
                // 300 px track at 1 percent gives 3 px, raised to 6 dp.
                layoutParams.width = percent <= 0 ? 0 : Math.max(specialActivity.dp(6), Math.round((width * percent) / 100f));
                layoutParams.height = specialActivity.dp(6);
                fillView.setLayoutParams(layoutParams);
                return;
        }
    }
}
