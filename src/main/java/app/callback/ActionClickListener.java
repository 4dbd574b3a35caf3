/*
 * Handles clicks with one of three actions on a screen, chosen by the integer kind. It can dismiss
 * a check-in dialog and maybe return to the main screen, toggle a group's collapsed state on a law
 * detail screen and redraw it, or open another law detail screen for a catalog entry. Both
 * constructors fill the same four final fields. onClick casts owner and argument to whatever the
 * kind expects, so a mismatched pairing only fails, with a ClassCastException, when the view is
 * clicked.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.ui.law.LawDetailActivity;
import com.fenlarex.legal.ui.profile.CheckinActivity;

import app.law.CatalogEntry;
import app.legal.ui.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseActivity owner;
    public final boolean flag;
    public final Object argument;

    /**
     * Always builds kind 2, which the switch handles in its default branch: the entry's detail
     * opens only when hasChildren is true.
     */
    public ActionClickListener(LawDetailActivity activity, boolean hasChildren, CatalogEntry entry) {
        this.kind = 2;
        this.owner = activity;
        this.flag = hasChildren;
        this.argument = entry;
    }

    public ActionClickListener(BaseActivity owner, Object argument, boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        Object arg = this.argument;
        boolean otherArg = this.flag;
        BaseActivity owner = this.owner;
        switch (this.kind) {
            case 0:
                CheckinActivity activity14 = (CheckinActivity) owner;
                activity14.getClass();
                ((android.app.Dialog) arg).dismiss();
                if (!otherArg) {
                    // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward instead of
                    // stacking a new one, and the open_study extra rides along; the check-in
                    // screen then finishes.
                    activity14.startActivity(new Intent(activity14, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("open_study", true));
                    activity14.finish();
                    break;
                } else {
                    return;
                }
            case 1:
                LawDetailActivity lawDetailActivity = (LawDetailActivity) owner;
                // Stores the negation of flag under the group key, then renderChanges redraws from
                // the updated map.
                lawDetailActivity.collapsedGroups.put((String) arg, Boolean.valueOf(!otherArg));
                lawDetailActivity.renderChanges();
                return;
            default:
                LawDetailActivity lawDetailActivity2 = (LawDetailActivity) owner;
                lawDetailActivity2.getClass();
                if (otherArg) {
                    CatalogEntry catalogEntry = (CatalogEntry) arg;
                    // The entry's timestamp field is what gets passed to createIntent as the law
                    // to open.
                    lawDetailActivity2.startActivity(LawDetailActivity.createIntent(lawDetailActivity2, catalogEntry.timestamp));
                    return;
                }
                return;
        }
    }
}
