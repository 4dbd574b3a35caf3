/*
 * Adds gaps between cards in a two-column product grid. Every item gets the full spacing below it.
 * Items that are not the footer split the spacing across the middle: even positions get half on
 * the right, and odd positions get half on the left.
 */
package app.mall.handlers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.ui.mall.MallActivity;

public final class MallItemSpacing extends RecyclerView.ItemDecoration {
    public final MallActivity activity;
    public final int spacing;

    public MallItemSpacing(MallActivity mallActivity, int i) {
        this.activity = mallActivity;
        this.spacing = i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Views with no adapter position (-1) get no offsets.
        if (childAdapterPosition >= 0) {
            rect.bottom = this.spacing;
            if (this.activity.productAdapter.isFooterPosition(childAdapterPosition)) {
                return;
            }
            // The column comes from position parity, e.g. with spacing 16, position 4 gets right 8
            // and position 5 gets left 8.
            boolean z = childAdapterPosition % 2 == 0;
            rect.left = z ? 0 : this.spacing / 2;
            rect.right = z ? this.spacing / 2 : 0;
        }
    }
}
