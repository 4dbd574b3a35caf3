/*
 * Runnable with two outcomes chosen by action: 0 finishes the product detail activity, and any
 * other value passes it to ProductDetailActivity.startExchange.
 */
package app.mall.handlers;

import com.fenlarex.legal.ui.mall.ProductDetailActivity;

public final class ProductDetailTask implements Runnable {
    public final int action;
    public final ProductDetailActivity activity;

    /**
     * The action is fixed at construction, so one instance always performs the same step.
     */
    public ProductDetailTask(ProductDetailActivity productDetailActivity, int i) {
        this.action = i;
        this.activity = productDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                ProductDetailActivity.startExchange(this.activity);
                return;
        }
    }
}
