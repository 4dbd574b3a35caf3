/*
 * Applies each frame of the collapse animation started by BottomTabBar.updateTab. The animated
 * value is how many pixels of the highlighted icon are still shown, anchored to its bottom edge,
 * and the dim icon fades in as that number shrinks.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.widget.ImageView;

import app.chat.WebSocketClient;

public final class TabClipAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final WebSocketClient tabItem;
    public final int height;
    public final int width;

    public TabClipAnimListener(WebSocketClient tabItem, int height, int width) {
        this.tabItem = tabItem;
        this.height = height;
        this.width = width;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Ignore stale animators and tabs that became selected again
        if (tabItem.socket != animation || tabItem.connected) {
            return;
        }
        int clipBottom = ((Integer) animation.getAnimatedValue()).intValue();
        // For example, a height of 60 and a value of 15 clip from 45 to 60, which shows the bottom
        // 15 pixels and sets the dim alpha to 0.75.
        Rect clipRect = new Rect(0, height - clipBottom, width, height);
        ((ImageView) tabItem.url).setClipBounds(clipRect);
        ((ImageView) tabItem.handler).setAlpha(1.0f - ((float) clipBottom / height));
    }
}
