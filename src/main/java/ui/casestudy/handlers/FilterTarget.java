package ui.casestudy.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlarex.legal.ui.casestudy.CaseInterpretationActivity;

/**
 * The case list screen as a target: mode 0, 1 and 2 receive the outcome, sort and time
 * dictionaries, mode 3 is the pull-to-refresh listener and mode 4 opens a tapped case.
 */
public final class FilterTarget implements SwipeRefreshLayout.OnRefreshListener {
    public final CaseInterpretationActivity activity;
    public final int mode;

    public FilterTarget(CaseInterpretationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onRefresh() {
        // Whatever the mode, a pull-to-refresh calls loadArticles with true.
        activity.loadArticles(true);
    }
}
