package app.chat;

import H.o_2;
import H.w_2;

import android.view.View;

import androidx.core.view.M_2;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import app.ui.StretchHeightListener;

import com.fenlarex.legal.ui.service.OnlineServiceActivity;
import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import z.f_2;

/** 多用途回调：按 mode 处理窗口边距、播放器监听事件与侧边栏无障碍操作。 */
public final class InsetsListener implements OnApplyWindowInsetsListener, w_2, ListenerSet.Event {
    public final Object target;
    public final int scale;
    public final int mode;

    /**
     * mode decides which interface method applies and what target is; scale is extra padding added
     * to the inset or, for player and side sheet, the value passed on.
     */
    public InsetsListener(int scale, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.scale = scale;
    }

    /**
     * Mode 5 falls to the default inset branch: top padding plus a callback with the status bar
     * height.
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
                    f_2 imeInsets = insets.a.f(1 << 3);
                    f_2 navInsets = insets.a.f(1 << 1);
                    int keyboard = imeInsets.d;
                    // Uses the larger of keyboard and navigation bar so the input bar clears
                    // whichever is taller.
                    int bottomInset = Math.max(keyboard, navInsets.d);
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), scale + bottomInset);
                    if (keyboard > 0) {
                        // Posted so the scroll runs after the new padding is laid out.
                        activity.messageList.post(new ActionRunnable(activity, 4));
                    }
                    return insets;
                }
            case 1:
                {
                    ArticleDetailActivity activity = (ArticleDetailActivity) target;
                    f_2 imeInsets2 = insets.a.f(1 << 3);
                    f_2 navInsets2 = insets.a.f(1 << 1);
                    int keyboard2 = imeInsets2.d;
                    // With the keyboard open, the panel is lifted by translation instead and the
                    // navigation inset is not added again.
                    int bottomInset = keyboard2 > 0 ? 0 : navInsets2.d;
                    if (activity.replyPanel.getVisibility() == View.VISIBLE) {
                        activity.replyPanel.setTranslationY(-keyboard2);
                        activity.replyPanel.setPadding(activity.replyPanel.getPaddingLeft(), activity.replyPanel.getPaddingTop(), activity.replyPanel.getPaddingRight(), scale + bottomInset);
                    } else {
                        // A hidden reply panel returns to its resting position.
                        activity.replyPanel.setTranslationY(0);
                    }
                    if (activity.editPanel.getVisibility() == View.VISIBLE) {
                        M_2.c(activity.editPanel);
                    }
                    return insets;
                }
            default:
                {
                    f_2 inset = insets.a.f(1);
                    view.setPadding(view.getPaddingLeft(), scale + inset.b, view.getPaddingRight(), view.getPaddingBottom());
                    ((StretchHeightListener) target).accept(inset.b);
                    return insets;
                }
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (mode) {
            case 2:
                SimpleBasePlayer.A((MediaItem) target, scale, (Player.Listener) listener);
                break;
            default:
                SimpleBasePlayer.V((SimpleBasePlayer.State) target, scale, (Player.Listener) listener);
                break;
        }
    }

    @Override
    public boolean perform(View touchView, o_2 arguments) {
        return SideSheetBehavior.a((SideSheetBehavior) target, touchView, scale);
    }
}
