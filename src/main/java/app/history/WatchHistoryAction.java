/*
 * Holds the follow-up step that runs after a history sync, such as the nextAction passed to
 * WatchHistoryHelper.syncHistory. Action 0 reloads the list and action 1 closes the activity. Any
 * other value clears the history: signed-in users send a DELETE to the server, and everyone else
 * has their local store wiped and the list reloaded at once.
 */
package app.history;

import com.fenlarex.legal.ui.study.WatchHistoryActivity;

import app.storage.LocalStore;

// ═══════════════════════════════════════════════════════════════════════════
//  WatchHistoryAction — 同步完成后的后续动作
// ═══════════════════════════════════════════════════════════════════════════

public final class WatchHistoryAction implements Runnable {

    private static final int ACTION_LOAD_HISTORY  = 0;
    private static final int ACTION_FINISH         = 1;

    public final int action;
    public final WatchHistoryActivity activity;

    public WatchHistoryAction(WatchHistoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        WatchHistoryActivity act = activity;
        switch (action) {
            case ACTION_LOAD_HISTORY -> act.loadHistory();
            case ACTION_FINISH -> act.finish();
            default -> {
                // 清空历史
                if (android.support.v4.media.session.AppSession.isSignedIn()) {
                    // Kind 1 makes the callback reload the list after the delete, whether it
                    // succeeds or fails.
                    HistoryCallback cb = new HistoryCallback(act, 1);
                    act.apiClient.delete("/study/history", "{}", cb);
                } else {
                    LocalStore.clearLocalHistory(act);
                    act.loadHistory();
                }
            }
        }
    }
}
