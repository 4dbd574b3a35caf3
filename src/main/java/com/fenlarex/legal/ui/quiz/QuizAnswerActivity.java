/*
 * Runs one quiz attempt from the JSON passed in the intent: its questions, mode, time limit and
 * elapsed time. onCreate restores progress by counting answered questions and starting at the
 * first unanswered one, or submits right away when none remain. showQuestion draws the current
 * question's options as rows whose clicks go to ClickAction with the option letter. timerTick is
 * first posted one second after start on the main handler, and updateTimer shows the time left.
 * submitAttempt sends the finish request, and the submitted flag makes any later call return at
 * once. The four buttons route to QuizAnswerTask actions 0–3.
 */
package com.fenlarex.legal.ui.quiz;

import app.base.EdgeToEdgeActivity;
import app.callback.ClickAction;
import app.listener.BackgroundTask;
import app.listener.QuizAnswerCallback;
import app.listener.QuizAnswerTask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers an attempt one question at a time against a clock; the last answer or the time limit
 * finishes the attempt and opens the result screen.
 */
public class QuizAnswerActivity extends EdgeToEdgeActivity {
    /**
     * Taken from the extra. A value of 0 or less falls back to the attempt JSON's attemptId.
     */
    public long attemptId;
    public JSONArray questions = new JSONArray();
    public int currentIndex;
    /**
     * Questions answered in this attempt, shown in the progress line.
     */
    public int correctCount;
    /**
     * showQuestion resets this, along with pendingAnswer, for each question.
     */
    public boolean answered;
    public String pendingAnswer;
    /**
     * "daily" attempts cannot be paused.
     */
    public String mode = "";
    public boolean flagged;
    /**
     * Set by the first submitAttempt call, so the finish request goes out at most once, whichever
     * path triggers it.
     */
    public boolean submitted;
    /**
     * Seconds used so far. The time left is timeLimitSec minus this, floored at 0.
     */
    public int elapsedSec;
    /**
     * elapsedSec when the current question was shown, for the time spent on it.
     */
    public int elapsedSnapshot;
    public int timeLimitSec;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance is reused, so onDestroy can remove exactly this callback.
     */
    public final BackgroundTask timerTick = new BackgroundTask(this, 0);

    public static Intent newIntent(Context context, long attemptId, String attemptJson) {
        Intent intent = new Intent(context, QuizAnswerActivity.class);
        intent.putExtra("attemptId", attemptId);
        intent.putExtra("attempt", attemptJson);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_answer);
        applyWindowStyle(findViewById(R.id.quizAnswerTopBar), true);
        attemptId = getIntent().getLongExtra("attemptId", 0);
        JSONObject attempt;
        try {
            attempt = new JSONObject(getIntent().getStringExtra("attempt"));
        } catch (Exception e) {
            // Missing or malformed JSON becomes an empty attempt: no questions and a 600-second
            // limit, which then submits at once.
            attempt = new JSONObject();
        }
        if (attemptId <= 0) attemptId = attempt.optLong("attemptId");
        JSONArray list = attempt.optJSONArray("questions");
        if (list != null) questions = list;
        mode = attempt.optString("mode", "");
        timeLimitSec = attempt.optInt("timeLimitSec", 600);
        // elapsedSec is used when present. Otherwise it comes from remainingSec: a 600 limit with
        // 420 remaining gives 180. Missing both gives 0, and a remainingSec above the limit is
        // floored to 0.
        elapsedSec = attempt.optInt("elapsedSec", Math.max(0, timeLimitSec - attempt.optInt("remainingSec", timeLimitSec)));
        // A resumed attempt continues at its first unanswered question.
        currentIndex = questions.length();
        // The loop walks backwards, so the last unanswered index it writes is the lowest one.
        // Answers on questions 0 and 2 of 4 give correctCount 2 and currentIndex 1. If every
        // question is answered, currentIndex stays at the length.
        for (int i = questions.length() - 1; i >= 0; i--) {
            JSONObject q = questions.optJSONObject(i);
            if (q != null && !q.optString("userAnswer", "").isEmpty()) {
                correctCount++;
            } else {
                currentIndex = i;
            }
        }
        ((TextView) findViewById(R.id.quiz_result_cost_text)).setText(correctCount + "/" + questions.length() + " 道");

        setClickRunnable(findViewById(R.id.quizAnswerClose), new QuizAnswerTask(this, 0));
        setClickRunnable(findViewById(R.id.quizAnswerSkip), new QuizAnswerTask(this, 1));
        setClickRunnable(findViewById(R.id.quizAnswerPause), new QuizAnswerTask(this, 2));
        setClickRunnable(findViewById(R.id.quizAnswerSubmit), new QuizAnswerTask(this, 3));

        // Nothing is left to answer, so the attempt is finished instead of showing a question or
        // starting the clock.
        if (currentIndex >= questions.length()) {
            submitAttempt();
            return;
        }
        showQuestion();
        updateTimer();
        // The clock starts only on this path; the early-submit path above never posts a tick.
        handler.postDelayed(timerTick, 1000);
    }

    @Override
    public final void onDestroy() {
        // Pending ticks are removed so timerTick cannot run against a destroyed screen.
        handler.removeCallbacks(timerTick);
        super.onDestroy();
    }

    public final void showQuestion() {
        pendingAnswer = null;
        answered = false;
        // elapsedSec minus this snapshot gives the seconds spent on the current question.
        elapsedSnapshot = elapsedSec;
        JSONObject q = questions.optJSONObject(currentIndex);
        if (q == null) q = new JSONObject();
        ((TextView) findViewById(R.id.quizAnswerIndex)).setText("第 " + (currentIndex + 1) + " 题 / 共 " + questions.length() + " 题");
        ((TextView) findViewById(R.id.quizAnswerQuestion)).setText(q.optString("question"));
        LinearLayout optionBox = findViewById(R.id.quizAnswerOptions);
        optionBox.removeAllViews();
        // Options come as a JSON array or as a string holding one.
        JSONArray options = q.optJSONArray("optionsJson");
        if (options == null) {
            try {
                // A value that is neither an array nor a parseable string yields no options
                // instead of failing.
                options = new JSONArray(q.optString("optionsJson", "[]"));
            } catch (Exception e) {
                options = new JSONArray();
            }
        }
        for (int i = 0; i < options.length(); i++) {
            // Keys are letters by position: index 0 is A, index 1 is B, and so on.
            String key = String.valueOf((char) ('A' + i));
            // Strips a leading capital letter followed by '.', '、', ':' or '：' and any spaces, so
            // "B、 合同" shows as "合同" beside the generated key.
            String text = options.optString(i).replaceFirst("^[A-Z][.、:：]\\s*", "");
            // Row children are read by position when an option is picked: key, text, check mark.
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(14), dp(12), dp(14), dp(12));
            row.setBackgroundResource(R.drawable.bg_quiz_option_idle);
            TextView keyView = new TextView(this);
            keyView.setText(key);
            keyView.setTextSize(14);
            keyView.setGravity(Gravity.CENTER);
            row.addView(keyView, new LinearLayout.LayoutParams(dp(28), dp(28)));
            TextView textView = new TextView(this);
            textView.setText(text);
            textView.setTextSize(15);
            textView.setTextColor(getColor(R.color.app_ink));
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            textParams.setMarginStart(dp(12));
            row.addView(textView, textParams);
            ImageView check = new ImageView(this);
            check.setImageResource(R.drawable.ic_check_circle);
            check.setVisibility(View.GONE);
            row.addView(check, new LinearLayout.LayoutParams(dp(18), dp(18)));
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.bottomMargin = dp(10);
            row.setOnClickListener(new ClickAction(this, key, optionBox, 1));
            optionBox.addView(row, rowParams);
        }
    }

    public final void updateTimer() {
        // Clamped at 0, so overtime shows zero rather than a negative time.
        int remaining = Math.max(0, timeLimitSec - elapsedSec);
        ((TextView) findViewById(R.id.quizAnswerTimer)).setText(android.support.v4.media.session.AppSession.formatDuration(remaining));
    }

    public final void submitAttempt() {
        if (submitted) return;
        submitted = true;
        JSONObject body = new JSONObject();
        try {
            body.put("attemptId", attemptId);
            // The body reports the seconds used, not the seconds left.
            body.put("durationSec", elapsedSec);
        } catch (Exception ignored) {
        }
        apiClient.post("/quiz/attempts/finish", body.toString(), new QuizAnswerCallback(this, 2));
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
