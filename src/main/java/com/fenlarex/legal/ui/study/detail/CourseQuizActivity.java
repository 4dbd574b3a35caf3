/*
 * Runs one course quiz attempt: it creates the attempt on the server, shows the questions one at a
 * time with lettered options, and reports the finished attempt together with its duration.
 * onCreate reads the set id and title and then calls startAttempt, whose response is handled by
 * QuizAttemptCallback. showQuestion renders the question at currentIndex and falls through to
 * finishAttempt once the index passes the last question. startedAtMs connects startAttempt to
 * finishAttempt, which computes the duration from it.
 */
package com.fenlarex.legal.ui.study.detail;

import app.callback.ClickAction;

import app.article.ui.QuizNavigationTask;
import app.article.ui.QuizAttemptCallback;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import app.base.EdgeToEdgeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseQuizActivity extends EdgeToEdgeActivity {
    public static final int UNUSED_FLAG = 0;
    public final ApiClient apiClient = new ApiClient();
    public long setId;
    public long attemptId;
    /**
     * Questions for the current attempt, read by showQuestion by index; it starts empty, so
     * showing a question before it is filled goes straight to finishAttempt.
     */
    public JSONArray questions = new JSONArray();
    public int currentIndex;
    public String pendingAnswer;
    public boolean answered;
    private long startedAtMs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_quiz);
        applyWindowStyle(findViewById(R.id.quizRoot), true);
        setId = getIntent().getLongExtra("setId", 0);
        ((TextView) findViewById(R.id.quizTitle)).setText(getIntent().getStringExtra("courseTitle") + " · 答题");
        EdgeToEdgeActivity.setClickRunnable(findViewById(R.id.quizClose), new QuizNavigationTask(this, 0));
        EdgeToEdgeActivity.setClickRunnable(findViewById(R.id.quizContinue), new QuizNavigationTask(this, 1));
        startAttempt();
    }

    public final void startAttempt() {
        // Without a positive set id there is nothing to start, so the screen closes without any
        // request.
        if (setId <= 0) {
            finish();
            return;
        }
        // elapsedRealtime is monotonic, so the duration computed in finishAttempt is not affected
        // by changes to the wall clock.
        startedAtMs = SystemClock.elapsedRealtime();
        JSONObject body = new JSONObject();
        try {
            body.put("setId", setId);
            body.put("mode", "course");
        } catch (Exception ignored) {
            // Ignore invalid JSON mutation.
        }
        apiClient.post("/quiz/attempts", body.toString(), new QuizAttemptCallback(this, 0));
    }

    public final void showQuestion() {
        // Clears the selection and answered flag from the previous question before rendering the
        // next one.
        pendingAnswer = null;
        answered = false;
        JSONObject q = questions.optJSONObject(currentIndex);
        // optJSONObject returns null once currentIndex is past the end, so moving beyond the last
        // question ends the attempt.
        if (q == null) {
            finishAttempt();
            return;
        }
        ((TextView) findViewById(R.id.quizCount)).setText((currentIndex + 1) + "/" + questions.length());
        ((TextView) findViewById(R.id.quizQuestion)).setText(q.optString("question"));
        findViewById(R.id.quizFeedback).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.quizContinue)).setText("确认答案");
        LinearLayout optionBox = findViewById(R.id.quizOptions);
        optionBox.removeAllViews();
        // optionsJson may arrive either as a JSON array or as a string holding one; a string that
        // fails to parse gives no options.
        JSONArray options = q.optJSONArray("optionsJson");
        if (options == null) {
            try {
                options = new JSONArray(q.optString("optionsJson", "[]"));
            } catch (Exception e) {
                options = new JSONArray();
            }
        }
        for (int i = 0; i < options.length(); i++) {
            String raw = options.optString(i);
            // Option keys are letters by position: index 0 is A and index 2 is C.
            String key = String.valueOf((char) ('A' + i));
            // Removes a leading letter label such as "B. " or "C：" so the shown text is not
            // labelled twice; for example, "A. Offer" becomes "Offer" and is shown as "A. Offer".
            String text = raw.replaceFirst("^[A-Z][.、:：]\\s*", "");
            TextView option = new TextView(this);
            option.setText(key + ". " + text);
            option.setTextSize(15);
            option.setTextColor(getColor(R.color.app_ink));
            option.setGravity(Gravity.CENTER_VERTICAL);
            option.setBackgroundResource(R.drawable.bg_quiz_option_idle);
            option.setPadding(dp(16), dp(12), dp(16), dp(12));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = dp(10);
            option.setLayoutParams(params);
            option.setOnClickListener(new ClickAction(this, key, optionBox, 3));
            optionBox.addView(option);
        }
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and rounding; for example, 16 at
     * density 2.75 gives 44.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final void finishAttempt() {
        JSONObject body = new JSONObject();
        try {
            body.put("attemptId", attemptId);
            // The elapsed time since the attempt started is sent as the duration, at least 1 so a
            // very short attempt never reports zero.
            body.put("durationSec", Math.max((SystemClock.elapsedRealtime() - startedAtMs) / 1000, 1));
        } catch (Exception ignored) {
            // Ignore invalid JSON mutation.
        }
        // Reports the attempt to the finish endpoint; its response is handled by
        // QuizAttemptCallback in mode 2.
        apiClient.post("/quiz/attempts/finish", body.toString(), new QuizAttemptCallback(this, 2));
    }
}
