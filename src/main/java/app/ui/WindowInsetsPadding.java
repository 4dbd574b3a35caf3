/*
 * Inset listener that keeps a view's left and right padding at a fixed base plus the system-bar
 * inset, and leaves the top and bottom padding unchanged.
 */
package app.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPadding implements OnApplyWindowInsetsListener {
    public final int left;
    public final int right;

    public WindowInsetsPadding(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(135);
        // Pad both sides equally by the larger horizontal inset
        int maxInset = Math.max(systemBars.left, systemBars.right);
        // Adding to the stored base, not the current padding, keeps repeated inset dispatches from
        // piling up. For example, a base of 16 with insets of 0 and 48 gives 64 on both sides.
        int newPaddingLeft = this.left + maxInset;
        int paddingTop = view.getPaddingTop();
        int newPaddingRight = this.right + maxInset;
        int paddingBottom = view.getPaddingBottom();
        view.setPadding(newPaddingLeft, paddingTop, newPaddingRight, paddingBottom);
        return insets;
    }
}
