package app.article.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.G0_2;
import androidx.core.view.I0_2;
import androidx.core.view.M_2;
import androidx.core.view.b0_2;
import androidx.core.view.x_2;

import java.util.WeakHashMap;

/**
 * Handles window insets for the input bar. Kind 0 pads the main comment row; any other kind moves
 * the reply panel above the keyboard.
 */
public final class ReplyInsetsListener implements x_2 {

    public final int kind;

    public final CommentInputBar target;

    public ReplyInsetsListener(CommentInputBar target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @NonNull
    @Override
    public I0_2 onApplyWindowInsets(@NonNull View v, @NonNull I0_2 insets) {
        CommentInputBar t = target;
        // 类型：1 = 状态栏，2 = 导航栏，8 = 输入法
        switch (kind) {
            case 0 -> {
                // A hidden row keeps its old padding.
                if (v.getVisibility() == View.VISIBLE) {
                    G0_2 info = insets.a;
                    z.f_2 bars = info.f(1);
                    z.f_2 ime = info.f(8);
                    z.f_2 nav = info.f(2);
                    int cr = t.cornerRadiusAlt;
                    int ci = t.cornerRadiusInner;
                    int st = cr + bars.b;
                    // The bottom padding covers whichever is taller, the keyboard or the
                    // navigation bar, so the row sits above both.
                    int sb = Math.max(ime.d, nav.d) + ci;
                    View row = t.commentRow;
                    int pp = t.inputPadding;
                    row.setPadding(pp, st, pp, sb);
                }
            }
            default -> {
                // 追问回复面板
                G0_2 info = insets.a;
                z.f_2 ime = info.f(8);
                z.f_2 nav = info.f(2);
                View panel = t.replyPanel;
                if (panel.getVisibility() == View.VISIBLE) {
                    // Moves the panel up by the keyboard height. When the panel is hidden this is
                    // reset to 0 so it is not left offset.
                    panel.setTranslationY(-ime.d);
                    int px = panel.getPaddingLeft();
                    int pt = panel.getPaddingTop();
                    int pr = panel.getPaddingRight();
                    // While the keyboard is open it already covers the navigation bar, so no nav
                    // padding is added.
                    int navPadding = (ime.d > 0) ? 0 : nav.d;
                    panel.setPadding(px, pt, pr, t.cornerRadius + navPadding);
                } else {
                    panel.setTranslationY(0);
                }
                View outer = t.commentPanel;
                if (outer.getVisibility() == View.VISIBLE) {
                    WeakHashMap viewMap = b0_2.a;
                    M_2.c(outer);
                }
            }
        }
        // The insets are returned unchanged so other views still receive them.
        return insets;
    }
}
