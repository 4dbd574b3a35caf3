/*
 * Routes a tap in the law search screen to one activity call chosen by the kind fixed at
 * construction. Kind 0 closes the screen, 1 submits the search, 2 calls showResults with false,
 * and any other value calls it with true. One class serves several buttons by varying kind.
 */
package app.law;

import android.view.View;

import com.fenlarex.legal.ui.law.LawSearchActivity;

public final class SearchActionListener implements View.OnClickListener {
    public final int kind;
    public final LawSearchActivity activity;

    public SearchActionListener(LawSearchActivity lawSearchActivity, int i) {
        this.kind = i;
        this.activity = lawSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        LawSearchActivity lawSearchActivity = this.activity;
        switch (kind) {
            case 0:
                int i = LawSearchActivity.SCREEN_ID;
                lawSearchActivity.finish();
                break;
            case 1:
                int i2 = LawSearchActivity.SCREEN_ID;
                lawSearchActivity.submitSearch();
                break;
            case 2:
                int i3 = LawSearchActivity.SCREEN_ID;
                lawSearchActivity.showResults(false);
                break;
            // Kinds above 2 and negative kinds all land here.
            default:
                int i4 = LawSearchActivity.SCREEN_ID;
                lawSearchActivity.showResults(true);
                break;
        }
    }
}
