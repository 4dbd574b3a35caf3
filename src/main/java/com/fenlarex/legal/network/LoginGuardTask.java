package com.fenlarex.legal.network;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.AppSession;

import app.ui.ActivityHolder;

import com.fenlarex.legal.ui.splash.SplashActivity;

/**
 * Main-thread work for 401 session expiry:
 *  - kind 0 resets the stored session state and re-arms the guard later,
 *  - kind 1 re-arms the guard,
 *  - any other kind hands the current activity to {@link AppSession#relaunch}
 *    unless it is the splash screen.
 *
 * The flag stays true for 1.5 s so a burst of 401s is handled only once.
 */
public final class LoginGuardTask implements Runnable {
    /**
     * 0 resets the session, 1 re-arms the guard, any other value relaunches the current activity.
     */
    public final int kind;

    public LoginGuardTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    final Context context = ApiClient.appContext;
                    AppSession.logout(context);
                    AppSession.refresh(context, true);
                } finally {
                    // In finally so the guard is re-armed even if clearing the session throws;
                    // otherwise later 401s would be ignored forever.
                    ApiClient.mainHandler.postDelayed(new LoginGuardTask(1), 1500L);
                }
                break;
            case 1:
                // Clearing the flag lets the next 401 trigger handling again.
                ApiClient.sessionExpired.set(false);
                break;
            default:
                final Activity current = ActivityHolder.getCurrentActivity();
                // The splash screen is skipped so startup is not relaunched.
                if (current != null && !(current instanceof SplashActivity)) {
                    AppSession.relaunch(current);
                }
                break;
        }
    }
}
