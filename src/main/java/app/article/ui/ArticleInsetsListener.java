/*
 * Pads the edit panel for the system bars and the keyboard whenever window insets are applied, on
 * top of the base paddings given at construction.
 */
package app.article.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;

public final class ArticleInsetsListener implements OnApplyWindowInsetsListener {
    public final ArticleDetailActivity activity;
    public final int horizontalPadding;
    public final int topPadding;
    public final int bottomPadding;

    public ArticleInsetsListener(ArticleDetailActivity articleDetailActivity, int horizontalPadding, int topPadding, int bottomPadding) {
        this.activity = articleDetailActivity;
        this.horizontalPadding = horizontalPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ArticleDetailActivity articleDetailActivity = this.activity;
        // Insets are only applied while the view is visible (0 is View.VISIBLE), and the padding
        // always goes on the activity's edit panel, not on the view passed in.
        if (view.getVisibility() == 0) {
            WindowInsetsCompat impl = insets;
            // 1: status bars, 8: IME, 2: navigation bars
            int statusBarTop = impl.getInsets(1).top;
            int imeBottom = impl.getInsets(8).bottom;
            int navigationBarBottom = impl.getInsets(2).bottom;
            View container = articleDetailActivity.editPanel;
            int paddingTop = this.topPadding + statusBarTop;
            // The larger of the keyboard and navigation bar heights is used, not their sum: an IME
            // of 900 with a navigation bar of 48 and a base of 16 gives 916.
            int paddingBottom = Math.max(imeBottom, navigationBarBottom) + this.bottomPadding;
            int horizontal = this.horizontalPadding;
            container.setPadding(horizontal, paddingTop, horizontal, paddingBottom);
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
