/*
 * Runs the one-tap SDK setup at most once per process, and only once the fxz_privacy preference
 * records acceptance. Calls made before acceptance return without effect and may be repeated
 * later.
 */
package app.legal.ui;

import android.content.Context;

import com.g.gysdk.GYManager;
import com.g.gysdk.GyConfig;

/**
 * Initialises the one-tap login SDK once, after the privacy agreement
 * has been accepted.
 */
public abstract class SdkBootstrap {

    public static volatile boolean initialized;

    public static void initSdkIfAccepted(Context app) {
        if (initialized) return;
        Context ctx = app.getApplicationContext();
        boolean accepted = ctx.getSharedPreferences("fxz_privacy", Context.MODE_PRIVATE)
                .getBoolean("accepted", false);
        if (!accepted) return;
        // The flag is set under the lock before the SDK calls, so a concurrent second caller
        // returns early; if an SDK call then throws, later calls still skip setup.
        synchronized (SdkBootstrap.class) {
            if (initialized) return;
            initialized = true;
        }
        Context appCtx = app.getApplicationContext();
        GYManager.getInstance().setDebug(false);
        GYManager.getInstance().preInit(appCtx);
        GYManager.getInstance().setSecurity(appCtx, false);
        GYManager.getInstance().init(GyConfig.with(appCtx).callBack(new androidx.emoji2.text.DeferredLinkCallback(appCtx, false)).build());
    }
}
