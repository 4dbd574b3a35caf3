/*
 * Runs once when the Application is created. It stores the application context in AppSession and
 * ApiClient, initializes ViewFinder with this Application, registers an ActivityLifecycleTracker
 * and appends an SdkActivityListener to ActivityHolder's shared listeners. Only then does it call
 * SdkBootstrap.initSdkIfAccepted, so every holder above is already set when that runs.
 */
package com.fenlarex.legal;

import android.app.Application;
import android.support.v4.media.session.AppSession;

import com.fenlarex.legal.network.ApiClient;

import okhttp3.MediaType;

import java.lang.ref.WeakReference;

import sdk.SdkActivityListener;
import app.legal.ui.SdkBootstrap;

import app.ui.ActivityHolder;
import app.ui.ActivityLifecycleTracker;

import common.ViewFinder;

public class FaXiaoZhuApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        AppSession.appContext = getApplicationContext();
        MediaType mediaType = ApiClient.jsonMediaType;
        ApiClient.appContext = getApplicationContext();
        ViewFinder.initialize(this);
        WeakReference activityRef = ActivityHolder.currentActivity;
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        SdkActivityListener listener = new SdkActivityListener();
        ActivityHolder.listeners.add(listener);
        SdkBootstrap.initSdkIfAccepted(this);
    }
}
