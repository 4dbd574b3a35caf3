/*
 * Drives a four-tab bottom navigation bar. Each tab is a WebSocketClient used as a plain holder
 * for its nav id, its views, a selected flag and any running animator. The constructor labels the
 * tabs, wires their clicks and draws them without animation. setSelectedIndex stores the new nav
 * id and has updateTab redraw every tab. updateTab switches between a highlighted icon and a dim
 * icon, either at once or through clip animations applied by TabClipAnimListener and
 * TabClipAnimListenerWithOwner.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TabCollapseEndListener;
import androidx.core.view.TabRevealEndListener;

import com.fenlarex.legal.R;

import app.callback.ClickAction;
import app.callback.TaggedListener;
import app.chat.WebSocketClient;
import app.files.ColorResolver;

public final class BottomTabBar {
    public final WebSocketClient homeTab;
    public final WebSocketClient lawTab;
    public final WebSocketClient serviceTab;
    public final WebSocketClient mineTab;
    public final int activeColor;
    public final int inactiveColor;
    /**
     * This holds a nav id, not a position. Starting at nav_home makes the home tab the selected
     * one on the first draw.
     */
    public int selectedIndex = R.id.nav_home;

    public BottomTabBar(View rootView, TaggedListener tabClickHandler) {
        activeColor = ColorResolver.getColor(rootView.getContext(), 2131100460);
        inactiveColor = ColorResolver.getColor(rootView.getContext(), 2131100493);
        homeTab = new WebSocketClient(R.id.nav_home, 2131231262, 2131231263, rootView.findViewById(R.id.btn_nav_home));
        lawTab = new WebSocketClient(R.id.nav_study, 2131231268, 2131231269, rootView.findViewById(R.id.btn_nav_law));
        serviceTab = new WebSocketClient(R.id.nav_consult, 2131231266, 2131231267, rootView.findViewById(R.id.btn_nav_service));
        mineTab = new WebSocketClient(R.id.nav_profile, 2131231264, 2131231265, rootView.findViewById(R.id.btn_nav_mine));
        bindTab(homeTab, "首页", tabClickHandler);
        bindTab(lawTab, "学法", tabClickHandler);
        bindTab(serviceTab, "服务", tabClickHandler);
        bindTab(mineTab, "我的", tabClickHandler);
        updateTab(homeTab, false);
        updateTab(lawTab, false);
        updateTab(serviceTab, false);
        updateTab(mineTab, false);
    }

    public final void bindTab(WebSocketClient tabItem, String label, TaggedListener listener) {
        TextView labelView = (TextView) tabItem.listener;
        labelView.setText(label);
        View container = (View) tabItem.client;
        container.setOnClickListener(new ClickAction(this, tabItem, listener, 7));
    }

    /**
     * A tab counts as selected when its state equals selectedIndex. Its connected flag stores that
     * result, so the next call knows whether the tab was selected before.
     */
    public final void updateTab(WebSocketClient tabItem, boolean animate) {
        boolean isSelected = tabItem.state == selectedIndex;
        boolean wasConnected = tabItem.connected;
        tabItem.connected = isSelected;
        // Any animator still stored on the tab is removed and cancelled, and pending view
        // animations on both icons are cancelled too. This stops a quick second tap from leaving
        // two animations driving the same clip.
        ValueAnimator runningAnimator = (ValueAnimator) tabItem.socket;
        tabItem.socket = null;
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        ImageView iconView = (ImageView) tabItem.url;
        iconView.animate().cancel();
        ImageView dimView = (ImageView) tabItem.handler;
        dimView.animate().cancel();

        if (!isSelected) {
            // The collapse animates only when animation is requested, the tab was selected before,
            // and the icon has been laid out. Otherwise the tab is hidden at once and the dim icon
            // is shown fully opaque.
            if (!animate || !wasConnected || iconView.getWidth() <= 0 || iconView.getHeight() <= 0) {
                iconView.setVisibility(View.INVISIBLE);
                iconView.setClipBounds(null);
                dimView.setVisibility(View.VISIBLE);
                dimView.setAlpha(1.0f);
            } else {
                // Collapse the highlighted icon from full height to nothing
                iconView.setVisibility(View.VISIBLE);
                iconView.setClipBounds(null);
                dimView.setVisibility(View.VISIBLE);
                dimView.setAlpha(0.0f);
                int width = iconView.getWidth();
                int height = iconView.getHeight();
                // The value runs from the icon height down to 0 over 200 ms. The animator is
                // stored on the tab so the update listener can tell whether it is still the
                // current one.
                ValueAnimator anim = ValueAnimator.ofInt(height, 0);
                tabItem.socket = anim;
                anim.setDuration(200L);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.addUpdateListener(new TabClipAnimListener(tabItem, height, width));
                anim.addListener(new TabCollapseEndListener(tabItem, 3));
                anim.start();
            }
        } else if (!animate || iconView.getWidth() == 0 || iconView.getHeight() == 0) {
            iconView.setClipBounds(null);
            iconView.setVisibility(View.VISIBLE);
            dimView.setVisibility(View.INVISIBLE);
        } else {
            // Reveal the highlighted icon from the bottom up
            iconView.setVisibility(View.VISIBLE);
            dimView.setVisibility(View.VISIBLE);
            int width = iconView.getWidth();
            int height = iconView.getHeight();
            // The value grows from 0 to the full icon height over 240 ms. Both icons stay visible
            // so the dim icon can fade out while the highlighted one is revealed.
            ValueAnimator anim = ValueAnimator.ofInt(0, height);
            tabItem.socket = anim;
            anim.setDuration(240L);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.addUpdateListener(new TabClipAnimListenerWithOwner(this, tabItem, height, width));
            anim.addListener(new TabRevealEndListener(this, tabItem));
            anim.start();
        }
        // The label follows the same selection result: the active color and a different typeface
        // style when selected, the inactive color otherwise. Letter spacing is reset to 0 in both
        // cases.
        int textColor = isSelected ? activeColor : inactiveColor;
        TextView textView = (TextView) tabItem.listener;
        textView.setTextColor(textColor);
        textView.setTypeface(null, isSelected ? 1 : 0);
        textView.setLetterSpacing(0.0f);
    }

    public final void setSelectedIndex(int index) {
        // Animation happens only on a real change. Selecting the current nav id again redraws all
        // four tabs without animating.
        boolean animate = selectedIndex != index;
        selectedIndex = index;
        updateTab(homeTab, animate);
        updateTab(lawTab, animate);
        updateTab(serviceTab, animate);
        updateTab(mineTab, animate);
    }
}
