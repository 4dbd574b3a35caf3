package ui.casestudy.handlers;

import android.view.View;

import com.fenlarex.legal.ui.casestudy.CaseInterpretationActivity;

/**
 * A chip of the filter panel: kind 0 category, kind 1 outcome (tapping the chosen one clears it),
 * kind 2 time. The choice applies with the panel's confirm.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final CaseInterpretationActivity activity;
    public final String value;
    public final int kind;

    public FilterClickListener(CaseInterpretationActivity activity, String value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CaseInterpretationActivity a = activity;
        switch (kind) {
            case 0:
                a.selectedCategory = value;
                break;
            case 1:
                // An empty outcome means no outcome filter, the same value the reset uses.
                a.selectedOutcome = value.equals(a.selectedOutcome) ? "" : value;
                break;
            default:
                a.selectedTime = value;
                break;
        }
        // Only redraws the chips to show the pick; the list is filtered when the panel is
        // confirmed.
        a.buildFilterViews();
    }
}
