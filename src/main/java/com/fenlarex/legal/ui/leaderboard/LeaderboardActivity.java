/*
 * Shows the points leaderboard for one period, either the weekly board or the all-time total, with
 * two tabs to switch between them. onCreate binds the views and click actions and marks the
 * current tab. onResume then calls loadLeaderboard, which resets the sign-in link and requests
 * /points/leaderboard for the current period. The period field is read by both updateTabs and
 * loadLeaderboard, so it has to be changed before either is called. showMessage replaces both
 * content containers with a centered message, built with the text-view and dp helpers below.
 */
package com.fenlarex.legal.ui.leaderboard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.EdgeToEdgeActivity;
import app.callback2.ResponseHandler;
import app.callback.ActivityClickListener;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import org.json.JSONObject;

import ranking.LeaderboardAction;

public class LeaderboardActivity extends EdgeToEdgeActivity {
  public static final int DEFAULT_VALUE = 0;
  public final ApiClient apiClient = new ApiClient();
  public LinearLayout summaryContainer;
  public LinearLayout detailContainer;
  public TextView weekTab;
  public TextView totalTab;
  public TextView periodTitle;
  /**
   * This is the query value sent to the server and the tab selector: "week" picks the weekly tab,
   * and any other value counts as the total tab.
   */
  public String period = "week";
  public JSONObject lastResponse;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_leaderboard);
    applyWindowStyle(findViewById(R.id.leaderboardTopBar), false);
    summaryContainer = findViewById(R.id.summaryContainer);
    detailContainer = findViewById(R.id.detailContainer);
    weekTab = findViewById(R.id.weekRankTab);
    totalTab = findViewById(R.id.totalRankTab);
    periodTitle = findViewById(R.id.rankPeriodTitle);
    // All four controls share one action type, told apart by code: 0 is back, 1 is the secondary
    // action, 2 is the week tab and 3 is the total tab.
    setClickRunnable(findViewById(R.id.leaderboardBack), new LeaderboardAction(this, 0));
    setClickRunnable(findViewById(R.id.leaderboardSecondaryAction), new LeaderboardAction(this, 1));
    setClickRunnable(weekTab, new LeaderboardAction(this, 2));
    setClickRunnable(totalTab, new LeaderboardAction(this, 3));
    // Tab state is set from the initial period before any data arrives; the actual load waits for
    // onResume.
    updateTabs();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Reloading on every resume picks up sign-in changes and new scores when the user returns from
    // another screen.
    loadLeaderboard();
  }

  public final void loadLeaderboard() {
    TextView statusMeta = findViewById(R.id.statusMeta);
    TextView statusAction = findViewById(R.id.statusAction);
    View statusLink = findViewById(R.id.publicLeaderboardLink);
    // When AppSession.isSignedIn() is true the status link is disabled; otherwise the login
    // prompt text and a click listener are set. Each call rewrites the link state so it follows changes between
    // resumes.
    if (android.support.v4.media.session.AppSession.isSignedIn()) {
      statusLink.setOnClickListener(null);
      statusLink.setClickable(false);
    } else {
      statusMeta.setText("我的排名");
      statusAction.setText("登录后查看");
      statusLink.setOnClickListener(new ActivityClickListener(this, 11));
    }
    // With period "week" the path is /points/leaderboard?period=week; the reply goes to a handler
    // built with code 9.
    apiClient.get("/points/leaderboard?period=" + period, new ResponseHandler(this, 9));
  }

  public final void showMessage(String title, String detail) {
    // Both containers are emptied first, so calling this again replaces the message instead of
    // stacking a second one.
    summaryContainer.removeAllViews();
    LinearLayout heroRow = new LinearLayout(this);
    heroRow.setGravity(Gravity.CENTER);
    heroRow.setOrientation(LinearLayout.VERTICAL);
    TextView heroName = createTextView(title, 17, R.color.app_text_primary, true);
    heroName.setGravity(Gravity.CENTER);
    TextView heroMeta = createTextView(detail, 13, R.color.app_text_secondary, false);
    heroMeta.setGravity(Gravity.CENTER);
    heroMeta.setPadding(0, dpToPx(8), 0, 0);
    heroRow.addView(heroName);
    heroRow.addView(heroMeta);
    summaryContainer.addView(heroRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    // The detail area repeats only the title, in the smaller hint color.
    detailContainer.removeAllViews();
    TextView message = createTextView(title, 13, R.color.app_text_hint, false);
    message.setGravity(Gravity.CENTER);
    message.setPadding(dpToPx(12), dpToPx(18), dpToPx(12), dpToPx(18));
    detailContainer.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public final TextView createTextView(String text, int sizeSp, int colorRes, boolean bold) {
    TextView tv = new TextView(this);
    tv.setText(text);
    tv.setTextSize(sizeSp);
    tv.setTextColor(getColor(colorRes));
    // Without font padding, the 8 dp top padding set in showMessage alone decides the gap between
    // title and detail.
    tv.setIncludeFontPadding(false);
    if (bold) tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    return tv;
  }

  public final void updateTabs() {
    boolean weekSelected = "week".equals(period);
    weekTab.setSelected(weekSelected);
    totalTab.setSelected(!weekSelected);
    periodTitle.setText(weekSelected ? "本周积分" : "总积分");
    // Both tabs get their selection state and content description together, so screen readers
    // announce which board is active and what tapping the other one does.
    weekTab.setContentDescription(weekSelected ? "本周积分榜，当前已选中" : "切换至本周积分榜");
    totalTab.setContentDescription(weekSelected ? "切换至总积分榜" : "总积分榜，当前已选中");
  }

  public final TextView createSubtitleView(String text, int sizeSp, int colorRes, boolean bold) {
    TextView tv = new TextView(this);
    tv.setText(text);
    tv.setTextSize(sizeSp);
    tv.setTextColor(getColor(colorRes));
    if (bold) tv.setTypeface(null, Typeface.BOLD);
    // Unlike createTextView, this keeps font padding and adds 4 dp of extra line spacing, which
    // suits text that wraps onto several lines.
    tv.setLineSpacing(dpToPx(4), 1.0f);
    return tv;
  }

  public final int dpToPx(int dp) {
    // The result is rounded to the nearest pixel: at density 2.75, 12 dp becomes 33 px, and 3 dp
    // becomes 8.25, rounded to 8.
    return Math.round(dp * getResources().getDisplayMetrics().density);
  }
}
