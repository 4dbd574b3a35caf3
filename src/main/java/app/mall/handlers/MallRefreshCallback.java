package app.mall.handlers;

import com.fenlarex.legal.ui.mall.MallActivity;

import refresh.RefreshListener;

/**
 * Pull-to-refresh reloads the product list from the start.
 */
public final class MallRefreshCallback implements RefreshListener {
    public final MallActivity activity;

    public MallRefreshCallback(MallActivity mallActivity) {
        this.activity = mallActivity;
    }

    @Override // refresh.RefreshListener
    public void onRefresh() {
        int i = MallActivity.DEFAULT_VALUE;
        this.activity.loadProducts(true);
    }
}
