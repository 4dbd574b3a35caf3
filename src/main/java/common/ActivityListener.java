package common;

/**
 * Registered in app.ui.ActivityHolder.listeners; while one is registered, app.ui.ActivityLifecycleTracker
 * runs the action waiting for sign-in when its screen comes back.
 */
public interface ActivityListener {
}
