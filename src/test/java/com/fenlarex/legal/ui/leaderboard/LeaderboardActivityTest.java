/*
 * Follows the leaderboard through sign-in, the switch from the weekly to the all-time period, and
 * the rules dialog. What each view shows is compared with the backend's own leaderboard answer for
 * the same period. The controller is kept so the same activity can be paused and resumed after
 * signing in, and the test then waits for the rank that the resumed screen shows.
 */
package com.fenlarex.legal.ui.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardActivityTest extends BackendTest {
    @Test
    public void showsTheWeekAndAllTimeRanksAndTheRules() {
        ActivityController<LeaderboardActivity> controller = Robolectric.buildActivity(LeaderboardActivity.class).setup();
        LeaderboardActivity board = controller.get();
        TextView myRank = board.findViewById(R.id.statusMeta);
        TextView myPoints = board.findViewById(R.id.statusAction);
        // Before sign-in the points view carries the sign-in prompt in place of a number.
        assertEquals("登录后查看", myPoints.getText().toString());
        // Signed in from the prompt, the row shows the user's rank and points in its place.
        signIn();
        // Pausing and resuming mimics coming back to the screen after signing in from the prompt.
        controller.pause().resume();
        // The answer to the load made before signing in has no rank (我的排名：暂未上榜).
        settle(() -> board.summaryContainer.getChildCount() == 3 && myRank.getText().toString().startsWith("我的排名：第"));
        JSONObject week = get("/points/leaderboard?period=week");
        // The rank text is built from myRank in the week answer, so a myRank of 5 is expected as
        // 我的排名：第 5 名.
        assertEquals("我的排名：第 " + week.optInt("myRank") + " 名", myRank.getText().toString());
        assertEquals(R.id.publicLeaderboardLink, ((View) myRank.getParent()).getId());
        assertNotNull(withText(board.summaryContainer, week.optJSONArray("items").optJSONObject(0).optString("nickname")));

        board.totalTab.performClick();
        JSONObject all = get("/points/leaderboard?period=all");
        // Points use the Chinese locale's thousands grouping plus a 分 suffix, so a myPoints of
        // 12345 is expected as 12,345分.
        settle(() -> myPoints.getText().toString().equals(String.format(Locale.CHINA, "%,d", all.optInt("myPoints")) + "分"));
        assertEquals("总积分", board.periodTitle.getText().toString());
        // A second tap on the already selected tab must leave period at all.
        board.totalTab.performClick();
        assertEquals("all", board.period);

        board.findViewById(R.id.leaderboardSecondaryAction).performClick();
        AlertDialog rules = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Rules are shown numbered from 1, so the first rule item from the API is expected as "1.
        // " followed by its text.
        assertNotNull(withText(rules.getWindow().getDecorView(), "1. " + all.optJSONObject("rules").optJSONArray("items").optString(0)));
    }
}
