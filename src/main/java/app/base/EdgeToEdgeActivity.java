package app.base;

import app.callback.ActivityClickListener;
import app.callback.TaggedDispatcher;

import app.common.ImageLoader;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.J0_2;
import androidx.core.view.L0_2;
import androidx.core.view.M_2;
import androidx.core.view.O_2;

import app.core.BaseActivity;

public abstract class EdgeToEdgeActivity extends BaseActivity {
    /**
     * Draws behind a transparent status bar, sets the status bar icon appearance
     * and pads {@code root} by the status bar height.
     */
    public final void applyWindowStyle(View root, boolean darkIconsOnLightBackground) {
        Window window = getWindow();
        android.support.v4.media.session.b_2.V(window, false);
        // A color of 0 is fully transparent, so the content drawn behind the status bar shows
        // through.
        window.setStatusBarColor(0);
        View decorView = window.getDecorView();
        TaggedDispatcher keyboardController = new TaggedDispatcher(decorView);
        ImageLoader windowInsetsControllerCompat;
        // API 30 and above use the platform insets controller; older versions use the window-based
        // fallback.
        if (Build.VERSION.SDK_INT >= 30) {
            L0_2 apiController = new L0_2(window.getInsetsController(), keyboardController);
            apiController.h = window;
            windowInsetsControllerCompat = apiController;
        } else {
            J0_2 legacyController = new J0_2(window, keyboardController);
            windowInsetsControllerCompat = legacyController;
        }
        windowInsetsControllerCompat.setLightStatusBars(darkIconsOnLightBackground);
        // The current top padding is captured now, before any insets are applied, so the listener
        // keeps adding to the original value.
        O_2.u(root, new InsetsPaddingListener(root.getPaddingTop(), 0));
        // Requests an insets pass so the padding is applied without waiting for the next layout
        // change.
        M_2.c(root);
    }

    public static void applyBottomInsets(View view) {
        // Mode 1 pads the bottom by the navigation bar height plus the view's current bottom
        // padding.
        O_2.u(view, new InsetsPaddingListener(view.getPaddingBottom(), 1));
        M_2.c(view);
    }

    public static void setClickRunnable(View view, Runnable action) {
        // A null view is ignored instead of throwing.
        if (view != null) {
            view.setOnClickListener(new ActivityClickListener(action, 3));
        }
    }
}
