/*
 * Runs the app interactively on the JVM. A BackendServer is started, ApiClient and the chat page
 * are pointed at it, and the launcher activity is built in Robolectric. Commands are then read
 * line by line from standard input and act on the top window. The runner keeps its own stack of
 * activity controllers with a matching list of request codes. After each command, settle idles the
 * main looper, pushes activities that the top one started, pops finished ones and hands back their
 * results, so the last controller is the screen being shown. The loop ends on quit, at the end of
 * input or when the stack is empty.
 */
package com.fenlarex.legal.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.fenlarex.legal.stub.BackendServer;

/**
 * The app's start here: launches the manifest's launcher activity in Robolectric (the
 * Application's onCreate runs first) and reads commands from standard input:
 * tap TEXT|TEXT#n|@idname, type @idname TEXT, enter @idname (the keyboard's action key), back, dump,
 * shot FILE.png, wait, quit.
 * Started activities are launched in turn, so the top of the stack is what a user sees.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    /**
     * Controllers in the order they were started; the last one is the foreground activity.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Kept index for index with stack: the request code each activity was started with, or -1 when
     * no result is expected.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * The last toast already printed, because ShadowToast keeps returning the latest one and it
     * must be echoed only once.
     */
    private android.widget.Toast lastToast;

    /**
     * Lets the runner start as a plain Java program. JUnit runs the single test, failure traces
     * are printed, and the exit status is 0 on success and 1 otherwise.
     */
    public static void main(String[] args) {
        org.junit.runner.Result r = JUnitCore.runClasses(AppRunner.class);
        for (org.junit.runner.notification.Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start();
        System.out.println("backend " + backend.apiBaseUrl());
        // These addresses are static fields, so they must be set before the first activity starts
        // sending requests.
        com.fenlarex.legal.network.ApiClient.baseUrl = backend.apiBaseUrl();
        com.fenlarex.legal.ui.service.OnlineServiceActivity.chatUrl = backend.chatUrl();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // runner.data opens the app on that URI. runner.share, written TYPE/ID such as case/42,
        // asks the backend for a share code and builds a share link from it that replaces
        // runner.data.
        String data = System.getProperty("runner.data");
        String share = System.getProperty("runner.share");
        // A share value without a slash, or with an id that is not a number, throws here before
        // anything starts.
        if (share != null) data = "fxz://s/" + shareCode(share.split("/")[0], Long.parseLong(share.split("/")[1]));
        if (data != null) launch.setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(data));
        start(launch, -1);
        System.out.println("started " + top().getClass().getName());
        // Reads the standard input device as UTF-8 so that Chinese text in commands arrives
        // intact; the path exists only on Unix-like systems.
        BufferedReader in = new BufferedReader(new InputStreamReader(new java.io.FileInputStream("/dev/stdin"), "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            // The first word is the command and the rest after the first space is its argument, so
            // "type @smsPhoneInput 138" gives type and "@smsPhoneInput 138".
            String cmd = line.split(" ", 2)[0];
            String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
            try {
                // enter passes the field's own IME action, masked out of its options, to
                // onEditorAction as the keyboard's action key would. wait does nothing but the
                // settle below.
                if (cmd.equals("quit")) break;
                else if (cmd.equals("dump")) dump(window(), "");
                else if (cmd.equals("tap")) tap(arg);
                else if (cmd.equals("type")) type(arg);
                else if (cmd.equals("back")) back();
                else if (cmd.equals("enter")) ((TextView) find(window(), arg)).onEditorAction(((TextView) find(window(), arg)).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                else if (cmd.equals("shot")) shot(arg);
                else if (!cmd.equals("wait")) System.out.println("unknown command");
            } catch (Throwable t) {
                // A failing command, such as one naming a view that is absent and throwing
                // NullPointerException, is printed, and the loop goes on to settle.
                t.printStackTrace(System.out);
            }
            // Settling after every command, even an unknown one, lets newly started screens appear
            // before the top is reported.
            settle();
            // Compares toast identity so that one toast is not printed again after each later
            // command.
            if (org.robolectric.shadows.ShadowToast.getLatestToast() != null && org.robolectric.shadows.ShadowToast.getLatestToast() != lastToast) {
                lastToast = org.robolectric.shadows.ShadowToast.getLatestToast();
                System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            System.out.println("top: " + (stack.isEmpty() ? "(none)" : top().getClass().getSimpleName()));
            // Finishing the last activity leaves nothing to drive, so the loop ends.
            if (stack.isEmpty()) break;
        }
        backend.close();
    }

    /** A share code made on the stand-in, as a friend sharing this content would have made it. */
    private static String shareCode(String type, long id) throws InterruptedException {
        // One-element array so the anonymous callback can store the answer; null means the answer
        // has not arrived yet.
        String[] code = new String[1];
        new com.fenlarex.legal.network.ApiClient().post("/share", "{\"contentType\":\"" + type + "\",\"contentId\":" + id + "}",
                new com.fenlarex.legal.network.JsonObjectCallback() {
                    public void onObject(org.json.JSONObject r) { code[0] = r.optString("code"); }
                    // An error gives an empty code, which still ends the wait below.
                    public void onError(String m) { code[0] = ""; }
                });
        // This wait has no limit. It keeps idling the main looper until the callback has stored a
        // value.
        while (code[0] == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        return code[0];
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent, int requestCode) throws Exception {
        // The intent must name its component explicitly; the class is loaded by that name and must
        // be an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        requestCodes.add(requestCode);
        // setup drives the new activity through create, start and resume, so it is in the
        // foreground at once.
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Runs the main looper and background work until it settles; follows started and finished activities. */
    private void settle() throws Exception {
        // Up to 15 rounds of 100 ms of looper time. Each push or pop resets the count, so a chain
        // of screens keeps being followed.
        for (int round = 0; round < 15 && !stack.isEmpty(); round++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Activity a = top();
            // Prefers a started-for-result entry and then pops the plain started entry too, so one
            // start is not launched a second time as an ordinary one.
            org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
            Intent next = forResult != null ? forResult.intent : shadowOf(a).getNextStartedActivity();
            if (forResult != null) shadowOf(a).getNextStartedActivity();
            // An activity that started another and is also finishing is not covered here; the
            // finishing branch below starts the next one after popping it.
            if (next != null && next.getComponent() != null && !a.isFinishing()) {
                // Stops the covered activity, as Android does, before the new one is built on top.
                stack.get(stack.size() - 1).pause().stop();
                start(next, forResult != null ? forResult.requestCode : -1);
                round = 0;
                continue;
            }
            if (a.isFinishing() || a.isDestroyed()) {
                ActivityController<? extends Activity> gone = stack.remove(stack.size() - 1);
                int requestCode = requestCodes.remove(requestCodes.size() - 1);
                // Finishing alone does not destroy an activity in Robolectric, so the controller
                // completes the lifecycle unless it has already run.
                if (!a.isDestroyed()) gone.pause().stop().destroy();
                // A finishing screen that started another is replaced by it, and the new one gets
                // -1 because no result is expected back.
                if (next != null && next.getComponent() != null) start(next, -1);
                else if (!stack.isEmpty()) {
                    ActivityController<? extends Activity> prev = stack.get(stack.size() - 1);
                    // The finished activity's result code and data go to the activity below only
                    // when it was started for a result.
                    if (requestCode >= 0) {
                        shadowOf(prev.get()).callOnActivityResult(requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    // Brings the uncovered activity back to the foreground.
                    prev.restart().resume();
                }
                round = 0;
                continue;
            }
            // A real sleep gives background threads, such as network calls, time to post their
            // work to the main looper.
            Thread.sleep(100);
        }
    }

    /**
     * A showing dialog covers the activity, so commands and dumps act on the dialog's window
     * first.
     */
    private View window() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) return d.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private View find(View v, String what) {
        // Hidden views and their whole subtrees are skipped, so only what a user could see is
        // found.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (what.startsWith("@")) {
            // An @name resolves to an id in the app's package. An unknown name gives 0 and matches
            // nothing.
            int id = v.getResources().getIdentifier(what.substring(1), "id", v.getContext().getPackageName());
            if (id != 0 && v.getId() == id) return v;
        } else if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(what)) {
            return v;
        }
        // Searches depth first with children in index order, and the first match is returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), what);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void tap(String what) {
        View v = find(window(), what);
        // TEXT#n taps the n-th view showing TEXT (in drawing order), for texts shown more than once.
        if (what.matches(".*#\\d+")) {
            List<View> all = new ArrayList<>();
            findAll(window(), what.substring(0, what.lastIndexOf('#')), all);
            int n = Integer.parseInt(what.substring(what.lastIndexOf('#') + 1));
            v = n >= 1 && n <= all.size() ? all.get(n - 1) : null;
        }
        if (v == null) { System.out.println("not found: " + what); return; }
        // A view inside an AdapterView such as a ListView is clicked as a list item, so the list's
        // item listener runs instead of the view's own click.
        for (View item = v; item.getParent() instanceof View; item = (View) item.getParent()) {
            if (item.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) item.getParent();
                int position = list.getPositionForView(item);
                list.performItemClick(item, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private void findAll(View v, String what, List<View> out) {
        // find returns v only when v itself matches. A match deeper down means descending into the
        // children so that every matching view is collected, not just the first. The children of a
        // matching view are not searched.
        View f = find(v, what);
        if (f == v) out.add(v);
        else if (f != null && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), what, out);
        }
    }

    private void type(String arg) {
        // The first word names the field and the rest, spaces included, becomes its text; with no
        // text the field is cleared.
        String[] p = arg.split(" ", 2);
        View v = find(window(), p[0]);
        if (!(v instanceof EditText)) { System.out.println("no field: " + p[0]); return; }
        ((EditText) v).setText(p.length > 1 ? p[1] : "");
    }

    private void back() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Back goes to a showing dialog first, as the system back key would.
        if (d != null && d.isShowing()) d.onBackPressed();
        else top().onBackPressed();
    }

    private void shot(String file) throws Exception {
        View root = window();
        // Renders the current window at a fixed 720 by 1440 pixels, measuring and laying it out at
        // exactly that size first so the drawing has a layout.
        Bitmap bm = Bitmap.createBitmap(720, 1440, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1440);
        root.draw(new Canvas(bm));
        try (FileOutputStream o = new FileOutputStream(file.isEmpty() ? "target/shot.png" : file)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // Prints the name as given, which is empty when the default target/shot.png was used.
        System.out.println("saved " + file);
    }

    private static void dump(View v, String pad) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        // Views without an id return a negative value, so only positive ids are looked up, and an
        // id with no entry name is left out.
        if (v.getId() > 0) {
            try { id = " @" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) {}
        }
        // Fields print as [text|hint], text views as their text, and other clickable views with an
        // id as their class name, each indented one space per level and followed by its @id.
        if (v instanceof EditText) System.out.println(pad + "[" + ((EditText) v).getText() + "|" + ((EditText) v).getHint() + "]" + id);
        else if (v instanceof TextView) System.out.println(pad + ((TextView) v).getText() + id);
        else if (!id.isEmpty() && v.isClickable()) System.out.println(pad + "[" + v.getClass().getSimpleName() + "]" + id);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), pad + " ");
    }
}
