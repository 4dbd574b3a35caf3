/*
 * Holds a reference to the law list activity and has no behavior of its own.
 */
package app.law;

import com.fenlarex.legal.ui.law.LawListActivity;

public final class LawListPresenter {
    public final com.fenlarex.legal.ui.law.LawListActivity activity;

    public LawListPresenter(LawListActivity activity) {
        this.activity = activity;
    }
}
