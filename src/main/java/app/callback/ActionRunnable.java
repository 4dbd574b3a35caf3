/*
 * Runs one of several small UI or network follow-up actions, chosen by an integer kind fixed at
 * construction, against a single stored target object. Each case casts the target to the type that
 * kind expects and calls into it, so the caller must pair each kind with a matching target or
 * run() throws ClassCastException. Kinds with no case of their own (7, 8, 10–14, 16, 17 and any
 * other value) fall through to default, which finishes an OrdersActivity. Being a Runnable, it is
 * meant to be posted to a Handler or view queue, so each action runs later on that thread.
 */
package app.callback;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.widget.EditText;


import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.fenlarex.legal.ui.auth.SmsLoginActivity;
import com.fenlarex.legal.ui.common.ThreadLineView;
import com.fenlarex.legal.ui.law.LawDetailActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;
import com.fenlarex.legal.ui.profile.BlockListActivity;
import com.fenlarex.legal.ui.profile.PointTransactionsActivity;
import com.fenlarex.legal.ui.quiz.QuizHistoryActivity;
import com.google.android.material.motion.MaterialBackOrchestrator;

import app.article.ui.CommentViewHolder;
import app.chat.WebSocketClient;
import app.home.ListPagingController;
import app.legal.ui.OneTapCallback;
import app.ui.UpdateManager;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

public final class ActionRunnable implements Runnable {

    /**
     * Object the chosen action operates on; its runtime type must match what the case for kind
     * casts it to.
     */
    public final Object target;
    /**
     * Selects the case in run(); stays fixed for the life of the instance.
     */
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i2 = 1;
        switch (this.kind) {
            case 0:
                ((BlockListActivity) this.target).finish();
                return;
            case 1:
                ((PointTransactionsActivity) this.target).finish();
                return;
            case 2:
                ((ProfileFragment) this.target).openCheckin();
                return;
            case 3:
                QuizHistoryActivity quizHistoryActivity = (QuizHistoryActivity) this.target;
                int i3 = QuizHistoryActivity.ZERO_VALUE;
                quizHistoryActivity.loadHistory();
                return;
            case 4:
                WebSocketClient webSocketClient = (WebSocketClient) this.target;
                // Connects only when not already connected, so posting this repeatedly, for
                // example as a retry, never opens a second connection.
                if (!webSocketClient.connected) {
                    webSocketClient.connect();
                }
                return;
            case 5:
                // Aligns the thread line's single node with the vertical centre of the replies
                // button, using window coordinates so both views are measured in the same space.
                CommentViewHolder context = (CommentViewHolder) this.target;
                int[] location = new int[2];
                int[] location2 = new int[2];
                context.repliesLine.getLocationInWindow(location);
                View view = context.repliesButton;
                view.getLocationInWindow(location2);
                float height = view.getHeight() / 2.0f;
                // Offset of the button centre below the line's top: with the line top at 100, the
                // button top at 160 and a button height of 40, f = 60 + 20 = 80.
                float f = (location2[1] - location[1]) + height;
                int height2 = context.repliesLine.getHeight();
                // Skips the update when the button centre sits at or above the line's top, or when
                // the line has not been laid out yet and its height is 0.
                if (f > 0.0f && height2 > 0) {
                    float min = Math.min(f, height2);
                    ThreadLineView threadLineView = context.repliesLine;
                    // i2 is 1 here, so the line draws exactly one node at anchorY, open-ended and
                    // with no tail.
                    threadLineView.nodeCount = i2;
                    threadLineView.openEnd = true;
                    threadLineView.activeNodes = null;
                    threadLineView.anchorY = min;
                    threadLineView.tailLength = 0.0f;
                    threadLineView.showTail = false;
                    threadLineView.straight = false;
                    // Requests a redraw because the field writes above do not repaint the view by
                    // themselves.
                    threadLineView.invalidate();
                    return;
                }
                return;
            case 6:
                ((androidx.fragment.app.FragmentActivity) this.target).invalidateOptionsMenu();
                return;
            case 9:
                androidx.core.app.ActivityCompat.recreate((Activity) this.target);
                return;
            case 15:
                ((JsonObjectCallback) this.target).onError("LOGIN_REQUIRED");
                return;
            case 18:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 19:
                OneTapCallback oneTapCallback = (OneTapCallback) this.target;
                OneTapLoginActivity oneTapLoginActivity = oneTapCallback.activity;
                // Does nothing when the activity is already finishing, so no login starts on a
                // screen that is going away.
                if (!oneTapLoginActivity.isFinishing()) {
                    int i10 = OneTapLoginActivity.INITIAL_STATE;
                    // Clears the loading state before starting the one-tap flow again.
                    oneTapCallback.activity.setLoginLoading(false);
                    oneTapCallback.activity.startOneTapLogin();
                    return;
                }
                return;
            case 20:
                SmsLoginActivity smsLoginActivity = (SmsLoginActivity) this.target;
                // Disables the header view and stores the new countdown timer on the activity
                // before starting it.
                smsLoginActivity.binding.headerText.setEnabled(false);
                (smsLoginActivity.countDownTimer = new ResendCountDownTimer(smsLoginActivity, 2)).start();
                return;
            case 21:
                ((UpdateManager) this.target).pollDownloadProgress();
                return;
            case 22:
                ((ListPagingController) this.target).loadMore();
                return;
            case 23:
                int i11 = LawDetailActivity.ROOT_NODE_ID;
                ((LawDetailActivity) this.target).toggleLawFavorite();
                return;
            // Reached by every kind with no case above, not only by one reserved value.
            default:
                ((OrdersActivity) this.target).finish();
                return;
        }
    }
}
