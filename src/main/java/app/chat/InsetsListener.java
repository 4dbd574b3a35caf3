/*
 * Applies window insets to a view by one of three rules picked by mode: the chat input bar, the
 * article reply panel, or a top bar that also reports the status-bar height to a callback. Each
 * branch casts target, so its type must match the mode: mode 0 needs the chat activity, mode 1 the
 * article activity, and every other mode a StretchHeightListener.
 */
package app.chat;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui.StretchHeightListener;

import com.fenlarex.legal.ui.service.OnlineServiceActivity;
import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;

/** 按 mode 处理窗口边距的回调。 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Object target;
    public final int scale;
    public final int mode;

    /**
     * mode decides which inset rule applies and what target is; scale is extra padding added to
     * the inset.
     */
    public InsetsListener(int scale, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.scale = scale;
    }

    /**
     * Fixes mode 5, which takes the default status-bar branch.
     */
    public InsetsListener(int scale, StretchHeightListener callback) {
        mode = 5;
        this.scale = scale;
        target = callback;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (mode) {
            case 0:
                {
                    // 输入栏避开键盘与导航栏，键盘弹出时滚动到最新消息
                    OnlineServiceActivity activity = (OnlineServiceActivity) target;
                    // Masks 1 << 3 and 1 << 1 are the IME and navigation-bar inset types.
                    Insets imeInsets = insets.getInsets(1 << 3);
                    Insets navInsets = insets.getInsets(1 << 1);
                    int keyboard = imeInsets.bottom;
                    // The larger of keyboard and navigation bar wins: a keyboard of 800 and a bar
                    // of 48 give a bottom padding of scale + 800, and with no keyboard it is scale
                    // + 48.
                    int bottomInset = Math.max(keyboard, navInsets.bottom);
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), scale + bottomInset);
                    if (keyboard > 0) {
                        // Code 4 runs the scroll branch of ActionRunnable, posted so it runs after
                        // this inset pass.
                        activity.messageList.post(new ActionRunnable(activity, 4));
                    }
                    return insets;
                }
            case 1:
                {
                    ArticleDetailActivity activity = (ArticleDetailActivity) target;
                    Insets imeInsets2 = insets.getInsets(1 << 3);
                    Insets navInsets2 = insets.getInsets(1 << 1);
                    int keyboard2 = imeInsets2.bottom;
                    // While the keyboard is open the panel is lifted by translation instead, so
                    // the navigation-bar padding is dropped.
                    int bottomInset = keyboard2 > 0 ? 0 : navInsets2.bottom;
                    if (activity.replyPanel.getVisibility() == View.VISIBLE) {
                        activity.replyPanel.setTranslationY(-keyboard2);
                        activity.replyPanel.setPadding(activity.replyPanel.getPaddingLeft(), activity.replyPanel.getPaddingTop(), activity.replyPanel.getPaddingRight(), scale + bottomInset);
                    } else {
                        activity.replyPanel.setTranslationY(0);
                    }
                    if (activity.editPanel.getVisibility() == View.VISIBLE) {
                        // Asks for a fresh inset dispatch on the edit panel so that its own
                        // listener can react.
                        ViewCompat.requestApplyInsets(activity.editPanel);
                    }
                    return insets;
                }
            default:
                {
                    // Mask 1 is the status-bar type; its top height is added to scale as top
                    // padding and passed to the callback.
                    Insets inset = insets.getInsets(1);
                    view.setPadding(view.getPaddingLeft(), scale + inset.top, view.getPaddingRight(), view.getPaddingBottom());
                    ((StretchHeightListener) target).accept(inset.top);
                    return insets;
                }
        }
    }
}
