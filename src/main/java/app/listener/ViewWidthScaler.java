/*
 * Sizes the target view's width to a fraction of the source view's current width.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

public final class ViewWidthScaler implements Runnable {

    public final View source, target;
    public final float scale;

    public ViewWidthScaler(View view, View progressBar, float widthFraction) {
        this.source = view;
        this.target = progressBar;
        this.scale = widthFraction;
    }

    @Override
    public void run() {
        int sourceWidth = this.source.getWidth();
        // For example, a width of 300 with scale 0.25 gives 75. A width of 0, before layout, is
        // clamped to 1.
        int barWidth = Math.max(1, Math.round((float) sourceWidth * this.scale));
        View progressBar = this.target;
        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
        // Setting the layout params again is what makes the view lay itself out with the new
        // width.
        params.width = barWidth;
        progressBar.setLayoutParams(params);
    }
}
