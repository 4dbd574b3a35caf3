/*
 * Lets the user step through the wrong answers of one attempt. onCreate reads attemptId, wires
 * back, previous and next, and requests /quiz/wrong-answers through a TaggedDispatcher tagged 5.
 * renderQuestion draws the entry at currentIndex in wrongAnswers, and showAt moves that index only
 * within the list before redrawing.
 */
package com.fenlarex.legal.ui.quiz;

import app.base.EdgeToEdgeActivity;
import app.callback.TaggedDispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reviews the wrong answers of one attempt, one question at a time, with the correct answer and
 * its explanation.
 */
public class QuizWrongActivity extends EdgeToEdgeActivity {
    public long attemptId;
    /**
     * Starts empty, so until answers arrive any render shows the empty state and previous and next
     * do nothing.
     */
    public JSONArray wrongAnswers = new JSONArray();
    public int currentIndex;

    public static Intent createIntent(Context context, long attemptId) {
        Intent intent = new Intent(context, QuizWrongActivity.class);
        intent.putExtra("attemptId", attemptId);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_wrong);
        applyWindowStyle(findViewById(R.id.quizWrongTopBar), true);
        attemptId = getIntent().getLongExtra("attemptId", 0);
        setClickRunnable(findViewById(R.id.quizWrongBack), this::finish);
        setClickRunnable(findViewById(R.id.quizWrongPrev), () -> showAt(currentIndex - 1));
        setClickRunnable(findViewById(R.id.quizWrongNext), () -> showAt(currentIndex + 1));
        apiClient.get("/quiz/wrong-answers?attemptId=" + attemptId, new TaggedDispatcher(this, 5));
    }

    private void showAt(int index) {
        // Out-of-range moves are ignored: previous on the first question or next on the last
        // leaves the screen as it is.
        if (index < 0 || index >= wrongAnswers.length()) return;
        currentIndex = index;
        renderQuestion();
    }

    public final void renderQuestion() {
        JSONObject q = wrongAnswers.optJSONObject(currentIndex);
        // optJSONObject gives null for an index past the end or a non-object entry, which switches
        // to the empty view.
        findViewById(R.id.quizWrongEmpty).setVisibility(q == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.quizWrongContent).setVisibility(q == null ? View.GONE : View.VISIBLE);
        if (q == null) return;
        ((TextView) findViewById(R.id.quizWrongIndex)).setText("第 " + (currentIndex + 1) + " 题 / 共 " + wrongAnswers.length() + " 题");
        ((TextView) findViewById(R.id.quizWrongQuestion)).setText(q.optString("question"));
        // Both answers are matched by whether they contain the option letter, so an answer such as
        // "AC" marks both A and C; when an option is in both, the correct colour wins.
        String correct = q.optString("correctAnswer");
        String mine = q.optString("userAnswer");
        LinearLayout optionBox = findViewById(R.id.quizWrongOptions);
        optionBox.removeAllViews();
        // optionsJson may arrive as an array or as a string holding one; a string that cannot be
        // parsed yields no options.
        JSONArray options = q.optJSONArray("optionsJson");
        if (options == null) {
            try {
                options = new JSONArray(q.optString("optionsJson", "[]"));
            } catch (Exception e) {
                options = new JSONArray();
            }
        }
        for (int i = 0; i < options.length(); i++) {
            // Options are lettered by position, so the third one (i = 2) is "C".
            String key = String.valueOf((char) ('A' + i));
            TextView option = new TextView(this);
            // A letter prefix already in the text, such as "B、" or "C: " with trailing spaces, is
            // removed so the letter does not appear twice.
            option.setText(key + ". " + options.optString(i).replaceFirst("^[A-Z][.、:：]\\s*", ""));
            option.setTextSize(15);
            // The right option shows green and the one picked wrongly red.
            option.setTextColor(getColor(correct.contains(key) ? R.color.success : mine.contains(key) ? R.color.danger_dark : R.color.text_primary));
            option.setBackgroundResource(R.drawable.bg_quiz_option_idle);
            option.setPadding(dp(16), dp(12), dp(16), dp(12));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = dp(10);
            optionBox.addView(option, params);
        }
        ((TextView) findViewById(R.id.quizWrongAnswer)).setText("正确答案：" + correct + "　你的答案：" + (mine.isEmpty() ? "未作答" : mine));
        ((TextView) findViewById(R.id.quizWrongExplanation)).setText(q.optString("explanation", "暂无解析"));
    }

    /**
     * Rounds to whole pixels: 10 dp at density 3 gives 30 px.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
