/*
 * Click listener for the law list screen's controls, chosen by an integer code: 0 closes the
 * activity, 1 opens the viewing history, and any other code opens search.
 */
package app.law;

import android.content.Intent;

import com.fenlarex.legal.ui.law.LawHistoryActivity;
import com.fenlarex.legal.ui.law.LawListActivity;
import com.fenlarex.legal.ui.law.LawSearchActivity;

public final class LawListClickListener implements android.view.View.OnClickListener {
    public final com.fenlarex.legal.ui.law.LawListActivity activity;

    public final int action;

    public LawListClickListener(LawListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                activity.startActivity(new Intent(activity, LawHistoryActivity.class));
                break;
            }
            default: {
                // The search box text is trimmed before it goes to the search screen's intent
                // builder, so surrounding spaces never reach the query, which may be empty.
                activity.startActivity(LawSearchActivity.createIntent(activity, activity.searchBox.getText().toString().trim()));
                break;
            }
        }
    }
}
