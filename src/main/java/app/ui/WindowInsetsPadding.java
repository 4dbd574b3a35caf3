package app.ui;

import android.view.View;

import androidx.core.view.I0_2;
import androidx.core.view.x_2;

import graphics.Insets;

/**
 * Keeps content clear of side system bars while retaining its base padding.
 */
public final class WindowInsetsPadding implements x_2 {
    public final int left;
    public final int right;

    public WindowInsetsPadding(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final I0_2 onApplyWindowInsets(View view, I0_2 insets) {
        Insets systemBars = insets.a.f(135);
        // Pad both sides equally by the larger horizontal inset
        int maxInset = Math.max(systemBars.left, systemBars.right);
        int newPaddingLeft = this.left + maxInset;
        int paddingTop = view.getPaddingTop();
        int newPaddingRight = this.right + maxInset;
        int paddingBottom = view.getPaddingBottom();
        view.setPadding(newPaddingLeft, paddingTop, newPaddingRight, paddingBottom);
        // Insets are returned unconsumed so child views still receive them.
        return insets;
    }
}
