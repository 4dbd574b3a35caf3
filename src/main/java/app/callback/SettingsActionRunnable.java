/*
 * Runs one settings action, chosen by a code, for the given SettingsActivity. The actions are
 * finishing, refreshing download progress, opening account, block list or information screens,
 * confirming account deletion or logout, and checking for updates. Deletion and logout only show
 * an AlertDialog here; the work happens in SettingsDialogListener, codes 0 and 1, when the
 * positive button is pressed. Any code outside 0 to 9 reaches the logout confirmation.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import common.ViewFinder;
import app.ui.UpdateManager;

import com.fenlarex.legal.ui.profile.AccountSecurityActivity;
import com.fenlarex.legal.ui.profile.BlockListActivity;
import com.fenlarex.legal.ui.profile.SettingsActivity;
import com.fenlarex.legal.ui.profile.SimpleInfoActivity;

public final class SettingsActionRunnable implements Runnable {
    public final int action;
    public final SettingsActivity activity;

    public SettingsActionRunnable(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void run() {
        SettingsActivity settingsActivity = this.activity;
        switch (this.action) {
            case 0:
                settingsActivity.finish();
                return;
            case 1:
                int i3 = SettingsActivity.DEFAULT_VALUE;
                settingsActivity.refreshDownloadProgress();
                return;
            case 2:
                int i4 = SettingsActivity.DEFAULT_VALUE;
                settingsActivity.getClass();
                Intent intent = new Intent(settingsActivity, (Class<?>)AccountSecurityActivity.class);
                // The same AccountSecurityActivity serves password and phone changes, told apart
                // by the "mode" extra.
                intent.putExtra("mode", "password");
                settingsActivity.startActivity(intent);
                return;
            case 3:
                int i5 = SettingsActivity.DEFAULT_VALUE;
                settingsActivity.getClass();
                Intent intent2 = new Intent(settingsActivity, (Class<?>)AccountSecurityActivity.class);
                intent2.putExtra("mode", "phone");
                settingsActivity.startActivity(intent2);
                return;
            case 4:
                int i6 = SettingsActivity.DEFAULT_VALUE;
                settingsActivity.getClass();
                settingsActivity.startActivity(new Intent(settingsActivity, (Class<?>)BlockListActivity.class));
                return;
            case 5:
                final SettingsActivity deleteHost = settingsActivity;
                int i10 = SettingsActivity.DEFAULT_VALUE;
                deleteHost.getClass();
                // A signed-out user only gets a message; the confirmation dialog appears only when
                // signed in.
                if (!android.support.v4.media.session.AppSession.isSignedIn()) {
                    ViewFinder.showMessage(deleteHost, "\u8bf7\u5148\u767b\u5f55\u540e\u518d\u8fdb\u884c\u6ce8\u9500\u64cd\u4f5c");
                    return;
                }
                // The negative button has no listener, so it just closes the dialog. The positive
                // button hands off to SettingsDialogListener code 0.
                final AlertDialog.Builder builder = new AlertDialog.Builder(deleteHost).setTitle("\u6ce8\u9500\u8d26\u53f7").setMessage("\u6ce8\u9500\u540e\u5c06\u6e05\u9664\u60a8\u7684\u4e2a\u4eba\u8d44\u6599\u4e0e\u767b\u5f55\u51ed\u8bc1\uff0c\u8ba2\u5355\u4e0e\u54a8\u8be2\u8bb0\u5f55\u5c06\u505a\u533f\u540d\u5316\u4fdd\u7559\u3002\u6b64\u64cd\u4f5c\u4e0d\u53ef\u6062\u590d\uff0c\u786e\u8ba4\u7ee7\u7eed\u5417\uff1f").setNegativeButton("\u518d\u60f3\u60f3", null).setPositiveButton("\u7ee7\u7eed", new SettingsDialogListener(deleteHost, 0));
                builder.show();
                return;
            case 6:
                int i7 = SettingsActivity.DEFAULT_VALUE;
                settingsActivity.getClass();
                // Codes 6, 8 and 9 open SimpleInfoActivity with a fixed title and the keys
                // "about", "privacy" and "user_service".
                settingsActivity.startActivity(SimpleInfoActivity.createIntent(settingsActivity, "\u5173\u4e8e\u6211\u4eec", "about"));
                return;
            case 7:
                final SettingsActivity updateHost = settingsActivity;
                final UpdateManager appUpdater = updateHost.appUpdater;
                // An existing UpdateManager runs the check itself, with true passed to
                // checkUpdate.
                if (appUpdater != null) {
                    appUpdater.checkUpdate(true);
                    return;
                }
                // Without an UpdateManager, the update endpoint is queried directly with the fixed
                // version code 33 and a Uri.encode'd version name, and TaggedDispatcher code 1
                // handles the reply.
                final String string = "/app/update?platform=android&versionCode=33&versionName=" + Uri.encode("0.2.13");
                final TaggedDispatcher taggedDispatcher = new TaggedDispatcher(updateHost, 1);
                updateHost.apiClient.get(string, taggedDispatcher);
                return;
            case 8:
                int i8 = SettingsActivity.DEFAULT_VALUE;
                settingsActivity.getClass();
                settingsActivity.startActivity(SimpleInfoActivity.createIntent(settingsActivity, "\u9690\u79c1\u653f\u7b56", "privacy"));
                return;
            case 9:
                int i11 = SettingsActivity.DEFAULT_VALUE;
                settingsActivity.getClass();
                settingsActivity.startActivity(SimpleInfoActivity.createIntent(settingsActivity, "\u7528\u6237\u534f\u8bae", "user_service"));
                return;
            default:
                int i9 = SettingsActivity.DEFAULT_VALUE;
                settingsActivity.getClass();
                // Logout confirmation. The positive button goes to SettingsDialogListener code 1,
                // which performs the logout.
                new AlertDialog.Builder(settingsActivity).setTitle("\u9000\u51fa\u767b\u5f55").setMessage("\u786e\u8ba4\u9000\u51fa\u5f53\u524d\u767b\u5f55\u8d26\u53f7\u5417\uff1f\u672c\u5730\u8d26\u53f7\u7f13\u5b58\u5c06\u88ab\u6e05\u9664\u3002").setNegativeButton("\u53d6\u6d88", null).setPositiveButton("\u9000\u51fa", new SettingsDialogListener(settingsActivity, 1)).show();
        }
    }
}
