/*
 * On a pull to refresh, reloads the mall products with loadProducts(true), the same call the
 * category handler makes after it rebuilds the tabs.
 */
package app.mall.handlers;

import com.fenlarex.legal.ui.mall.MallActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MallRefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final MallActivity activity;

    public MallRefreshCallback(MallActivity mallActivity) {
        this.activity = mallActivity;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        int i = MallActivity.DEFAULT_VALUE;
        this.activity.loadProducts(true);
    }
}
