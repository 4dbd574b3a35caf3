/*
 * Runnable that, when run, switches the given MainActivity to the stored page through selectTab;
 * kind 0 and any other kind take the same path, so kind does not change behaviour.
 */
package app.launch;

import com.fenlarex.legal.MainActivity;

public final class ActivityLauncher implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final int value;

    public ActivityLauncher(MainActivity activity, int value, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        // The constructor's second argument is the tab index handed to selectTab.
        int page = this.value;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i = MainActivity.NO_PAGE;
                activity.selectTab(page);
                return;
            default:
                int i2 = MainActivity.NO_PAGE;
                activity.selectTab(page);
                return;
        }
    }
}
