/*
 * Click listener for the detail screen's toolbar and panel controls, chosen by an integer code: 0
 * closes the activity, 1 shows the panel, 2 opens the menu, and 3 or any other code hides the
 * panel.
 */
package app.law;

import com.fenlarex.legal.ui.law.LawDetailActivity;

public final class LawDetailClickListener implements android.view.View.OnClickListener {
    public final com.fenlarex.legal.ui.law.LawDetailActivity activity;

    public final int action;

    public LawDetailClickListener(LawDetailActivity activity, int action) {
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
                activity.showPanel(true);
                break;
            }
            case 2: {
                activity.openMenu();
                break;
            }
            case 3: {
                activity.showPanel(false);
                break;
            }
            // Unknown codes fall through to hiding the panel, just as code 3 does.
            default: {
                activity.showPanel(false);
                break;
            }
        }
    }
}
