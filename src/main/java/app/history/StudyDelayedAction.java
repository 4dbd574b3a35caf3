/*
 * Deferred work for the study screen, selected by an action code. Code 0 finishes closing the
 * filter panel after its slide-out animation. Any other code puts the header into its fully
 * expanded look.
 */
package app.history;

import android.view.View;

public final class StudyDelayedAction implements Runnable {

    public final int action;
    public final StudyFragment fragment;

    public StudyDelayedAction(StudyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                StudyFragment f = fragment;
                // Runs as the end action of the hide animation. The view may have been destroyed
                // by then, hence the binding check.
                if (f.binding != null) {
                    f.binding.emptyFrame.setVisibility(View.GONE);
                    f.binding.sectionLayout.setTranslationX(0f);
                    f.binding.dividerView.setAlpha(1f);
                    f.setBottomNavVisible(true);
                }
                break;
            default:
                StudyFragment f2 = fragment;
                // Posted from onCreateView so the header colors are applied once the app bar
                // exists, before any scroll event arrives.
                f2.updateHeaderAlpha(0f);
                break;
        }
    }
}
