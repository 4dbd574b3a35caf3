/*
 * Runs the quiz hub. onCreate wires the back, daily, special and leaderboard buttons to
 * QuizHomeNavigator actions 0 to 3. Every onResume requests the hub data, the points balance when
 * signed in, and the weekly leaderboard, each through a LeaderboardCallback tagged 0, 1 or 2.
 * setId decides whether startDailyQuiz can open a quiz, and showMessage replaces whatever the
 * ranking container holds.
 */
package com.fenlarex.legal.ui.quiz;

import app.base.EdgeToEdgeActivity;
import app.listener.LeaderboardCallback;
import app.listener.QuizHomeNavigator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

/**
 * Quiz hub: daily challenge with its streak, special practice, points and this week's top three.
 */
public class QuizHomeActivity extends EdgeToEdgeActivity {
    public static final int ZERO_VALUE = 0;

    /**
     * Id of today's challenge set; 0 until /quiz/home names one.
     */
    public long setId;
    /**
     * The ranking area is looked up in onCreate; onResume always follows onCreate, so it is set
     * before any request goes out.
     */
    public ViewGroup contentContainer;

    public static Intent newIntent(Context context) {
        return new Intent(context, QuizHomeActivity.class);
    }

    /**
     * Opens the quiz start screen for today's set in "daily" mode only when setId is positive;
     * with 0 or a negative id it shows a toast and starts nothing.
     */
    public static void startDailyQuiz(QuizHomeActivity activity) {
        if (activity.setId > 0) {
            activity.startActivity(QuizStartActivity.createIntent(activity, activity.setId, "daily"));
        } else {
            activity.showToast("今日挑战正在准备中");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_home);
        applyWindowStyle(findViewById(R.id.quizHomeTopBar), true);
        contentContainer = findViewById(R.id.quizHomeRanking);

        setClickRunnable(findViewById(R.id.quizHomeBack), new QuizHomeNavigator(this, 0));
        setClickRunnable(findViewById(R.id.quizHomeDaily), new QuizHomeNavigator(this, 1));
        setClickRunnable(findViewById(R.id.quizHomeSpecial), new QuizHomeNavigator(this, 2));
        setClickRunnable(findViewById(R.id.quizHomeLeaderboard), new QuizHomeNavigator(this, 3));
    }

    /**
     * Reloads on every return, since a finished quiz changes the streak, points and ranking.
     */
    @Override
    public final void onResume() {
        super.onResume();
        apiClient.get("/quiz/home", new LeaderboardCallback(this, 0));
        // Signed-out users get no points request, and the balance shows "--" instead.
        if (android.support.v4.media.session.AppSession.isSignedIn()) {
            apiClient.get("/points/summary", new LeaderboardCallback(this, 1));
        } else {
            ((TextView) findViewById(R.id.quizHomeBalance)).setText("--");
        }
        apiClient.get("/points/leaderboard?period=week", new LeaderboardCallback(this, 2));
    }

    public final void renderProgress(int streakCount) {
        ((TextView) findViewById(R.id.quizHomeStreak)).setText("已连续挑战 " + streakCount + " 天");
    }

    /**
     * Shows a message in place of the ranking rows.
     */
    public final void showMessage(String message) {
        // Clearing first means repeated calls leave one message rather than a stack of them.
        contentContainer.removeAllViews();
        TextView text = new TextView(this);
        text.setText(message);
        text.setTextSize(13);
        text.setTextColor(getColor(R.color.text_secondary));
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, dp(16), 0, dp(16));
        contentContainer.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to whole pixels by rounding: 16 dp at density 2.75 gives 44 px.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
