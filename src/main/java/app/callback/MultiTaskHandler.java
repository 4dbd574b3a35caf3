package app.callback;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.profile.SimpleInfoActivity;

import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@SuppressWarnings("all")
public final class MultiTaskHandler implements JsonObjectCallback {
    public final int kind;
    public final Object primary;
    public Object listener;
    public Object secondary;
    public final Object owner;

    /**
     * Kind 5 acts as a call dispatcher: primary holds ready calls, secondary holds running calls,
     * owner is a third queue that is only sized, never filled here.
     */
    public MultiTaskHandler() {
        this.kind = 5;
        primary = new ArrayDeque();
        secondary = new ArrayDeque();
        owner = new ArrayDeque();
    }
    /**
     * Kind 1 builds an emoji lookup: primary gets two chars per metadata entry and secondary is a
     * lookup tree filled from every entry.
     */
    /* Left out of the build (README): emoji2's MetadataRepo index (kind 1), copied in.
    public MultiTaskHandler(final Typeface typeface, final EmojiMetadataTable table) {
        this.kind = 1;
        this.owner = typeface;
        this.listener = table;
        this.secondary = new androidx.emoji2.text.s_2(1024);
        // Length of the metadata vector stored in field 6 of the table.
        final int offset = table.fieldOffset(6);
        int limit = 0;
        if (offset != 0) {
            final int vectorPosition = offset + table.position;
            // The vector slot holds a relative offset to the vector, whose first int is its
            // length; an absent field (offset 0) means zero entries and an empty char array.
            limit = ((ByteBuffer) table.buffer).getInt(((ByteBuffer) table.buffer).getInt(vectorPosition) + vectorPosition);
        }
        // Two chars per entry so any code point, including supplementary ones that need a
        // surrogate pair, fits at index i * 2; e.g. 3 entries give 6 chars.
        this.primary = new char[limit * 2];
        final int offset2 = table.fieldOffset(6);
        int listSize = 0;
        if (offset2 != 0) {
            final int vectorPosition = offset2 + table.position;
            listSize = ((ByteBuffer) table.buffer).getInt(((ByteBuffer) table.buffer).getInt(vectorPosition) + vectorPosition);
        }
        for (int i = 0; i < listSize; ++i) {
            final androidx.emoji2.text.v_2 equivalent = new androidx.emoji2.text.v_2(this, i);
            final EmojiMetadataEntry element = equivalent.c();
            final int offset3 = element.fieldOffset(4);
            // A missing code point field reads as 0 rather than failing.
            final int cp = (offset3 != 0) ? ((ByteBuffer) element.buffer).getInt(offset3 + element.position) : 0;
            Character.toChars(cp, (char[]) primary, i * 2);
            // An entry with no code points cannot be inserted, because the insert below uses
            // length - 1 as its last index.
            ViewFinder.checkArgument(equivalent.b() > 0, "invalid metadata codepoint length");
            ((androidx.emoji2.text.s_2) secondary).a(equivalent, 0, equivalent.b() - 1);
        }
    }
    */
    /**
     * Kind 2 drives pager accessibility: listener performs the next-page action (argument 0) and
     * primary the previous-page action (argument 1).
     */
    /* Left out of the build (README): ViewPager2's page accessibility provider (kind 2), copied in.
    public MultiTaskHandler(final ViewPager2 viewPager) {
        this.kind = 2;
        this.owner = viewPager;
        this.listener = new PageActionCommand(this, 0);
        this.primary = new PageActionCommand(this, 1);
    }
    */
    /**
     * Kind 0 and kind 4 both fill an info page; kind 0 renders through SimpleInfoActivity, any
     * other kind through the Context in owner.
     */
    public MultiTaskHandler(
            final SimpleInfoActivity fragment, final ProgressBar progress,
            final WebView context, final TextView activity) {
        this.kind = 0;
        this.owner = fragment;
        listener = progress;
        primary = context;
        secondary = activity;
    }
    public MultiTaskHandler(final ProgressBar progress, final WebView context,
                            final TextView activity, final Context fragment) {
        this.kind = 4;
        this.listener = progress;
        this.primary = context;
        this.secondary = activity;
        this.owner = fragment;
    }
    /**
     * Kind 3 adapts action mode callbacks: secondary caches one wrapper per action mode and owner
     * maps each menu to its wrapped Menu.
     */
    /* Left out of the build (README): appcompat's SupportActionModeWrapper.CallbackWrapper (kind 3), copied in.
    public MultiTaskHandler(Context context, ActionMode.Callback callback) {
        this.kind = 3;
        this.primary = context;
        this.listener = callback;
        this.secondary = new ArrayList();
        this.owner = new androidx.collection.l_2();
    }
    */

    /**
     * Throws if the call was already removed, so finishing a call twice is caught rather than
     * miscounting; ready calls are promoted afterwards because a slot just opened.
     */
    /* Left out of the build (README): OkHttp's own Dispatcher (kind 5), copied in.
    public void finishCall(final ArrayDeque calls, final Object call) {
        synchronized (this) {
            if (!calls.remove(call)) throw new AssertionError("Call wasn't in-flight!");
        }
        promoteReadyCalls();
    }
    public void releaseCall(PendingCall call) {
        ArrayValidator.requireParameter(call, "call");
        // The host counter is decremented before the call leaves the running queue, so a promotion
        // started by finishCall already sees the freed host slot.
        call.hostCallCount.decrementAndGet();
        finishCall((ArrayDeque) secondary, call);
    }
    */
    /** 获取/创建 */
    /* Left out of the build (README): appcompat's SupportActionModeWrapper.CallbackWrapper (kind 3), copied in.
    public ActionModeWrapper getOrCreateHolder(CompatActionMode actionMode) {
        ArrayList<ActionModeWrapper> list = (ArrayList) secondary;
        for (int i = 0, count = list.size(); i < count; i++) {
            ActionModeWrapper wrapper = list.get(i);
            if (wrapper != null && wrapper.actionMode == actionMode)
                return wrapper;
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) primary, actionMode);
        list.add(wrapper);
        return wrapper;
    }
    */
    /** 菜单项点击 */
    /* Left out of the build (README): appcompat's SupportActionModeWrapper.CallbackWrapper (kind 3), copied in.
    @Override
    public boolean onMenuItemClicked(CompatActionMode actionMode, MenuItem item) {
        return ((ActionMode.Callback) listener).onActionItemClicked(
                getOrCreateHolder(actionMode),
                new androidx.appcompat.view.menu.v_2((Context) primary, (CompatMenuItem) item));
    }
    */
    /** 创建操作模式 */
    /* Left out of the build (README): appcompat's SupportActionModeWrapper.CallbackWrapper (kind 3), copied in.
    public boolean createActionMode(CompatActionMode actionMode, androidx.appcompat.view.menu.o_2 menu) {
        ActionModeWrapper wrapper = getOrCreateHolder(actionMode);
        androidx.collection.l_2 menus = (androidx.collection.l_2) this.owner;
        // The wrapped menu is cached so repeated callbacks for one menu pass the same Menu object.
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new androidx.appcompat.view.menu.D_2((Context) this.primary, menu);
            menus.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) listener).onCreateActionMode(wrapper, wrappedMenu);
    }
    */
    /** 提升准备调用 */
    /* Left out of the build (README): OkHttp's own Dispatcher (kind 5), copied in.
    public void promoteReadyCalls() {
        //  Move calls from Dispatcher.readyAsyncCalls to Dispatcher.runningAsyncCalls.
        //  If running calls exceed max requests or per host limit, they will remain in readyAsyncCalls.
        List<PendingCall> executableCalls = new ArrayList<PendingCall>();
        // Read only for its static access; the value is unused.
        byte[] emptyBytes = HttpUtil.emptyBytes;
        synchronized (this) {
            Iterator<PendingCall> it = ((ArrayDeque) primary).iterator();
            ArrayValidator.requireExpression(it, "readyAsyncCalls.iterator()");
            while (it.hasNext()) {
                PendingCall asyncCall = it.next();
                // At most 64 calls run at once; once full, stop scanning because no later call can
                // run either.
                if (((ArrayDeque) secondary).size() >= 64) break; // Max capacity.
                // A call whose host already has 5 running stays queued, but later calls for other
                // hosts may still pass it.
                if (asyncCall.hostCallCount.get() >= 5) continue; // Host max capacity.
                // Removing from ready, counting the host and adding to running happen under one
                // lock so the limits above cannot be overshot by another thread.
                it.remove(); asyncCall.hostCallCount.incrementAndGet();
                executableCalls.add(asyncCall);
                ((ArrayDeque) secondary).add(asyncCall);
            }
            synchronized (this) {
                ((ArrayDeque) secondary).size();
                ((ArrayDeque) owner).size();
            }
        }
        for (int i = 0, size = executableCalls.size(); i < size; i++) {
            PendingCall asyncCall = executableCalls.get(i);
            ThreadPoolExecutor Executor;
            synchronized (this) {
                // The executor is created lazily on first use: no core threads, unbounded size and
                // a direct hand-off queue, so every accepted call gets its own thread and idle
                // threads end after 60 seconds.
                if ((ThreadPoolExecutor) listener == null) {
                    String name = HttpUtil.clientName + " Dispatcher";
                    ArrayValidator.requireParameter(name, "name");
                    listener = new ThreadPoolExecutor(
                            0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            new RejectedTaskHandler(name, false));
                }
                Executor = (ThreadPoolExecutor) listener;
                ArrayValidator.requireNonNull(Executor);
            }
            asyncCall.getClass();
            NetworkCall transmitter = asyncCall.call;
            MultiTaskHandler dispatcher = transmitter.client.dispatcher;
            try {
                try {
                    // Executed outside the queue lock so a slow hand-off does not block other
                    // threads finishing calls.
                    Executor.execute(asyncCall);
                    // On success the call releases itself later; only a rejected call is released
                    // here.
                    continue;
                } catch (RejectedExecutionException e) {
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(e);
                    transmitter.signalFailure(interruptedIOException);
                    // A rejected call is reported to its callback as an interrupted I/O failure
                    // and then released so its running slot and host count are returned.
                    asyncCall.callback.onFailure(transmitter, interruptedIOException);
                }
            } catch (Throwable th) {
                // Release still happens if the failure callback throws, so the running queue
                // cannot leak a slot.
                dispatcher.releaseCall(asyncCall);
                throw th;
            }
            dispatcher.releaseCall(asyncCall);
        }
    }
    */
    @Override
    public void onObject(JSONObject object) {
        switch (kind) {
            // Every kind other than 0 comes here, and owner must then be a Context.
            default:
                ((ProgressBar) listener).setVisibility(View.GONE);
                ((WebView) primary).setVisibility(View.VISIBLE);
                ((TextView) secondary).setText(
                        object.optString("title", ((TextView) secondary).getText().toString()));
                String html = android.support.v4.media.session.AppSession.htmlPage((Context) owner,
                        object.optString("body", ""));
                ((WebView) primary).loadDataWithBaseURL("https://www.infopage.example", html,
                        "text/html", "utf-8", null);
                break;
            case 0:
                ((ProgressBar) listener).setVisibility(View.GONE);
                ((WebView) primary).setVisibility(View.VISIBLE);
                ((TextView) secondary).setText(
                        object.optString("title", ((TextView) secondary).getText().toString()));
                String html1 = object.optString("body", "");
                ((SimpleInfoActivity)owner).getClass();
                String p = SimpleInfoActivity.buildHtmlPage(html1);
                ((WebView) primary).loadDataWithBaseURL("https://www.infopage.example", p,
                        "text/html", "utf-8", null);
                break;
        }

    }

    /* Left out of the build (README): ViewPager2's page accessibility provider (kind 2), copied in.
    // Rebuilds the page-scroll accessibility actions for the pager's current item.
    public void setupPager() {
        ViewPager2 viewPager = (ViewPager2) this.owner;
        // All four page actions are cleared first so a stale direction never remains when the
        // method returns early below.
        b0_2.k(
                android.R.id.accessibilityActionPageLeft, viewPager);
        b0_2.i(0, viewPager);
        b0_2.k(
                android.R.id.accessibilityActionPageRight, viewPager);
        b0_2.i(0, viewPager);
        b0_2.k(android.R.id.accessibilityActionPageUp,
                viewPager);
        b0_2.i(0, viewPager);
        b0_2.k(android.R.id.accessibilityActionPageDown, viewPager);
        b0_2.i(0, viewPager);

        if (viewPager.getAdapter() == null) {
            return;
        }
        int itemCount = viewPager.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        // Actions are added only while the pager allows user input; otherwise it is left with
        // none.
        if (!viewPager.r) {
            return;
        }
        int orientation = viewPager.getOrientation();
        PageActionCommand ref = (PageActionCommand) this.primary;
        PageActionCommand ref2 = (PageActionCommand) this.listener;
        int nextAction;
        int prevAction;
        if (orientation == 0) { // SCROLL_AXIS_HORIZONTAL
            int layoutDirection = viewPager.g.getLayoutDirection();
            // In right-to-left layout, "next" moves left, so the horizontal action pair is
            // swapped.
            int rtl = (layoutDirection == 1) ? 1 : 0;
            nextAction = (rtl != 0) ?
                    android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            prevAction = (rtl != 0) ?
                    android.R.id.accessibilityActionPageRight : android.R.id.accessibilityActionPageLeft;
            // Next is offered only before the last item and previous only after the first; with a
            // single item neither is added.
            if (viewPager.d < itemCount - 1) {
                b0_2.l(viewPager, new AccessibilityActionEntry(nextAction, (String) null), null, ref2);
            }
            if (viewPager.d > 0) {
                b0_2.l(viewPager, new AccessibilityActionEntry(prevAction, (String) null), null, ref);
            }
        } else {
            nextAction = android.R.id.accessibilityActionPageDown;
            prevAction = android.R.id.accessibilityActionPageUp;
            if (viewPager.d < itemCount - 1) {
                b0_2.l(viewPager, new AccessibilityActionEntry(nextAction, (String) null), null, ref2);
            }
            if (viewPager.d > 0) {
                b0_2.l(viewPager, new AccessibilityActionEntry(prevAction, (String) null), null, ref);
            }
        }
    }
    */

    @Override
    public void onError(String errorMessage) {
        // Same split as onObject: kind 0 uses SimpleInfoActivity, others wrap the message with the
        // Context in owner.
        switch (kind){
            default:{
                ((ProgressBar) listener).setVisibility(View.GONE);
                ((WebView) primary).setVisibility(View.VISIBLE);
                String html = android.support.v4.media.session.AppSession.htmlPage((Context) owner,
                        "<p>加载失败，请稍后重试。</p>");
                ((WebView) primary).loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                return;
            }
            case 0:
                ((ProgressBar) listener).setVisibility(View.GONE);
                ((WebView) primary).setVisibility(View.VISIBLE);
                ((SimpleInfoActivity) owner).getClass();
                String p = SimpleInfoActivity.buildHtmlPage("<p>内容加载失败，请稍后重试。</p>");
                ((WebView) primary).loadDataWithBaseURL(null, p, "text/html", "utf-8",null);
                break;
        }
    }

}
