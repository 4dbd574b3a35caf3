/*
 * Applies window insets to the comment input bar's panels, with kind choosing the panel. Kind 0
 * pads the main comment panel for the status bar, keyboard and navigation bar, but only while the
 * view receiving insets is visible. Any other kind lifts the reply panel above the keyboard and
 * then asks for insets to be applied again to the visible main panel.
 */
package app.article.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ReplyInsetsListener implements OnApplyWindowInsetsListener {

    public final int kind;

    public final CommentInputBar target;

    public ReplyInsetsListener(CommentInputBar target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        CommentInputBar t = target;
        // 类型：1 = 状态栏，2 = 导航栏，8 = 输入法
        switch (kind) {
            case 0 -> {
                if (v.getVisibility() == View.VISIBLE) {
                    WindowInsetsCompat info = insets;
                    Insets bars = info.getInsets(1);
                    Insets ime = info.getInsets(8);
                    Insets nav = info.getInsets(2);
                    int cr = t.cornerRadiusAlt;
                    int ci = t.cornerRadiusInner;
                    // Top padding is cornerRadiusAlt plus the status bar height. With 16 and 24
                    // that is 40. Bottom padding is the larger of keyboard and nav bar plus
                    // cornerRadiusInner: keyboard 300, nav 48 and inner 8 give 308.
                    int st = cr + bars.top;
                    int sb = Math.max(ime.bottom, nav.bottom) + ci;
                    View row = t.commentPanel;
                    int pp = t.inputPadding;
                    row.setPadding(pp, st, pp, sb);
                }
            }
            default -> {
                // 追问回复面板
                WindowInsetsCompat info = insets;
                Insets ime = info.getInsets(8);
                Insets nav = info.getInsets(2);
                View panel = t.replyPanel;
                if (panel.getVisibility() == View.VISIBLE) {
                    // Moves the panel up by the keyboard height without changing its layout.
                    panel.setTranslationY(-ime.bottom);
                    int px = panel.getPaddingLeft();
                    int pt = panel.getPaddingTop();
                    int pr = panel.getPaddingRight();
                    // When the keyboard is open it already covers the navigation bar, so only the
                    // corner radius is kept as bottom padding.
                    int navPadding = (ime.bottom > 0) ? 0 : nav.bottom;
                    panel.setPadding(px, pt, pr, t.cornerRadius + navPadding);
                } else {
                    // A hidden panel is reset so it does not reappear still shifted upward.
                    panel.setTranslationY(0);
                }
                View outer = t.commentPanel;
                if (outer.getVisibility() == View.VISIBLE) {
                    ViewCompat.requestApplyInsets(outer);
                }
            }
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
