package androidx.fragment.app;

import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.fenlarex.legal.MainActivity;

/**
 * MainActivity's back handler: a first press shows a hint, a second press within two seconds
 * closes the app.
 */
public final class DoubleBackExitCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public DoubleBackExitCallback(MainActivity activity) {
        // The callback is enabled from the start, so it takes every back press on this screen.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        long now = System.currentTimeMillis();
        // This is wall-clock time. A press at 10,000 ms followed by one at 11,500 ms exits; a
        // second press at 12,000 ms (exactly 2,000 ms later) only shows the hint again.
        if (now - activity.lastBackTime < 2000) {
            activity.finish();
            return;
        }
        activity.lastBackTime = now;
        Toast.makeText(activity, "再按一次退出", Toast.LENGTH_SHORT).show();
    }
}
