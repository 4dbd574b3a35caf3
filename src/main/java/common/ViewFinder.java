package common;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.AppSession;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.base.InsetsPaddingListener;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONObject;

import wxshare.WeChatHelper;

/**
 * App-wide screen helpers: toasts and message dialogs, system-bar insets, the start-up hook and
 * the remote feature flags.
 */
public abstract class ViewFinder {

    /** The WeChat API, registered once the privacy agreement is accepted; null before. */
    public static volatile IWXAPI instance;

    /** Feature switches from /app/config, null until loaded. */
    public static volatile JSONObject featureFlags;

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** A one-button dialog; nothing is shown on a finishing activity. */
    public static void showTitledMessage(Activity activity, String title, String message) {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("确定", null).show();
    }

    /** Pads the view's top by the status-bar height, on top of its own padding. */
    public static void padForStatusBar(View view) {
        // The top padding is read once, here. Calling this again after insets arrived would take
        // the padded value as the base.
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsPaddingListener(view.getPaddingTop(), 0));
        // Asks for an inset pass now, so the padding applies without waiting for the next inset
        // change.
        ViewCompat.requestApplyInsets(view);
    }

    /**
     * Draws the screen behind a transparent status bar with dark icons and keeps the view below
     * the bar.
     */
    public static void applyWindowInsets(Activity activity, View view) {
        Window window = activity.getWindow();
        // Lets content draw behind the system bars. The status-bar space is then added back on
        // this one view.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // 0 is a fully transparent color.
        window.setStatusBarColor(0);
        // Dark icons, so they stay visible on a light background behind the transparent bar.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
        padForStatusBar(view);
    }

    /** Full screen for the landscape player: hides the system bars until swiped in. */
    public static void setImmersive(Activity activity, boolean immersive) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (immersive) {
            // Swiping shows the bars briefly and they hide again. Immersive mode stays on.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /** Remembers the answer to the deferred-share prompt for key, so it is not asked again. */
    public static void mark(String key, boolean accepted) {
        // Written as "prompt_" + key. ShareLinkCallback kind 1 only checks that the key exists, so
        // either answer stops the prompt.
        AppSession.appContext.getSharedPreferences(AppSession.LINK_PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean("prompt_" + key, accepted).apply();
    }

    /** Registers the app with WeChat once the privacy agreement has been accepted. */
    public static void initialize(Context context) {
        // Registers once. Later calls return at once.
        if (instance != null) return;
        boolean accepted = context.getApplicationContext().getSharedPreferences("fxz_privacy", Context.MODE_PRIVATE)
                .getBoolean("accepted", false);
        // Before acceptance instance stays null, so the next resume tries again.
        if (accepted) {
            instance = WeChatHelper.getApi(context);
        }
    }

    /** The main screen is back: the start-up work runs if it could not run before. */
    public static void onActivityResumed(Activity activity) {
        initialize(activity);
    }
}
