package app.base;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

/**
 * Adds system-bar insets to a view's padding. {@link #mode} 1 and 2 pad the
 * bottom by the navigation bar; every other mode pads the top by the status bar.
 * {@link #padding} is the view's original padding on that side.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int mode;
    public final int padding;

    public InsetsPaddingListener(int padding, int mode) {
        this.mode = mode;
        this.padding = padding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Mode 0 and the default branch do the same top padding, so only 1 and 2 change the
        // behavior.
        switch (mode) {
            case 0: {
                // status bar height + original padding on top
                Insets systemInsets = insets.getInsets(1);
                // The original padding is added rather than replaced, so if the status bar is 24
                // px and the padding is 16 px the top becomes 40 px. Because it starts from the
                // stored value, inset callbacks that repeat do not pile up.
                v.setPadding(v.getPaddingLeft(), systemInsets.top + padding, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }

            case 1:
            case 2: {
                // navigation bar height + original padding at the bottom
                Insets bottomInsets = insets.getInsets(2);
                // The other sides keep their current padding; only the bottom is overwritten with
                // the inset plus the original value.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInsets.bottom + padding);
                return insets;
            }

            default: {
                Insets systemInsets = insets.getInsets(1);
                v.setPadding(v.getPaddingLeft(), systemInsets.top + padding, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        }
    }
}
