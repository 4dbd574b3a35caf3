/*
 * Shows one attempt's statistics. onCreate reads attemptId from the intent extra, defaulting to 0,
 * and requests /quiz/attempts/{id}/stats through a TaggedDispatcher tagged 4. The remaining
 * methods are view builders for text, rows, cards, badge cards and stat blocks, and addSection
 * appends a finished piece to statsContainer. All sizes pass through toPx, so spacing scales with
 * screen density.
 */
package com.fenlarex.legal.ui.quiz;

import app.base.EdgeToEdgeActivity;
import app.callback.TaggedDispatcher;
import app.listener.BackClickListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

/**
 * Statistics of one finished attempt: score, answer counts, timing and accuracy.
 */
public class QuizStatsActivity extends EdgeToEdgeActivity {
    public static final int EMPTY_FLAG = 0;

    public long attemptId;
    public LinearLayout statsContainer;

    /**
     * Returns layout params with the given width, wrap-content height and a top margin in pixels;
     * callers convert from dp with toPx first.
     */
    public static LinearLayout.LayoutParams createParams(int topMargin, int width) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_stats);
        applyWindowStyle(findViewById(R.id.quizStatsTopBar), true);
        attemptId = getIntent().getLongExtra("attemptId", 0);
        statsContainer = findViewById(R.id.quizStatsContainer);
        findViewById(R.id.quizStatsBack).setOnClickListener(new BackClickListener(this, 0));
        apiClient.get("/quiz/attempts/" + attemptId + "/stats", new TaggedDispatcher(this, 4));
    }

    public final void addSection(View section) {
        // Sections span the full width and sit 12 dp below the previous one, for example 33 px at
        // density 2.75.
        statsContainer.addView(section, createParams(toPx(12), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Rounds to the nearest pixel: 6 dp at density 1.5 gives 9 px.
     */
    public final int toPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final TextView createTextView(String text, int sp, int color, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        // setTextSize with a plain number takes sp, so the text follows the user's font scale.
        view.setTextSize(sp);
        view.setTextColor(color);
        // Passing null keeps the default font and only picks bold or normal weight.
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }

    public final TextView createColoredText(String text, int sp, int colorRes, boolean bold) {
        return createTextView(text, sp, getColor(colorRes), bold);
    }

    public final LinearLayout createRow() {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    public final LinearLayout createCard(int horizontalPadding, int verticalPadding) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundResource(R.drawable.bg_card);
        card.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        return card;
    }

    /**
     * Builds a centred tile: a 24 dp icon, the count in 22 sp bold 6 dp below it, and the label in
     * 12 sp. All of it is in colorRes on the bgRes background, with 14 dp of padding above and
     * below.
     */
    public final LinearLayout createBadgeCard(String label, int count, int iconRes, int bgRes, int colorRes) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setBackgroundResource(bgRes);
        card.setPadding(0, toPx(14), 0, toPx(14));
        ImageView icon = new ImageView(this);
        icon.setImageResource(iconRes);
        card.addView(icon, new LinearLayout.LayoutParams(toPx(24), toPx(24)));
        card.addView(createColoredText(String.valueOf(count), 22, colorRes, true), createParams(toPx(6), ViewGroup.LayoutParams.WRAP_CONTENT));
        card.addView(createColoredText(label, 12, colorRes, false));
        return card;
    }

    /**
     * Builds a centred pair: the value in 20 sp bold in colorRes over a 12 sp secondary-coloured
     * label 4 dp lower.
     */
    public final View createStatBlock(int colorRes, String value, String label) {
        LinearLayout block = new LinearLayout(this);
        block.setOrientation(LinearLayout.VERTICAL);
        block.setGravity(Gravity.CENTER);
        block.addView(createColoredText(value, 20, colorRes, true));
        block.addView(createColoredText(label, 12, R.color.text_secondary, false), createParams(toPx(4), ViewGroup.LayoutParams.WRAP_CONTENT));
        return block;
    }
}
