/*
 * Handles taps on list rows for LawListAdapter, choosing the screen to open from the kind given at
 * construction. Kind 0, used on title rows, opens the law's detail screen. Any other kind opens a
 * section screen named after the row's group, but only for rows of type 2. Both paths start the
 * activity from the matching host's activity, and both do nothing when that host is null.
 */
package app.law;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenlarex.legal.ui.law.LawDetailActivity;
import com.fenlarex.legal.ui.law.LawListActivity;
import com.fenlarex.legal.ui.law.LawSectionActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final LawListAdapter adapter;
    public final ListRow row;

    public ItemClickListener(LawListAdapter lawListAdapter, ListRow listRow, int i) {
        this.kind = i;
        this.adapter = lawListAdapter;
        this.row = listRow;
    }

    @Override
    public final void onClick(View view) {
        ListRow listRow = this.row;
        LawListAdapter lawListAdapter = this.adapter;
        switch (this.kind) {
            case 0:
                LawListPresenter lawMatchClickListener = lawListAdapter.primaryHost;
                if (lawMatchClickListener != null) {
                    int i = LawListActivity.SCREEN_ID;
                    Context context = lawMatchClickListener.activity;
                    // The detail screen is keyed by the item's lawId.
                    context.startActivity(LawDetailActivity.createIntent(context, listRow.item.lawId));
                    return;
                }
                return;
            default:
                // Text rows of other types also get this listener, so they are ignored here.
                if (listRow.type != 2) {
                    return;
                }
                LawListPresenter lawMatchClickListener2 = lawListAdapter.secondaryHost;
                if (lawMatchClickListener2 != null) {
                    int i2 = LawListActivity.SCREEN_ID;
                    Context context2 = lawMatchClickListener2.activity;
                    String str = listRow.group.title;
                    Intent intent = new Intent(context2, LawSectionActivity.class);
                    // The section screen receives the group title under the key section_name.
                    intent.putExtra("section_name", str);
                    context2.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
