/*
 * Base activity helpers for drawing under the system bars. applyWindowStyle and applyBottomInsets
 * each attach an InsetsPaddingListener that grows a view's padding by the bar size, and
 * setClickRunnable wires a Runnable to a view's clicks.
 */
package app.base;

import app.callback.ActivityClickListener;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.legal.ui.BaseActivity;

public abstract class EdgeToEdgeActivity extends BaseActivity {
    /**
     * Draws behind a transparent status bar, sets the status bar icon appearance
     * and pads {@code root} by the status bar height.
     */
    public final void applyWindowStyle(View root, boolean darkIconsOnLightBackground) {
        Window window = getWindow();
        // Turning off decor fitting lets content extend under the status bar, which is why root
        // must then be padded by the listener below.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(window, decorView);
        windowInsetsControllerCompat.setAppearanceLightStatusBars(darkIconsOnLightBackground);
        // The current top padding is captured once as the base, so a repeated inset pass adds the
        // bar height to that base instead of stacking. For example, a 16 px base with a 24 px bar
        // stays at 40 px.
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsPaddingListener(root.getPaddingTop(), 0));
        // Asks for a fresh inset pass so the padding is applied right away rather than waiting for
        // the next inset change.
        ViewCompat.requestApplyInsets(root);
    }

    public static void applyBottomInsets(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsPaddingListener(view.getPaddingBottom(), 1));
        ViewCompat.requestApplyInsets(view);
    }

    public static void setClickRunnable(View view, Runnable action) {
        if (view != null) {
            view.setOnClickListener(new ActivityClickListener(action, 3));
        }
    }
}
