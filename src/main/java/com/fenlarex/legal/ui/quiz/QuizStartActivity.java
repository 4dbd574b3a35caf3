/*
 * Prepares a daily or special quiz attempt. createIntent packs the set id and mode, and onCreate
 * defaults an empty mode to "special". onCreate then switches between the daily and special layout
 * sections, styles the cards, wires buttons to QuizStartActionRunnable codes 0 to 4, and calls
 * loadData. loadData and startAttempt both send their responses to QuizStartResponseHandler, with
 * code 0 for page data and 1 for the new attempt. The starting flag blocks repeated attempt
 * requests, and a main-thread handler holds tickTask until onDestroy removes it.
 */
package com.fenlarex.legal.ui.quiz;

import app.listener.BackgroundTask;
import app.listener.QuizStartActionRunnable;
import app.listener.QuizStartResponseHandler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import java.util.Locale;

import app.base.EdgeToEdgeActivity;

import org.json.JSONObject;

public class QuizStartActivity extends EdgeToEdgeActivity {
    public final ApiClient api = new ApiClient();
    public String mode = "special";
    public long setId;
    /**
     * Set by startAttempt before its request is sent; while it is true, further calls return
     * without sending another request.
     */
    public boolean starting;
    public boolean active;
    /**
     * Starts true so the first onResume, which follows onCreate's own loadData, does not fetch
     * twice; later resumes reload.
     */
    public boolean skipNextRefresh = true;
    public int secondsLeft;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runnable for the main-thread handler; onDestroy removes any pending post of it, so it cannot
     * run after the activity is gone.
     */
    public final BackgroundTask tickTask = new BackgroundTask(this, 1);

    public static final int DEFAULT_INT = 0;

    public static Intent createIntent(Context context, long setId, String mode) {
        Intent intent = new Intent(context, QuizStartActivity.class);
        intent.putExtra("setId", setId);
        intent.putExtra("mode", mode);
        return intent;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_start);
        setId = getIntent().getLongExtra("setId", 0);
        mode = getIntent().getStringExtra("mode");
        if (mode == null || mode.length() == 0) {
            mode = "special";
        }
        boolean daily = "daily".equals(mode);
        findViewById(R.id.daily_start_content).setVisibility(daily ? View.VISIBLE : View.GONE);
        findViewById(R.id.special_start_content).setVisibility(daily ? View.GONE : View.VISIBLE);
        findViewById(R.id.daily_start_actions).setVisibility(daily ? View.VISIBLE : View.GONE);
        findViewById(R.id.special_start_actions).setVisibility(daily ? View.GONE : View.VISIBLE);
        ((ImageView) findViewById(R.id.start_icon)).setImageResource(daily ? R.drawable.ic_quiz_daily_start : R.drawable.ic_quiz_special_start);
        findViewById(R.id.start_actions).setVisibility(daily ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.daily_start_title)).setText(daily ? "每日挑战赛" : "专项答题");
        ((TextView) findViewById(R.id.start_title)).setText("开始今日挑战");
        findViewById(R.id.start_current_card).setVisibility(daily ? View.VISIBLE : View.GONE);
        findViewById(R.id.start_evaluate_card).setVisibility(View.GONE);
        applyWindowStyle(findViewById(R.id.start_root), false);
        applyBottomInsets(findViewById(R.id.start_actions));
        applyElevation(Color.argb(24, 124, 58, 237), findViewById(R.id.point_card));
        applyElevation(Color.argb(24, 245, 158, 11), findViewById(R.id.rank_card));
        applyElevation(Color.argb(24, 16, 185, 129), findViewById(R.id.double_card));
        applyElevation(Color.argb(80, 124, 58, 237), findViewById(R.id.start_progress));
        applyElevation(Color.argb(24, 27, 52, 93), findViewById(R.id.start_action_row));
        applyElevation(Color.argb(24, 27, 52, 93), findViewById(R.id.start_btn));
        applyElevation(Color.argb(24, 27, 52, 93), findViewById(R.id.special_start_btn));
        applyElevation(Color.argb(64, 27, 52, 93), findViewById(R.id.start_button));
        setClickRunnable(findViewById(R.id.start_btn_back), new QuizStartActionRunnable(this, 0));

        setClickRunnable(findViewById(R.id.start_progress), new QuizStartActionRunnable(this, 1));

        setClickRunnable(findViewById(R.id.start_button), new QuizStartActionRunnable(this, 2));

        setClickRunnable(findViewById(R.id.special_restart_btn), new QuizStartActionRunnable(this, 3));

        setClickRunnable(findViewById(R.id.start_current_card), new QuizStartActionRunnable(this, 4));
        loadData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (skipNextRefresh) {
            skipNextRefresh = false;
            return;
        }
        loadData();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        active = false;
        handler.removeCallbacks(tickTask);
    }

    /**
     * Daily mode reads the shared home endpoint, and special mode asks for its own set. For
     * example, setId 42 gives "/quiz/sets/42", and a missing extra gives "/quiz/sets/0".
     */
    public final void loadData() {
        String url;
        if ("daily".equals(mode)) { // 每日挑战
            url = "/quiz/home";
        } else { // 专项挑战
            url = "/quiz/sets/" + setId;
        }
        QuizStartResponseHandler callback = new QuizStartResponseHandler(this, 0);
        api.get(url, callback);
    }


    public final void startAttempt(boolean restart) {
        if (starting) {
            return;
        }
        starting = true;
        // For example, restarting set 42 in special mode sends
        // {"setId":42,"mode":"special","restart":true}.
        JSONObject body = new JSONObject();
        try {
            body.put("setId", setId);
            body.put("mode", mode);
            body.put("restart", restart);
        } catch (Exception ignored) {
        }
        QuizStartResponseHandler callback = new QuizStartResponseHandler(this, 1);
        api.post("/quiz/attempts", body.toString(), callback);
    }

    public final void applyElevation(int shadowColor, View view) {
        if (view == null) {
            return;
        }
        // Converts 4dp to pixels and rounds it. Null views return early above, so a layout that
        // lacks one of these ids does not crash.
        view.setElevation(Math.round(4 * getResources().getDisplayMetrics().density));
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            view.setOutlineAmbientShadowColor(shadowColor);
            view.setOutlineSpotShadowColor(shadowColor);
        }
    }

    /**
     * Negative input is clamped to zero: -5 gives "00:00" and 75 gives "01:15". Minutes are not
     * wrapped, so 3600 gives "60:00".
     */
    public static String formatTime(int seconds) {
        int safeSeconds = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d", safeSeconds / 60, safeSeconds % 60);
    }

}
