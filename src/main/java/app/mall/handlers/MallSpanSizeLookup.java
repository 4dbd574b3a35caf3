/*
 * Gives the footer position a span of 2 and every other position a span of 1. In a two-span grid,
 * the footer therefore fills a full row below the two-column products.
 */
package app.mall.handlers;

import com.fenlarex.legal.ui.mall.MallActivity;

public final class MallSpanSizeLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final MallActivity activity;

    public MallSpanSizeLookup(MallActivity mallActivity) {
        this.activity = mallActivity;
    }

    @Override // GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int i) {
        MallActivity mallActivity = this.activity;
        return mallActivity.productAdapter.isFooterPosition(i) ? 2 : 1;
    }
}
