package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import app.chat.WebSocketClient;
import app.ui.BottomTabBar;

/**
 * Ends the reveal of a tab being selected: the highlighted icon is shown whole and the dim icon
 * hidden.
 */
public final class TabRevealEndListener extends AnimatorListenerAdapter {
    public final BottomTabBar tabBar;
    public final WebSocketClient tabItem;

    public TabRevealEndListener(BottomTabBar tabBar, WebSocketClient tabItem) {
        this.tabBar = tabBar;
        this.tabItem = tabItem;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A replaced animator, or a tab no longer selected, leaves the views to the newer state.
        if (tabItem.socket != animation || tabItem.state != tabBar.selectedIndex) {
            return;
        }
        // Clearing the animator marks that no animation is running on this tab.
        tabItem.socket = null;
        ImageView iconView = (ImageView) tabItem.url;
        // The clip from the reveal is removed, so the whole icon shows.
        iconView.setClipBounds(null);
        iconView.setVisibility(View.VISIBLE);
        ImageView dimView = (ImageView) tabItem.handler;
        dimView.setVisibility(View.INVISIBLE);
        // The dim icon gets full alpha back while hidden, so it is fully opaque when shown again.
        dimView.setAlpha(1.0f);
    }
}
