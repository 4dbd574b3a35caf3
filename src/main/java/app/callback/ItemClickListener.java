/*
 * Handles a click on a check-in day row by casting the adapter's host to TaggedListener and asking
 * it to show the make-up dialog for the stored day. Every kind takes that same path, and a host of
 * another type throws ClassCastException.
 */
package app.callback;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final LegalListAdapter owner;
    public final CheckinDay item;

    public ItemClickListener(LegalListAdapter legalListAdapter, CheckinDay day, int kind) {
        this.kind = kind;
        this.owner = legalListAdapter;
        this.item = day;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((TaggedListener) this.owner.host).showMakeupDialog(this.item);
                return;
            default:
                ((TaggedListener) this.owner.host).showMakeupDialog(this.item);
                return;
        }
    }
}
