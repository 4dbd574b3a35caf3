/*
 * Keeps ActivityHolder's current activity up to date: resuming an activity stores a weak reference
 * to it, and pausing it clears the reference if it still matches. On resume and destroy it also
 * checks the pending activity and action held in common.ImageLoader. When that activity resumes,
 * the action runs. When that activity is destroyed, both are dropped. Both checks sit inside the
 * loop over registered listeners, so they only happen while at least one listener is registered.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import common.ActivityListener;
import common.ImageLoader;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public ActivityLifecycleTracker() {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityHolder.currentActivity = new WeakReference<>(activity);
        CopyOnWriteArrayList<ActivityListener> snapshot = ActivityHolder.listeners;
        for (ActivityListener listener : snapshot) {
            listener.getClass();
            Reference<Activity> pending = ImageLoader.pendingActivity;
            // The activity is matched by identity, and both pending fields are cleared before the
            // action runs. The action is skipped unless AppSession.isSignedIn() returns true, but
            // the pending pair is gone either way.
            if (pending != null && pending.get() == activity) {
                Runnable action = ImageLoader.pendingAction;
                ImageLoader.pendingActivity = null;
                ImageLoader.pendingAction = null;
                if (action != null && android.support.v4.media.session.AppSession.isSignedIn()) {
                    action.run();
                }
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // The comparison goes through getCurrentActivity, so if the activity is already finishing
        // it reads as null and the stored reference is left in place.
        if (ActivityHolder.getCurrentActivity() == activity) {
            ActivityHolder.currentActivity = null;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        CopyOnWriteArrayList<ActivityListener> snapshot = ActivityHolder.listeners;
        for (ActivityListener listener : snapshot) {
            listener.getClass();
            Reference<Activity> pending = ImageLoader.pendingActivity;
            if (pending != null && pending.get() == activity) {
                ImageLoader.pendingActivity = null;
                ImageLoader.pendingAction = null;
            }
        }
    }
}
