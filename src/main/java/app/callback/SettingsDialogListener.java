/*
 * Handles the positive buttons of the settings confirmation dialogs. Code 0 opens the account
 * deletion screen, and any other code logs out, shows a toast, starts MainActivity with extra
 * flags and finishes the settings screen.
 */
package app.callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import android.support.v4.media.session.AppSession;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.ui.profile.DeleteAccountActivity;
import com.fenlarex.legal.ui.profile.SettingsActivity;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsDialogListener(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsActivity settingsActivity = this.activity;
        switch (this.action) {
            case 0:
                int i4 = SettingsActivity.DEFAULT_VALUE;
                settingsActivity.getClass();
                settingsActivity.startActivity(new Intent(settingsActivity, (Class<?>)DeleteAccountActivity.class));
                return;
            default:
                final SettingsActivity logoutHost = settingsActivity;
                int i3 = SettingsActivity.DEFAULT_VALUE;
                logoutHost.getClass();
                // Anything thrown by logout is caught and dropped, so the toast, the MainActivity
                // start and finish still run even if clearing the session fails.
                try {
                    AppSession.logout(logoutHost);
                } catch (Throwable t) {
                }
                Toast.makeText(logoutHost, "\u5df2\u9000\u51fa\u767b\u5f55", Toast.LENGTH_SHORT).show();
                // The flags are added to the MainActivity intent, and finish then closes the
                // settings screen itself.
                logoutHost.startActivity(new Intent(logoutHost, (Class<?>)MainActivity.class).addFlags(335577088));
                logoutHost.finish();
        }
    }
}
