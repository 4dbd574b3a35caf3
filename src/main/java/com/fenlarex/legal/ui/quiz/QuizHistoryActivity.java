/*
 * Lists past quiz attempts with summary totals and four status filter tabs. After a login check,
 * loadHistory requests up to 50 attempts for the current filter plus the summary; each reply goes
 * to QuizHistoryCallback with its own tag. startAttempt posts a new attempt for a set and sends
 * its reply to tag 2. buildFilterTabs redraws the tabs from statusFilter, and each tab's
 * NavigationClickListener carries its filter value. makeText, makeCaption and makeActionButton
 * build styled views.
 */
package com.fenlarex.legal.ui.quiz;

import app.base.EdgeToEdgeActivity;
import app.callback.ActionRunnable;
import app.callback.ActivityClickListener;
import app.callback.NavigationClickListener;
import app.listener.QuizHistoryCallback;

import common.ImageLoader;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

import org.json.JSONObject;

/**
 * Past challenge attempts with a summary, filtered by status; attempts in progress can be
 * continued or abandoned.
 */
public class QuizHistoryActivity extends EdgeToEdgeActivity {
    public static final int ZERO_VALUE = 0;

    /**
     * Label i pairs with value i, and the empty value stands for all attempts.
     */
    private static final String[] FILTER_LABELS = {"全部", "进行中", "已通过", "未通过"};
    private static final String[] FILTER_VALUES = {"", "started", "passed", "failed"};

    /**
     * Empty for all attempts.
     */
    public String statusFilter = "";
    public ViewGroup historyList;
    public LinearLayout filterTabs;
    public TextView totalChallengesView;
    public TextView bestAccuracyView;
    public TextView totalAnswersView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_history);
        applyWindowStyle(findViewById(R.id.quizHistoryTopBar), true);
        historyList = findViewById(R.id.quizHistoryList);
        filterTabs = findViewById(R.id.quizHistoryFilters);
        totalChallengesView = findViewById(R.id.quizHistoryTotal);
        bestAccuracyView = findViewById(R.id.quizHistoryBest);
        totalAnswersView = findViewById(R.id.quizHistoryAnswered);
        findViewById(R.id.quizHistoryBack).setOnClickListener(new ActivityClickListener(this, 1));
        buildFilterTabs();
        loadHistory();
    }

    public final void loadHistory() {
        // If the login check fails, both loads are skipped; ActionRunnable tag 3 is handed to that
        // check.
        if (!ImageLoader.requireLogin(this, new ActionRunnable(this, 3))) return;
        // The empty filter sends "status=" with no value. The request always asks for the first 50
        // rows at offset 0.
        apiClient.get("/quiz/attempts?status=" + statusFilter + "&limit=50&offset=0", new QuizHistoryCallback(this, 0));
        apiClient.get("/quiz/attempts/summary", new QuizHistoryCallback(this, 1));
    }

    public final void buildFilterTabs() {
        // The tabs are rebuilt whole, so calling this again after statusFilter changes moves the
        // highlight.
        filterTabs.removeAllViews();
        for (int i = 0; i < FILTER_VALUES.length; i++) {
            // Matching is by value, so exactly one tab is active whenever statusFilter is one of
            // FILTER_VALUES.
            boolean active = FILTER_VALUES[i].equals(statusFilter);
            TextView tab = makeText(FILTER_LABELS[i], 13, active ? R.color.white : R.color.text_secondary, active);
            tab.setGravity(Gravity.CENTER);
            tab.setBackgroundResource(active ? R.drawable.bg_filter_chip_selected : R.drawable.bg_filter_chip_unselected);
            // Width 0 with equal weights splits the row evenly among the four tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(32), 1f);
            params.setMarginEnd(dp(8));
            tab.setOnClickListener(new NavigationClickListener(2, this, FILTER_VALUES[i]));
            filterTabs.addView(tab, params);
        }
    }

    public final void startAttempt(long setId, String mode) {
        JSONObject body = new JSONObject();
        try {
            body.put("setId", setId);
            body.put("mode", mode);
            body.put("restart", false);
        } catch (Exception ignored) {
        }
        // The reply goes to QuizHistoryCallback tag 2, the same class that handles the list and
        // summary replies.
        apiClient.post("/quiz/attempts", body.toString(), new QuizHistoryCallback(this, 2));
    }

    public final TextView makeText(String text, int sp, int colorRes, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(getColor(colorRes));
        // A null family keeps the default typeface and changes only the weight.
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }

    public final TextView makeCaption(String text) {
        return makeText(text, 12, R.color.text_secondary, false);
    }

    /**
     * Builds a centered row with a 16 dp icon and a bold label 6 dp after it. The listener is set
     * on the whole row, so a tap anywhere on it counts.
     */
    public final View makeActionButton(String label, int iconRes, int bgRes, int textColorRes, View.OnClickListener listener) {
        LinearLayout button = new LinearLayout(this);
        button.setOrientation(LinearLayout.HORIZONTAL);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(bgRes);
        ImageView icon = new ImageView(this);
        icon.setImageResource(iconRes);
        button.addView(icon, new LinearLayout.LayoutParams(dp(16), dp(16)));
        TextView text = makeText(label, 14, textColorRes, true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(dp(6));
        button.addView(text, params);
        button.setOnClickListener(listener);
        return button;
    }

    public final int dp(int value) {
        // Rounds dp × density to whole pixels: 32 dp at density 2.625 gives 84 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
