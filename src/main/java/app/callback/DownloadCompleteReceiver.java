/*
 * Listens for DownloadManager completion broadcasts and installs the APK only when the finished
 * download's id matches the one its owner last stored. Code 0 treats the owner as a
 * SettingsActivity, and any other code treats it as an UpdateManager.
 */
package app.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.UpdateManager;

import com.fenlarex.legal.ui.profile.SettingsActivity;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final int action;
    public final Object owner;

    public DownloadCompleteReceiver(Object obj, int i) {
        this.action = i;
        this.owner = obj;
    }

    public final void onReceive(Context context, Intent intent) {
        switch (this.action) {
            case 0:
                // Reads the id with the key DownloadManager uses for it. A missing id comes back
                // as -1, so such a broadcast matches only if downloadId is also -1.
                long singletonValue = intent.getLongExtra("extra_download_id", -1L);
                SettingsActivity activity = (SettingsActivity) this.owner;
                if (singletonValue == activity.downloadId) {
                    activity.installApk();
                    return;
                }
                return;
            default:
                long singletonValue2 = intent.getLongExtra("extra_download_id", -1L);
                UpdateManager updateManager = (UpdateManager) this.owner;
                if (singletonValue2 == updateManager.downloadId) {
                    updateManager.installApk();
                    return;
                }
                return;
        }
    }
}
