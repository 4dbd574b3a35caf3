package app.mall.handlers;

import com.fenlarex.legal.ui.mall.MallActivity;

/**
 * Full-span products take both columns of the 2-column grid. All others take one column.
 */
public final class MallSpanSizeLookup extends androidx.appcompat.view.menu.d_2 {
    public final MallActivity activity;

    public MallSpanSizeLookup(MallActivity mallActivity) {
        this.activity = mallActivity;
    }

    @Override // androidx.appcompat.view.menu.d_2
    public int i(int i) {
        MallActivity mallActivity = this.activity;
        return mallActivity.productAdapter.isFullSpan(i) ? 2 : 1;
    }
}
