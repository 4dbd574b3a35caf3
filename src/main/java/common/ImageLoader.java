package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.session.AppSession;
import android.util.DisplayMetrics;

import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.ui.auth.OneTapLoginActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import share.ShareLinkCallback;

/**
 * The sign-in gate, the opening of share links, and the screen size for the device fingerprint.
 */
public abstract class ImageLoader {

    /** The screen that asked for sign-in; app.ui.ActivityLifecycleTracker runs the action when it resumes signed in. */
    public static Reference<Activity> pendingActivity;
    public static Runnable pendingAction;

    /**
     * True when signed in. Otherwise remembers the action for when the activity comes back,
     * opens sign-in and returns false.
     */
    public static boolean requireLogin(Activity activity, Runnable retry) {
        if (AppSession.isSignedIn()) return true;
        // A weak reference, so a pending sign-in does not keep a closed screen alive.
        pendingActivity = new WeakReference<>(activity);
        // Only one action waits. A later call replaces the earlier one.
        pendingAction = retry;
        activity.startActivity(new Intent(activity, OneTapLoginActivity.class).putExtra("return_to_caller", true));
        return false;
    }

    /**
     * Opens the content behind a share link: a link ending in "/s/&lt;code&gt;" or the bare code.
     */
    public static void openLink(Activity activity, String link) {
        String code = link.trim();
        // Takes what follows the last "/s/": "text /s/Ab12" gives "Ab12". A bare code passes
        // unchanged.
        int at = code.lastIndexOf("/s/");
        if (at >= 0) code = code.substring(at + 3);
        // An empty code, such as from a link ending in "/s/", sends nothing.
        if (code.isEmpty()) return;
        // Uses the application context because the reply may arrive after this activity is gone.
        // The code is encoded as a path segment.
        new ApiClient().get("/share/" + Uri.encode(code), new ShareLinkCallback(activity.getApplicationContext(), code, 0));
    }

    /** Screen size in pixels, like "1080x2400". */
    public static String getScreenPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
