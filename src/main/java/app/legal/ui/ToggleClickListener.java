/*
 * Click listener whose kind 0 flips the clicked view's selected state; any other kind reads
 * LawDetailActivity.ROOT_NODE_ID and leaves the view unchanged.
 */
package app.legal.ui;

import android.view.View;

import com.fenlarex.legal.ui.law.LawDetailActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;

    public ToggleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                view.setSelected(!view.isSelected());
                return;
            default:
                int i = LawDetailActivity.ROOT_NODE_ID;
                return;
        }
    }
}
