/*
 * Runnable that performs one of three history-screen actions, chosen by an integer code: closing
 * the activity, asking to clear the stored viewing history, or clearing it. The ask step builds a
 * dialog whose confirm action is another instance of this class with code 2. When the clear is
 * reached through code 1, it therefore only runs from that dialog, and only when there is history
 * to clear.
 */
package app.law;

import android.content.Context;

import app.ui.UpdateDialog;

import com.fenlarex.legal.ui.law.LawHistoryActivity;

public final class HistoryActionRunnable implements Runnable {
    public final com.fenlarex.legal.ui.law.LawHistoryActivity activity;

    public final int action;

    public HistoryActionRunnable(LawHistoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                // ask for confirmation before clearing a non-empty history
                if (activity.allHistory.length() != 0) {
                    UpdateDialog dialog = new UpdateDialog(activity);
                    dialog.iconResource = 2131231296;
                    dialog.setTitle("\u6e05\u7a7a\u5386\u53f2\u8bb0\u5f55");
                    dialog.message = "\u786e\u5b9a\u8981\u6e05\u7a7a\u5168\u90e8\u67e5\u770b\u5386\u53f2\u5417\uff1f\u6b64\u64cd\u4f5c\u4e0d\u53ef\u6062\u590d\u3002";
                    dialog.secondaryButtonText = "\u53d6\u6d88";
                    dialog.setConfirmText("\u6e05\u7a7a");
                    dialog.confirmAction = new HistoryActionRunnable(activity, 2);
                    dialog.show();
                }
                break;
            }
            default: {
                // Any code other than 0 or 1 removes the stored list from private preferences and
                // then reloads, so the screen is rebuilt from the emptied store.
                activity.getApplicationContext().getSharedPreferences("law_view_history", Context.MODE_PRIVATE).edit().remove("items").apply();
                activity.reloadHistory();
                break;
            }
        }
    }
}
