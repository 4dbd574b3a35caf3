package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import app.chat.WebSocketClient;

/**
 * Ends the collapse of a tab being deselected (BottomTabBar uses kind 3): the highlighted icon is
 * hidden and the dim icon left fully shown.
 */
public final class TabCollapseEndListener extends AnimatorListenerAdapter {
    public final WebSocketClient tabItem;
    /**
     * kind is stored but not read here.
     */
    public final int kind;

    public TabCollapseEndListener(WebSocketClient tabItem, int kind) {
        this.tabItem = tabItem;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A replaced animator, or a tab selected again meanwhile, leaves the views to the newer
        // state.
        if (tabItem.socket != animation || tabItem.connected) {
            return;
        }
        // Clearing the animator marks that no animation is running on this tab.
        tabItem.socket = null;
        ImageView iconView = (ImageView) tabItem.url;
        iconView.setVisibility(View.INVISIBLE);
        // The clip is reset so the icon is whole when it is next shown.
        iconView.setClipBounds(null);
        ((ImageView) tabItem.handler).setAlpha(1.0f);
    }
}
