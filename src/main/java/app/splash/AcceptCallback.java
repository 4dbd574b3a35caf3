/*
 * Runs the splash screen's timed steps, and mode picks which one runs. Mode 1 calls
 * SdkBootstrap.initSdkIfAccepted, initializes ViewFinder when it has no instance yet, requests
 * /app/config and sets launchReady. It may then read a clipboard share code and posts the
 * activity's launchRunnable. Mode 0 leaves the splash: it starts MainActivity on a task root,
 * opens a pending or stored link, or else tries a deferred link from a clipboard share code or a
 * device-profile claim, and then finishes with a fade. The SharedPreferences file
 * fxz_deferred_deeplink keeps resolved, first_at and attempts across launches, so the deferred
 * lookup stops for good once resolved is set.
 */
package app.splash;

import common.ByteStringUtils;
import common.ImageLoader;
import common.ViewFinder;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.session.AppSession;

import androidx.emoji2.text.DeferredLinkCallback;

import app.legal.ui.SdkBootstrap;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.ui.splash.SplashActivity;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import share.ShareLinkCallback;

/**
 * One class serves several steps: mode picks the branch in run, and every branch acts on the same
 * splash activity.
 */
public final class AcceptCallback implements Runnable {
    /**
     * 0 is the leave-the-splash step and 1 the startup step; any other value only finishes the
     * activity.
     */
    public final int mode;
    public final SplashActivity activity;

    public AcceptCallback(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SplashActivity splashActivity = this.activity;
                int noFlag = SplashActivity.NO_FLAG;
                // An activity that is already finishing skips the whole step, including link
                // handling and the finish call.
                if (!splashActivity.isFinishing()) {
                    // Read once and reused, so MainActivity is started, and the deferred lookup
                    // tried, only when the splash is the root of its task.
                    boolean isTaskRoot = splashActivity.isTaskRoot();
                    if (isTaskRoot) {
                        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    }
                    // Link order: the pending link id first, then the value from AppSession.takePendingLink, then the
                    // deferred deep link lookup.
                    String pendingLinkId = splashActivity.pendingLinkId;
                    if (pendingLinkId != null) {
                        ImageLoader.openLink(splashActivity, pendingLinkId);
                    } else {
                        String storedLink = AppSession.takePendingLink(splashActivity);
                        if (storedLink != null) {
                            ImageLoader.openLink(splashActivity, storedLink);
                        } else if (isTaskRoot && !splashActivity.getApplicationContext().getSharedPreferences("fxz_deferred_deeplink", Context.MODE_PRIVATE).getBoolean("resolved", false)) {
                            // The share code is taken from the static
                            // AppSession.clipboardShareCode right after this call; mode 1 makes
                            // the same call earlier when the window has focus.
                            AppSession.readClipboardShareCode(splashActivity);
                            String shareCode = AppSession.clipboardShareCode;
                            String firstAtKey = "first_at";
                            if (shareCode != null) {
                                // Cleared before use, so a later run in this process does not send
                                // the same code again.
                                AppSession.clipboardShareCode = null;
                                // Resolved is set before the request goes out, so neither the
                                // clipboard path nor the claim runs on a later launch, even if
                                // this request fails.
                                splashActivity.getApplicationContext().getSharedPreferences("fxz_deferred_deeplink", Context.MODE_PRIVATE).edit().putBoolean("resolved", true).apply();
                                Context applicationContext = splashActivity.getApplicationContext();
                                // The code is URI-encoded into one path segment: a code of a b/c
                                // becomes /share/a%20b%2Fc. The callback gets the application
                                // context because the activity finishes below.
                                new ApiClient().get("/share/" + Uri.encode(shareCode), new ShareLinkCallback(applicationContext, shareCode, 1));
                            } else {
                                SharedPreferences sharedPreferences = splashActivity.getApplicationContext().getSharedPreferences("fxz_deferred_deeplink", Context.MODE_PRIVATE);
                                // A stored 0 means no attempt has been recorded yet, so the first
                                // launch that reaches here saves the current time and the one-day
                                // window counts from it.
                                long firstAt = sharedPreferences.getLong(firstAtKey, 0L);
                                long currentTimeMillis = System.currentTimeMillis();
                                if (firstAt == 0) {
                                    sharedPreferences.edit().putLong(firstAtKey, currentTimeMillis).apply();
                                    firstAt = currentTimeMillis;
                                }
                                int attempts = sharedPreferences.getInt("attempts", 0);
                                // Deferred deep link claim: at most 4 attempts within a day of the first one.
                                if (attempts < 4 && currentTimeMillis - firstAt <= 86400000) {
                                    // The counter is raised before posting, so a claim that fails
                                    // or never answers still uses up a try; counts 0 to 3 pass,
                                    // giving four claims.
                                    sharedPreferences.edit().putInt("attempts", attempts + 1).apply();
                                    Context applicationContext2 = splashActivity.getApplicationContext();
                                    ApiClient apiClient = new ApiClient();
                                    JSONObject object = new JSONObject();
                                    // All fields share one try: a JSONException stops the
                                    // remaining puts, but the claim is still posted with the
                                    // fields set so far.
                                    try {
                                        object.put("platform", "android");
                                        String release = Build.VERSION.RELEASE;
                                        String osVersion;
                                        if (release == null) {
                                            osVersion = "";
                                        } else {
                                            // Keeps only the major version: 8.1.0 gives 8 and 13
                                            // stays 13; a value that starts with a dot is sent
                                            // whole, trimmed.
                                            int dotIndex = release.indexOf('.');
                                            osVersion = dotIndex > 0 ? release.substring(0, dotIndex) : release.trim();
                                        }
                                        object.put("osVersion", osVersion);
                                        String model = Build.MODEL;
                                        object.put("deviceModel", model != null ? model.trim() : "");
                                        object.put("screenPx", ImageLoader.getScreenPx(applicationContext2));
                                        object.put("timezone", TimeZone.getDefault().getID());
                                        Locale locale = Locale.getDefault();
                                        String language = locale.getLanguage();
                                        String country = locale.getCountry();
                                        // Language and country are joined and lowercased, so en
                                        // with US gives en-us; an empty country leaves just en.
                                        object.put("language",
                                                (country != null && !country.isEmpty() ? language + "-" + country
                                                : language).toLowerCase(Locale.ROOT));
                                        object.put("cpuCores", Runtime.getRuntime().availableProcessors());
                                        int memGb;
                                        try {
                                            // activity is the value of Context.ACTIVITY_SERVICE.
                                            ActivityManager activityManager = (ActivityManager) applicationContext2.getSystemService("activity");
                                            if (activityManager != null) {
                                                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                                                activityManager.getMemoryInfo(info);
                                                // totalMem is in bytes; dividing by 2^30 gives GiB.
                                                double totalGb = info.totalMem / 1.073741824E09;
                                                // Rounded to the nearest power of two, capped at 8.
                                                if (!(totalGb <= 0.0)) {
                                                    // Worked values: 3.7 GiB has log2 1.89, which rounds
                                                    // to 2 and gives 4; 12 GiB rounds to 4, and 16 is
                                                    // capped to 8; 0.4 GiB rounds to -1, the max lifts
                                                    // it to 0, giving 1.
                                                    memGb = Math.min((int) Math.pow(2.0,
                                                            Math.max(0,
                                                            (int) Math.round(Math.log(totalGb) / Math.log(2.0)))), 8);
                                                } else {
                                                    // Zero reported memory is sent as 0, as are a
                                                    // missing service and any exception.
                                                    memGb = 0;
                                                }
                                            } else {
                                                memGb = 0;
                                            }
                                        } catch (Exception e) {
                                            memGb = 0;
                                        }
                                        object.put("memGb", memGb);
                                    } catch (Exception e) {}
                                    DeferredLinkCallback callback = new DeferredLinkCallback(applicationContext2, false);
                                    apiClient.post("/share/claim", object.toString(), callback);
                                } else {
                                    // After four attempts, or once a day has passed since
                                    // first_at, the lookup is marked resolved so later launches
                                    // skip it.
                                    splashActivity.getApplicationContext().getSharedPreferences("fxz_deferred_deeplink", Context.MODE_PRIVATE).edit().putBoolean("resolved", true).apply();
                                }
                            }
                        }
                    }
                    // Set after startActivity and before finish, so leaving the splash fades
                    // instead of using the default animation.
                    splashActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    splashActivity.finish();
                    return;
                }
                return;
            case 1:
                int noFlag2 = SplashActivity.NO_FLAG;
                SplashActivity splashActivity2 = this.activity;
                splashActivity2.getClass();
                SdkBootstrap.initSdkIfAccepted(splashActivity2);
                // Initialized only while its static instance is null, so running this step again
                // reuses the existing instance.
                if (ViewFinder.instance == null) {
                    ViewFinder.initialize(splashActivity2);
                }
                new ApiClient().get("/app/config", new ByteStringUtils(22));
                splashActivity2.launchReady = true;
                // The clipboard is read only when there is no pending link, on a task root and
                // with window focus; Android 10 and later give clipboard contents only to the
                // focused app.
                if (splashActivity2.pendingLinkId == null && splashActivity2.isTaskRoot() && splashActivity2.hasWindowFocus()) {
                    AppSession.readClipboardShareCode(splashActivity2);
                }
                // A waiting link shortens the splash to 400 ms; otherwise launchRunnable runs
                // after 1600 ms.
                splashActivity2.handler.postDelayed(splashActivity2.launchRunnable, splashActivity2.pendingLinkId != null ? 400L : 1600L);
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
