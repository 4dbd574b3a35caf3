/*
 * Applies each frame of the reveal animation from BottomTabBar.updateTab, using the same
 * bottom-anchored clip math as TabClipAnimListener. It checks the bar's current selection instead
 * of the tab's connected flag, so the reveal stops updating as soon as another tab is chosen.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.widget.ImageView;

import app.chat.WebSocketClient;

public final class TabClipAnimListenerWithOwner implements ValueAnimator.AnimatorUpdateListener {
    public final BottomTabBar tabBar;
    public final WebSocketClient tabItem;
    public final int height;
    public final int width;

    public TabClipAnimListenerWithOwner(BottomTabBar tabBar, WebSocketClient tabItem, int height, int width) {
        this.tabBar = tabBar;
        this.tabItem = tabItem;
        this.height = height;
        this.width = width;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        tabBar.getClass();
        // Ignore stale animators and tabs that are no longer selected
        if (tabItem.socket != animation || tabItem.state != tabBar.selectedIndex) {
            return;
        }
        int clipBottom = ((Integer) animation.getAnimatedValue()).intValue();
        int imageHeight = height;
        Rect clipRect = new Rect(0, imageHeight - clipBottom, width, imageHeight);
        ((ImageView) tabItem.url).setClipBounds(clipRect);
        // The dim icon fades out as the reveal grows. A value of 0 gives alpha 1, half the height
        // gives 0.5, and the full height gives 0.
        float alpha = 1.0f - ((float) clipBottom / imageHeight);
        ((ImageView) tabItem.handler).setAlpha(alpha);
    }
}
