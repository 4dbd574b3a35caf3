/*
 * Keeps a process-wide weak handle to the foreground activity and a thread-safe listener list, and
 * returns that activity only while it is still reachable and not finishing.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import common.ActivityListener;

public abstract class ActivityHolder {
    public static final CopyOnWriteArrayList<ActivityListener> listeners = new CopyOnWriteArrayList<>();
    public static WeakReference<Activity> currentActivity;

    public static Activity getCurrentActivity() {
        WeakReference<Activity> ref = currentActivity;
        Activity activity = ref == null ? null : ref.get();
        return activity != null && !activity.isFinishing() ? activity : null;
    }
}
