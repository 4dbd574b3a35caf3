package ranking;

import com.fenlarex.legal.ui.leaderboard.LeaderboardActivity;

/**
 * Leaderboard buttons: 0 back, 1 reload the board, 2 this week's ranking, 3 the all-time ranking.
 */
public final class LeaderboardAction implements Runnable {
    public final LeaderboardActivity activity;
    public final int kind;

    public LeaderboardAction(LeaderboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LeaderboardActivity a = activity;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1:
                a.loadLeaderboard();
                return;
            default:
                String period = kind == 2 ? "week" : "total";
                if (period.equals(a.period)) return;
                a.period = period;
                a.updateTabs();
                a.loadLeaderboard();
        }
    }
}
