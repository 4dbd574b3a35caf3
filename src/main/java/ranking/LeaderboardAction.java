package ranking;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.leaderboard.LeaderboardActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Leaderboard buttons: 0 back, 1 the rules of the loaded board, 2 this week's ranking, 3 the
 * all-time ranking.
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
                // The board's response keeps its rules ({title, items}); nothing shows before it.
                JSONObject rules = a.lastResponse;
                if (rules == null) return;
                LinearLayout body = new LinearLayout(a);
                body.setOrientation(LinearLayout.VERTICAL);
                body.setPadding(a.dpToPx(24), a.dpToPx(8), a.dpToPx(24), 0);
                JSONArray items = rules.optJSONArray("items");
                // Missing items gives a dialog with the title alone. Rules are numbered from 1.
                for (int i = 0; items != null && i < items.length(); i++) {
                    body.addView(a.createSubtitleView((i + 1) + ". " + items.optString(i), 14, R.color.app_text_secondary, false));
                }
                new AlertDialog.Builder(a).setTitle(rules.optString("title", "排行规则")).setView(body).setPositiveButton("知道了", null).show();
                return;
            default:
                // The server names the all-time board "all" and echoes the period it served.
                String period = kind == 2 ? "week" : "all";
                // Tapping the active period does nothing, so the board is not reloaded.
                if (period.equals(a.period)) return;
                a.period = period;
                a.updateTabs();
                a.loadLeaderboard();
        }
    }
}
