/*
 * Handles every JSON reply for the history screen, with the action fixed at construction deciding
 * how the object is read. The list reply rebuilds historyList as one card per attempt. Each card
 * has a header, counts, a progress bar whose fill is sized later by a posted
 * ProgressBarWidthUpdater, and buttons wired to HistoryItemClickListener or
 * HistoryItemClickListener2. Action 3 is the reply to AbandonConfirmListener's post and calls
 * loadHistory. The status strings "passed" and "started" drive labels and colours; any other
 * value, including a missing one, is treated as not passed.
 */
package app.listener;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.quiz.QuizAnswerActivity;
import com.fenlarex.legal.ui.quiz.QuizHistoryActivity;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

// Responses for the history screen: 0 attempt list, 1 summary, 2 resumed attempt, anything else reloads after abandoning
public final class QuizHistoryCallback implements JsonObjectCallback
{
    /**
     * The same value selects branches in onObject and onError, so each instance serves one request
     * type.
     */
    public final int action;
    public final QuizHistoryActivity activity;

    public QuizHistoryCallback(final QuizHistoryActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    private final void ignoreMessage(final String message) {
    }

    @Override
    public final void onObject(final JSONObject jsonObject) {
        final QuizHistoryActivity activity = this.activity;
        switch (action) {
        case 0: {
            final JSONArray optJSONArray = jsonObject.optJSONArray("items");
            final QuizHistoryActivity activity2 = this.activity;
            // Clearing first makes a reload after abandoning replace the cards rather than
            // duplicate them.
            activity2.historyList.removeAllViews();
            // Missing and empty items both show the end-of-list text alone, centred in a box 120
            // units tall. No footer is added in this case.
            if (optJSONArray == null || optJSONArray.length() == 0) {
                final ViewGroup historyList = activity2.historyList;
                final TextView documentContent = activity2.makeText("\u6ca1\u66f4\u591a\u5386\u53f2\u6311\u6218\u8bb0\u5f55", 14, 2131100493, false);
                documentContent.setGravity(Gravity.CENTER);
                historyList.addView(documentContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity2.dp(120)));
            }
            else {
                // Non-object entries are skipped without leaving a gap. There is no limit, so
                // every attempt sent gets a card.
                for (int length = optJSONArray.length(), i = 0; i < length; ++i) {
                    final JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        final ViewGroup historyList2 = activity2.historyList;
                        final LinearLayout documentContent2 = new LinearLayout(activity2);
                        documentContent2.setOrientation(LinearLayout.VERTICAL);
                        documentContent2.setPadding(activity2.dp(16), activity2.dp(16), activity2.dp(16), activity2.dp(16));
                        documentContent2.setBackgroundResource(2131231540);
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.bottomMargin = activity2.dp(12);
                        documentContent2.setLayoutParams(layoutParams);
                        final LinearLayout linearLayout = new LinearLayout(activity2);
                        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        // Header row: the title takes the remaining width, then come the status
                        // chip and the date. A missing setTitle gets the default title string.
                        final TextView dated = activity2.makeText(optJSONObject.optString("setTitle", "\u6bcf\u65e5\u6311\u6218\u8d5b"), 15, 2131100491, true);
                        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                        linearLayout.addView(dated, layoutParams2);
                        // optString without a fallback gives an empty string for a missing status,
                        // which lands in the last branch of each of the three choices below.
                        final String optString = optJSONObject.optString("status");
                        String text;
                        if ("passed".equals(optString)) {
                            text = "\u5df2\u901a\u8fc7";
                        }
                        else if ("started".equals(optString)) {
                            text = "\u8fdb\u884c\u4e2d";
                        }
                        else {
                            text = "\u672a\u901a\u8fc7";
                        }
                        // Status picks the label, the text colour and the chip background in three
                        // parallel chains that test the same cases.
                        int n;
                        if ("passed".equals(optString)) {
                            n = 2131100454;
                        }
                        else if ("started".equals(optString)) {
                            n = 2131099673;
                        }
                        else {
                            n = 2131099710;
                        }
                        final int statusColor = n;
                        final TextView status = activity2.makeText(text, 11, statusColor, true);
                        status.setGravity(Gravity.CENTER);
                        status.setPadding(activity2.dp(8), activity2.dp(3), activity2.dp(8), activity2.dp(3));
                        int background;
                        if ("passed".equals(optString)) {
                            background = 2131231559;
                        }
                        else if ("started".equals(optString)) {
                            background = 2131231560;
                        }
                        else {
                            background = 2131231558;
                        }
                        status.setBackgroundResource(background);
                        linearLayout.addView(status);
                        // Only the date part of the timestamp is shown
                        String substring = "";
                        final String s = optJSONObject.optString("createdAt");
                        // Values shorter than 10 characters give an empty date instead of
                        // throwing.
                        if (s != null && s.length() >= 10) {
                            substring = s.substring(0, 10);
                        }
                        final String d = substring;
                        final TextView dated2 = activity2.makeText(d, 12, 2131100493, false);
                        final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams3.setMarginStart(activity2.dp(10));
                        linearLayout.addView(dated2, layoutParams3);
                        documentContent2.addView(linearLayout);
                        final LinearLayout linearLayout2 = new LinearLayout(activity2);
                        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
                        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                        // equals is true only for in-progress attempts. It decides the counts row,
                        // the progress numbers and the buttons.
                        final boolean equals = "started".equals(optJSONObject.optString("status"));
                        // totalQuestions is forced to at least 1, so the answered percentage below
                        // never divides by zero. A missing or 0 total becomes 1.
                        final int max = Math.max(1, optJSONObject.optInt("totalQuestions", 1));
                        final int optInt = optJSONObject.optInt("answeredCount", 0);
                        if (equals) {
                            // unansweredCount falls back to total minus answered, floored at 0.
                            // For example, 20 questions with 7 answered gives 13.
                            final TextView caption = activity2.makeCaption("\u672a\u7b54 " + optJSONObject.optInt("unansweredCount", Math.max(0, max - optInt)) + " \u9898");
                            linearLayout2.addView(caption);
                            // remainingSec is floored at 0 and split into minutes and seconds. 125
                            // becomes 02:05, and 6000 becomes 100:00 because %02d sets a minimum
                            // width, not a maximum.
                            final int max2 = Math.max(0, optJSONObject.optInt("remainingSec", 0));
                            final TextView caption2 = activity2.makeCaption("\u5269\u4f59 " + String.format(Locale.CHINA, "%02d:%02d", new Object[] { max2 / 60, max2 % 60 }));
                            final LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams4.setMarginStart(activity2.dp(16));
                            linearLayout2.addView(caption2, layoutParams4);
                        }
                        else {
                            // correctCount and wrongCount use optInt without a fallback, which
                            // gives 0 when the key is missing.
                            final TextView caption3 = activity2.makeCaption("\u7b54\u5bf9 " + optJSONObject.optInt("correctCount") + " \u9898");
                            linearLayout2.addView(caption3);
                            final TextView caption4 = activity2.makeCaption("\u7b54\u9519 " + optJSONObject.optInt("wrongCount") + " \u9898");
                            final LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams6.setMarginStart(activity2.dp(16));
                            linearLayout2.addView(caption4, layoutParams6);
                            // Duration is rounded to whole minutes. 89 seconds gives round(1.483)
                            // = 1, and 90 gives round(1.5) = 2.
                            final TextView caption5 = activity2.makeCaption(Math.max(0, Math.round(optJSONObject.optInt("durationSec", 0) / 60.0f)) + " \u5206\u949f");
                            final LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams7.setMarginStart(activity2.dp(16));
                            linearLayout2.addView(caption5, layoutParams7);
                        }
                        final LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams8.topMargin = activity2.dp(12);
                        documentContent2.addView(linearLayout2, layoutParams8);
                        // Attempts in progress show answered/total, finished ones show the score
                        final int score = optJSONObject.optInt("score", 0);
                        // progressPercent from the server wins. Otherwise an in-progress attempt
                        // uses the integer answered * 100 / total (7 of 20 gives 35), and a
                        // finished one uses its score.
                        final int progress = optJSONObject.optInt("progressPercent", equals ? optInt * 100 / max : score);
                        final String progressLabel = equals ? "\u7b54\u9898\u8fdb\u5ea6" : "\u6b63\u786e\u7387";
                        // The value text is answered/total, such as "7/20", or the score with a
                        // percent sign.
                        final String progressValue = equals ? optInt + "/" + max : score + "%";
                        final String status2 = optJSONObject.optString("status");
                        int valueColor;
                        if ("started".equals(status2)) {
                            valueColor = 2131099673;
                        }
                        else if ("passed".equals(status2)) {
                            valueColor = 2131099754;
                        }
                        else {
                            valueColor = 2131099710;
                        }
                        int fillBackground;
                        if ("started".equals(status2)) {
                            fillBackground = 2131231556;
                        }
                        else if ("passed".equals(status2)) {
                            fillBackground = 2131231554;
                        }
                        else {
                            fillBackground = 2131231555;
                        }
                        final LinearLayout progressBlock = new LinearLayout(activity2);
                        progressBlock.setOrientation(LinearLayout.VERTICAL);
                        final LinearLayout progressHeader = new LinearLayout(activity2);
                        progressHeader.setGravity(Gravity.CENTER_VERTICAL);
                        progressHeader.addView(activity2.makeText(progressLabel, 12, 2131100493, false), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                        progressHeader.addView(activity2.makeText(progressValue, 12, valueColor, true));
                        progressBlock.addView(progressHeader);
                        // A FrameLayout stacks a full-width background view and a fill view that
                        // starts at width 0, both 6 units tall.
                        final FrameLayout track = new FrameLayout(activity2);
                        final View trackBackground = new View(activity2);
                        trackBackground.setBackgroundResource(2131231557);
                        track.addView(trackBackground, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity2.dp(6)));
                        final View fill = new View(activity2);
                        fill.setBackgroundResource(fillBackground);
                        track.addView(fill, new FrameLayout.LayoutParams(0, activity2.dp(6)));
                        final LinearLayout.LayoutParams trackParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity2.dp(6));
                        trackParams.topMargin = activity2.dp(6);
                        progressBlock.addView(track, trackParams);
                        // The fill width depends on the track width, so it is set after layout
                        track.post(new ProgressBarWidthUpdater(activity2, fill, track, progress, 0));
                        final LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams9.topMargin = activity2.dp(12);
                        documentContent2.addView(progressBlock, layoutParams9);
                        final LinearLayout actions = new LinearLayout(activity2);
                        actions.setGravity(Gravity.CENTER_VERTICAL);
                        actions.setOrientation(LinearLayout.HORIZONTAL);
                        // A missing id yields 0, and that value is still captured by the button
                        // listeners.
                        final long attemptId = optJSONObject.optLong("id");
                        // The set id is read from "setId", falling back to "set_id" and then to 0.
                        final long setId = optJSONObject.optLong("setId", optJSONObject.optLong("set_id", 0L));
                        final String mode = optJSONObject.optString("mode", "daily");
                        // In-progress cards get a HistoryItemClickListener button carrying the set
                        // id and mode, plus an abandon button with action 0. Finished cards get
                        // HistoryItemClickListener2 buttons with actions 1 and 2.
                        if (equals) {
                            actions.addView(activity2.makeActionButton("\u7ee7\u7eed\u7b54\u9898", 2131231294, 2131231552, 2131100494,
                                    new HistoryItemClickListener(activity2, attemptId, setId, mode)),
                                    new LinearLayout.LayoutParams(0, activity2.dp(37), 1.0f));
                            // A 10-unit wide, 1 px tall empty view spaces the two equal-weight
                            // buttons.
                            actions.addView(new View(activity2), new LinearLayout.LayoutParams(activity2.dp(10), 1));
                            actions.addView(activity2.makeActionButton("\u653e\u5f03", 2131231296, 2131231550, 2131100493,
                                    new HistoryItemClickListener2(activity2, attemptId, 0)),
                                    new LinearLayout.LayoutParams(0, activity2.dp(37), 1.0f));
                        }
                        else {
                            actions.addView(activity2.makeActionButton("\u67e5\u770b\u8be6\u60c5", 2131231293, 2131231553, 2131100460,
                                    new HistoryItemClickListener2(activity2, attemptId, 1)),
                                    new LinearLayout.LayoutParams(0, activity2.dp(37), 1.0f));
                            actions.addView(new View(activity2), new LinearLayout.LayoutParams(activity2.dp(10), 1));
                            actions.addView(activity2.makeActionButton("\u9519\u9898\u89e3\u6790", 2131231295, 2131231561, 2131099710,
                                    new HistoryItemClickListener2(activity2, attemptId, 2)),
                                    new LinearLayout.LayoutParams(0, activity2.dp(37), 1.0f));
                        }
                        final LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams10.topMargin = activity2.dp(12);
                        documentContent2.addView(actions, layoutParams10);
                        historyList2.addView(documentContent2);
                    }
                }
                // The footer goes after all cards, 47 units tall, and only when the list was
                // non-empty.
                final TextView footer = activity2.makeText("\u6ca1\u66f4\u591a\u5386\u53f2\u6311\u6218\u8bb0\u5f55", 14, 2131100493, false);
                footer.setGravity(Gravity.CENTER);
                activity2.historyList.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity2.dp(47)));
            }
            break;
        }
        case 1: {
            // Without an "item" object the three totals keep whatever they showed before.
            final JSONObject optJSONObject2 = jsonObject.optJSONObject("item");
            if (optJSONObject2 != null) {
                final TextView totalChallengesView = activity.totalChallengesView;
                totalChallengesView.setText(optJSONObject2.optInt("totalAttempts", 0) + " 次");
                final TextView bestAccuracyView = activity.bestAccuracyView;
                bestAccuracyView.setText(optJSONObject2.optInt("bestScore", 0) + "%");
                final TextView totalAnswersView = activity.totalAnswersView;
                totalAnswersView.setText(optJSONObject2.optInt("totalAnswered", 0) + " 题");
            }
            break;
        }
        case 2: {
            // The whole reply is handed on as a string together with its attemptId, which becomes
            // 0 if missing.
            final Intent intent = QuizAnswerActivity.newIntent(activity, jsonObject.optLong("attemptId"), jsonObject.toString());
            activity.startActivity(intent);
            break;
        }
        default: {
            final int zeroValue = QuizHistoryActivity.ZERO_VALUE;
            // Any successful reply to the abandon post triggers loadHistory; the reply content
            // itself is not read.
            activity.loadHistory();
            break;
        }
        }
    }

    /**
     * Every action except the summary shows the error text as a short toast. A failed summary
     * leaves the totals unchanged without any notice.
     */
    @Override
    public void onError(final String s) {
        switch (action) {
        case 0: {
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            break;
        }
        case 1: {
            break;
        }
        case 2: {
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            break;
        }
        default: {
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            break;
        }
        }
    }
}
