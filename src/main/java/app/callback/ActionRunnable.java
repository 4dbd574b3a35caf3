package app.callback;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.widget.EditText;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.fenlarex.legal.ui.auth.SmsLoginActivity;
import com.fenlarex.legal.ui.common.ThreadLineView;
import com.fenlarex.legal.ui.law.LawDetailActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;
import com.fenlarex.legal.ui.profile.BlockListActivity;
import com.fenlarex.legal.ui.profile.PointTransactionsActivity;
import com.fenlarex.legal.ui.quiz.QuizHistoryActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.motion.MaterialBackOrchestrator;

import app.article.ui.CommentViewHolder;
import app.chat.WebSocketClient;
import app.common.ImageLoader;
import app.common.ViewFinder;
import app.font.FetchedFont;
import app.home.ListPagingController;
import app.io.BufferUtils;
import app.legal.ui.OneTapCallback;
import app.task.DeferredAction;
import app.typeface.TypefaceHelper;
import app.ui.UpdateManager;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

/**
 * Runs one of several unrelated deferred actions on a target, chosen by kind. The target must be
 * of the type that kind's case casts to, or run() throws ClassCastException. Any kind outside 0 to
 * 23 is treated as an OrdersActivity to finish.
 */
public final class ActionRunnable implements Runnable {

    public final Object target;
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
                if (!webSocketClient.connected) {
                    webSocketClient.connect();
                }
                return;
            case 5:
                CommentViewHolder context = (CommentViewHolder) this.target;
                int[] location = new int[2];
                int[] location2 = new int[2];
                context.repliesLine.getLocationInWindow(location);
                View view = context.repliesButton;
                view.getLocationInWindow(location2);
                // Aims at the vertical centre of the replies button, measured from the top of the
                // replies line in window coordinates. For example, a line at y=400, a button at
                // y=460 and a button height of 40 give 460-400+20 = 80.
                float height = view.getHeight() / 2.0f;
                float f = (location2[1] - location[1]) + height;
                int height2 = context.repliesLine.getHeight();
                // If the button sits above the line, or the line has not been laid out yet,
                // nothing is drawn; the line is left as it was.
                if (f > 0.0f && height2 > 0) {
                    // Keeps the anchor inside the line, so a button that lies below the line's
                    // bottom pins the anchor to the line's height.
                    float min = Math.min(f, height2);
                    ThreadLineView threadLineView = context.repliesLine;
                    // Draws a single open-ended node with no tail, anchored at the button centre;
                    // invalidate() makes the new fields take effect on the next draw.
                    threadLineView.nodeCount = i2;
                    threadLineView.openEnd = true;
                    threadLineView.activeNodes = null;
                    threadLineView.anchorY = min;
                    threadLineView.tailLength = 0.0f;
                    threadLineView.showTail = false;
                    threadLineView.straight = false;
                    threadLineView.invalidate();
                    return;
                }
                return;
            case 6:
                ((androidx.fragment.app.D_2) this.target).invalidateOptionsMenu();
                return;
            case 7:
                androidx.activity.k_2 pendingHolder = (androidx.activity.k_2) this.target;
                // The pending runnable runs at most once, because it is cleared once it has run.
                Runnable runnable = pendingHolder.b;
                if (runnable != null) {
                    runnable.run();
                    pendingHolder.b = null;
                    return;
                }
                return;
            case 8:
                androidx.activity.m_2.a((androidx.activity.m_2) this.target);
                return;
            case 9:
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    int i4 = Build.VERSION.SDK_INT;
                    // From API 28 on, the platform recreate() is used directly.
                    if (i4 >= 28) {
                        activity.recreate();
                        return;
                    }
                    // On API 26/27 the relaunch goes through reflection; any failure falls back to recreate().
                    int i5 = (i4 == 26 || i4 == 27) ? 1 : 0;
                    Method method = androidx.core.app.e_2.f;
                    // The reflective path is tried only when the needed handles were resolved. On
                    // API 26/27 the relaunch method itself must also be present.
                    if (!(i5 != 0 && method == null) && (androidx.core.app.e_2.e != null || androidx.core.app.e_2.d != null)) {
                        try {
                            Object obj = androidx.core.app.e_2.c.get(activity);
                            if (obj != null) {
                                Object obj2 = androidx.core.app.e_2.b.get(activity);
                                if (obj2 != null) {
                                    androidx.core.app.d_2 recreationCallbacks = new androidx.core.app.d_2(activity);
                                    // The lifecycle callbacks are registered before the relaunch
                                    // so that they see the new instance. Both the success and
                                    // failure paths post a kind-4 action that unregisters them on
                                    // the handler after the relaunch.
                                    activity.getApplication().registerActivityLifecycleCallbacks(recreationCallbacks);
                                    Handler handler = androidx.core.app.e_2.g;
                                    handler.post(new DeferredAction(3, recreationCallbacks, obj));
                                    try {
                                        if (i5 != 0) {
                                            method.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } catch (Throwable th) {
                                        handler.post(new DeferredAction(4, activity.getApplication(), recreationCallbacks));
                                        // Rethrows after scheduling cleanup, so that the outer
                                        // catch falls through to the plain recreate().
                                        throw th;
                                    }
                                    handler.post(new DeferredAction(4, activity.getApplication(), recreationCallbacks));
                                    return;
                                }
                            }
                        } catch (Throwable unused) {
                        }
                    }
                    // Reached when the reflective path is unavailable, or when it threw.
                    activity.recreate();
                    return;
                }
                return;
            case 10:
                androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) this.target;
                // When no callback is set under the lock, loading is skipped entirely.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FetchedFont font = loader.c();
                    int i6 = font.resultCode;
                    if (i6 == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero result code aborts the load and is reported through onFailed.
                    if (i6 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i6 + ")");
                    }
                    MultiTaskHandler multiTaskHandler;
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    try {
                        Typeface typeface = TypefaceHelper.impl.createFromFonts(loader.a, new FetchedFont[]{font}, 0);
                        MappedByteBuffer buffer = BufferUtils.mmap(loader.a, font.uri);
                        // Both the typeface and the memory-mapped font file are required; the
                        // metadata is read from the mapped buffer.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        try {
                            multiTaskHandler = new MultiTaskHandler(typeface, ViewFinder.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, because it may have been cleared
                    // while the font was loading.
                    synchronized (loader.d) {
                        ImageLoader imageLoader = loader.h;
                        if (imageLoader != null) {
                            imageLoader.onLoaded(multiTaskHandler);
                        }
                    }
                    // b() runs after both success and failure.
                    loader.b();
                    return;
                } catch (Throwable th4) {
                    synchronized (loader.d) {
                        ImageLoader imageLoader2 = loader.h;
                        if (imageLoader2 != null) {
                            imageLoader2.onFailed(th4);
                        }
                    }
                    loader.b();
                    return;
                }
            case 11:
                androidx.lifecycle.F_2 lifecycleOwner = (androidx.lifecycle.F_2) this.target;
                int i8 = lifecycleOwner.b;
                androidx.lifecycle.v_2 registry = lifecycleOwner.f;
                // When counter b has dropped to zero, pause is dispatched and recorded. Stop
                // follows only if counter a is also zero and a pause has already been dispatched,
                // so a stop is never sent without a pause before it.
                if (i8 == 0) {
                    lifecycleOwner.c = true;
                    registry.e(androidx.lifecycle.m_2.ON_PAUSE);
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.e(androidx.lifecycle.m_2.ON_STOP);
                    lifecycleOwner.d = true;
                    return;
                }
                return;
            case 12:
                DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) this.target);
                return;
            case 13:
                DefaultPreloadManager.h((DefaultPreloadManager) this.target);
                return;
            case 14:
                PlaybackVideoGraphWrapper.b((PlaybackVideoGraphWrapper) this.target);
                return;
            case 15:
                ((JsonObjectCallback) this.target).onError("LOGIN_REQUIRED");
                return;
            case 16:
                CarouselLayoutManager.n((CarouselLayoutManager) this.target);
                return;
            case 17:
                DateSelector.c((EditText) this.target);
                return;
            case 18:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 19:
                OneTapCallback oneTapCallback = (OneTapCallback) this.target;
                OneTapLoginActivity oneTapLoginActivity = oneTapCallback.activity;
                // The retry is skipped once the activity is finishing, so no login flow starts on
                // an activity that is closing.
                if (!oneTapLoginActivity.isFinishing()) {
                    int i10 = OneTapLoginActivity.INITIAL_STATE;
                    oneTapCallback.activity.setLoginLoading(false);
                    oneTapCallback.activity.startOneTapLogin();
                    return;
                }
                return;
            case 20:
                SmsLoginActivity smsLoginActivity = (SmsLoginActivity) this.target;
                // The send button stays disabled until the countdown timer re-enables it, so a
                // code cannot be requested twice during the countdown.
                smsLoginActivity.binding.sendCodeButton.setEnabled(false);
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
            default:
                ((OrdersActivity) this.target).finish();
                return;
        }
    }
}
