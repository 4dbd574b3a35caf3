/*
 * Adapts one object to many callback roles: the int kind chosen at construction picks how each
 * callback treats the wrapped target. JSON network results go to onObject or onError, which switch
 * on kind to update a feedback, settings, quiz, wrong-answer, search or report screen. onArray
 * fills a study fragment's category tags from a string array. The other methods serve a
 * ProfileInstallReceiver, a WebSocketClient reconnect loop, a View whose keyboard is hidden, and a
 * ContentInfo wrapper built with kind 23. Every method casts target without checking kind, so a
 * caller must pair each kind with the matching target type and call only the methods meant for it.
 */
package app.callback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.fenlarex.legal.network.JsonArrayCallback;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.profile.FeedbackActivity;
import com.fenlarex.legal.ui.profile.SettingsActivity;
import com.fenlarex.legal.ui.quiz.QuizResultActivity;
import com.fenlarex.legal.ui.quiz.QuizSpecialActivity;
import com.fenlarex.legal.ui.quiz.QuizStatsActivity;
import com.fenlarex.legal.ui.quiz.QuizWrongActivity;
import com.fenlarex.legal.ui.search.SearchResultActivity;

import common.ViewFinder;
import app.history.StudyFragment;
import app.history.TagAdapter;
import app.util.TextHelper;
import app.listener.BackClickListener;
import app.listener.ProgressBarWidthUpdater;
import app.chat.ImageUploadCallback;
import app.chat.StatusRunnable;
import app.chat.WebSocketClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback dispatcher implementing several single-method interfaces across the app;
 * the kind field selects which behavior applies to the wrapped target.
 */
public class TaggedDispatcher implements JsonObjectCallback, JsonArrayCallback {
    /**
     * Picks the branch in onObject, onError and toString; the constructors set 23 for ContentInfo
     * and 12 for Field, and ofCollection sets 9.
     */
    public final int kind;
    /**
     * Holds the object each callback works on; its runtime type must match kind, or a
     * ClassCastException follows on first use.
     */
    public final Object target;

    /**
     * General constructor; the caller must pass a target whose type fits the kind, since nothing
     * here checks the pair.
     */
    public TaggedDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wraps a platform ContentInfo under kind 23, which toString recognizes; a null argument
     * throws NullPointerException at construction, not at a later accessor call.
     */
    public TaggedDispatcher(android.view.ContentInfo wrapped) {
        this.kind = 23;
        this.target = (android.view.ContentInfo) Objects.requireNonNull(wrapped);
    }

    /**
     * Returns the wrapped ContentInfo; valid only for instances built by the ContentInfo
     * constructor, otherwise the cast fails.
     */
    public android.view.ContentInfo j() {
        return (android.view.ContentInfo) this.target;
    }

    /**
     * Reads the clip straight from the wrapped ContentInfo each time, so it reflects that object
     * and holds no copy here.
     */
    public android.content.ClipData b() {
        return ((android.view.ContentInfo) this.target).getClip();
    }

    public int m() {
        return ((android.view.ContentInfo) this.target).getSource();
    }

    public int h() {
        return ((android.view.ContentInfo) this.target).getFlags();
    }

    /**
     * Turns a profile-install result code into a log line and hands the code to the receiving
     * ProfileInstallReceiver; target must be that receiver.
     */
    public void onResult(int resultCode, java.io.Serializable data) {
        String code;
        switch (resultCode) {
            case 1 -> code = "RESULT_INSTALL_SUCCESS";
            case 2 -> code = "RESULT_ALREADY_INSTALLED";
            case 3 -> code = "RESULT_UNSUPPORTED_ART_VERSION";
            case 4 -> code = "RESULT_NOT_WRITABLE";
            case 5 -> code = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            case 6 -> code = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            case 7 -> code = "RESULT_IO_EXCEPTION";
            case 8 -> code = "RESULT_PARSE_EXCEPTION";
            case 10 -> code = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            case 11 -> code = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            // Codes without a case, such as 9 or 0, log an empty message but are still passed on
            // to setResultCode below.
            default -> code = "";
        }
        // Only the baseline-not-found, IO and parse codes log at error level, and for them data is
        // cast to Throwable, so callers must pass an exception, or null, in that case.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", code, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", code);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Uses target as the View whose window token identifies the keyboard to hide; a null target
     * returns before any service lookup.
     */
    public void hideKeyboard() {
        android.view.View view = (android.view.View) this.target;
        if (view == null) return;
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
            view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private final void logError(String m) {}
    private final void logDebug(String m) {}

    /**
     * Wraps a reflective Field under kind 12 and makes it accessible at once, so later reads or
     * writes need no further access setup.
     */
    public TaggedDispatcher(java.lang.reflect.Field field) {
        this.kind = 12;
        this.target = field;
        field.setAccessible(true);
    }

    /**
     * Note the argument order: this factory takes selectionMode before hierarchical, but
     * CollectionInfo.obtain expects hierarchical before selectionMode, so the two are swapped on
     * the way through.
     */
    public static TaggedDispatcher ofCollection(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        android.view.accessibility.AccessibilityNodeInfo.CollectionInfo info = android.view.accessibility.AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode);
        return new TaggedDispatcher(info, 9);
    }

    /**
     * WebSocket failure handler: target is the client, whose handler gets a status update (code 1)
     * for the listener and, while the connection is not closed, a delayed reconnect.
     */
    public void onFailure(Exception e) {
        Log.w("CSWebSocket", "ws failure: " + e.getMessage());
        WebSocketClient webSocketClient = (WebSocketClient) this.target;
        ((android.os.Handler) webSocketClient.handler).post(new StatusRunnable((ImageUploadCallback) webSocketClient.listener, 1));
        // The status post above runs on every failure; only the reconnect scheduling below is
        // skipped once the screen has closed the client.
        if (webSocketClient.connected) return;
        // Each failure while not closed raises the retry step by one, capped at 6, so repeated
        // failures stop growing the step after the sixth.
        webSocketClient.state = Math.min(webSocketClient.state + 1, 6);
        // The wait grows by 3 s per step and never exceeds 15 s: step 1 gives 3000 ms, step 5
        // gives 15000 ms, and step 6 computes 18000 ms, which is capped to 15000 ms.
        long delay = Math.min(webSocketClient.state * 3000L, 15000L);
        ((android.os.Handler) webSocketClient.handler).postDelayed(new ActionRunnable(webSocketClient, 4), delay);
    }

    /**
     * Success path for JSON requests; each case casts target to the screen that issued the
     * request, and any kind without a case falls through to the report-submitted message.
     */
    @Override
    public void onObject(org.json.JSONObject result) {
        switch (kind) {
        // Kind 0: feedback was accepted, so a toast confirms it and the feedback screen closes.
        case 0 -> {
            FeedbackActivity activity = (FeedbackActivity) target;
            Toast.makeText(activity, "反馈已提交", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        // Kind 1: update check on the settings screen. Without hasUpdate it only reports being up
        // to date; otherwise it builds a custom dialog from the response.
        case 1 -> {
            SettingsActivity activity = (SettingsActivity) target;
            boolean hasUpdate = result.optBoolean("hasUpdate", false);
            if (!hasUpdate) {
                ViewFinder.showMessage(activity, "当前已是最新版本");
            } else {
                // versionName falls back to latestVersionName and then to an empty string; the
                // title default embeds whatever value results.
                String versionName = result.optString("versionName", result.optString("latestVersionName", ""));
                String title = result.optString("title", "发现新版本 " + versionName);
                String desc = result.optString("description", "检测到新版本，建议立即更新。");
                String url = result.optString("downloadUrl");
                boolean isForce = result.optBoolean("forceUpdate", false);
                android.app.Dialog dialog = new android.app.Dialog(activity);
                android.view.View contentView = android.view.LayoutInflater.from(activity)
                        .inflate(2131558511, null, false);

                TextView titleView = (TextView) contentView.findViewById(2131363511);
                TextView versionView = (TextView) contentView.findViewById(2131363512);
                TextView descView = (TextView) contentView.findViewById(2131363508);
                TextView closeView = (TextView) contentView.findViewById(2131363509);
                TextView updateView = (TextView) contentView.findViewById(2131363510);
                titleView.setText(title);
                versionView.setText("v" + ((versionName != null && !versionName.isEmpty()) ? versionName : "新版本"));
                descView.setText(desc);
                // A forced update hides the close button and also disables back and outside-touch
                // cancel below, so the dialog can only be left through the update button.
                closeView.setVisibility(isForce ? View.GONE : View.VISIBLE);
                closeView.setOnClickListener(new DismissClickListener(dialog, 2));
                updateView.setOnClickListener(new MultiActionClickListener(activity, dialog, url, versionName, 0));
                dialog.setContentView(contentView);
                dialog.setCancelable(!isForce);
                dialog.setCanceledOnTouchOutside(!isForce);
                dialog.show();
                android.view.Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                    android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
                    lp.copyFrom(window.getAttributes());
                    // The dialog is sized to 86% of the screen width, rounded; on a 1080 px wide
                    // screen that is 928.8, rounded to 929 px, with height wrapping the content.
                    lp.width = Math.round(activity.getResources().getDisplayMetrics().widthPixels * 0.86f);
                    lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                }
            }
        }
        // Kind 2: opens the answer screen with the attempt id (0 when absent) and the whole
        // response as a JSON string, then closes the result screen so back does not return to it.
        case 2 -> {
            long attemptId = result.optLong("attemptId");
            String jsonPayload = result.toString();
            QuizResultActivity activity = (QuizResultActivity) target;
            activity.startActivity(com.fenlarex.legal.ui.quiz.QuizAnswerActivity.newIntent(activity, attemptId, jsonPayload));
            activity.finish();
        }
        // Kind 3: the summary counters are updated only when specialSummary is present; the set
        // list is replaced in every case.
        case 3 -> {
            JSONObject stats = result.optJSONObject("specialSummary");
            if (stats != null) {
                QuizSpecialActivity activity = (QuizSpecialActivity) target;
                ((TextView) activity.findViewById(2131363148)).setText("完成 " + stats.optInt("completed"));
                ((TextView) activity.findViewById(2131363152)).setText("进行 " + stats.optInt("inProgress"));
                ((TextView) activity.findViewById(2131363161)).setText(String.valueOf(stats.optInt("total")));
            }
            QuizSpecialActivity activity = (QuizSpecialActivity) target;
            activity.allItems = result.optJSONArray("sets");
            // A missing sets array becomes empty so applyFilter always has a list to work on;
            // re-applying the current filter rebuilds the visible items from the new data.
            if (activity.allItems == null) {
                activity.allItems = new org.json.JSONArray();
            }
            activity.applyFilter(activity.filter);
        }
        // Kind 4: rebuilds the quiz statistics page from the item object, clearing the container
        // first so a repeat response does not stack sections; nothing changes when item is
        // missing.
        case 4 -> {
            JSONObject item = result.optJSONObject("item");
            if (item != null) {
                QuizStatsActivity activity = (QuizStatsActivity) target;
                activity.statsContainer.removeAllViews();

                // 总题数：优先用totalQuestions字段，否则从各分项之和算
                int total = item.optInt("totalQuestions", 0);
                // Example of the fallback: totalQuestions 0, correctCount 7, wrongCount 2, no
                // unansweredCount and skippedCount 1 gives total 10. The unanswered count prefers
                // unansweredCount and otherwise uses skippedCount, both here and for the badge
                // below.
                if (total <= 0) {
                    total = item.optInt("correctCount") + item.optInt("wrongCount") + item.optInt("unansweredCount", item.optInt("skippedCount"));
                }
                int correct = item.optInt("correctCount"), wrong = item.optInt("wrongCount"),
                        skipped = item.optInt("unansweredCount", item.optInt("skippedCount")), score = item.optInt("score", 0);

                LinearLayout banner = new LinearLayout(activity);
                banner.setOrientation(LinearLayout.VERTICAL);
                banner.setGravity(Gravity.CENTER);
                banner.setPadding(activity.toPx(24), activity.toPx(36), activity.toPx(24), activity.toPx(28));
                banner.setBackgroundResource(2131231637);
                String title = item.optString("setTitle", "答题数据");
                // The question count is appended to the title only when total is positive;
                // otherwise the title is shown alone.
                banner.addView(activity.createTextView(total > 0 ? title + " · " + total + " 题" : title, 14, Color.argb(191, 255, 255, 255), false));
                LinearLayout scoreRow = activity.createRow();
                scoreRow.setGravity(Gravity.CENTER);
                scoreRow.setPadding(activity.toPx(28), activity.toPx(12), activity.toPx(28), activity.toPx(12));
                scoreRow.addView(activity.createTextView("得分", 14, Color.argb(191, 255, 255, 255), false));
                TextView scoreText = activity.createColoredText(String.valueOf(score), 52, 2131099673, true);
                int sMargin = activity.toPx(8);
                LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                sp.setMarginStart(sMargin);
                scoreRow.addView(scoreText, sp);
                scoreRow.addView(activity.createTextView(" / 100", 20, Color.argb(153, 255, 255, 255), false));
                banner.addView(scoreRow, QuizStatsActivity.createParams(activity.toPx(16), -1));
                activity.addSection(banner);

                // 三色徽章卡（答对/答错/未答）
                LinearLayout badgeRow = activity.createRow();
                LinearLayout correctCard = activity.createBadgeCard("答对", correct, 2131231377, 2131231638, 2131100454);
                int cMargin = activity.toPx(10);
                LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                cp.setMarginEnd(cMargin);
                badgeRow.addView(correctCard, cp);
                LinearLayout wrongCard = activity.createBadgeCard("答错", wrong, 2131231378, 2131231639, 2131099710);
                int wMargin = activity.toPx(10);
                LinearLayout.LayoutParams wp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                wp.setMarginEnd(wMargin);
                badgeRow.addView(wrongCard, wp);
                LinearLayout skippedCard = activity.createBadgeCard("未答", skipped, 2131231380, 2131231640, 2131099673);
                badgeRow.addView(skippedCard, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                activity.addSection(badgeRow);

                // 答题时长卡：总用时 / 平均每题 / 最快作答
                int totalSec = item.optInt("durationSec", 0);
                // The divisor is floored at 1 so the average never divides by zero; avgSpentSec,
                // when present, overrides the computed value. Example: durationSec 300 and
                // totalQuestions 20 give 15 s per question.
                int effectiveTotal = Math.max(1, item.optInt("totalQuestions", 1));
                int avgSec = item.optInt("avgSpentSec", totalSec / effectiveTotal);
                int fastestSec = item.optInt("fastestSpentSec", 0);
                LinearLayout durationCard = activity.createCard(activity.toPx(20), activity.toPx(20));

                // 标题行
                LinearLayout durationTitleRow = activity.createRow();
                durationTitleRow.setGravity(Gravity.CENTER_VERTICAL);
                ImageView clockIcon = new ImageView(activity);
                clockIcon.setImageResource(2131231379);
                durationTitleRow.addView(clockIcon, new LinearLayout.LayoutParams(activity.toPx(16), activity.toPx(16)));
                TextView durTitle = activity.createColoredText("答题时长", 15, 2131100491, true);
                int tMargin = activity.toPx(8);
                LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tp.setMarginStart(tMargin);
                durationTitleRow.addView(durTitle, tp);
                durationCard.addView(durationTitleRow);

                // 三栏统计
                LinearLayout durationStats = activity.createRow();
                durationStats.setGravity(Gravity.CENTER);
                // The total is split into minutes and seconds with two-digit padding: 125 s shows
                // as 02:05, and 6000 s shows as 100:00 because the width is only a minimum.
                int mins = totalSec / 60;
                int secs = totalSec % 60;
                String totalTimeText = String.format(Locale.CHINA, "%02d:%02d", mins, secs);
                durationStats.addView(activity.createStatBlock(2131100460, totalTimeText, "总用时"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

                // 垂直分隔线
                View div1 = new View(activity);
                div1.setBackgroundColor(activity.getColor(2131099691));
                durationStats.addView(div1, new LinearLayout.LayoutParams(activity.toPx(1), activity.toPx(44)));

                durationStats.addView(activity.createStatBlock(2131100467, avgSec + "s", "平均每题"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                View div2 = new View(activity);
                div2.setBackgroundColor(activity.getColor(2131099691));
                durationStats.addView(div2, new LinearLayout.LayoutParams(activity.toPx(1), activity.toPx(44)));

                // A missing or zero fastest time shows as a dash pair instead of 0s.
                String fastestText = fastestSec > 0 ? fastestSec + "s" : "--";
                durationStats.addView(activity.createStatBlock(2131100454, fastestText, "最快作答"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                durationCard.addView(durationStats, QuizStatsActivity.createParams(activity.toPx(14), -1));
                activity.addSection(durationCard);

                // 正确率分析卡（含进度条 + 百分位）
                int percentile = item.optInt("percentile", 0);
                LinearLayout accuracyCard = activity.createCard(activity.toPx(20), activity.toPx(20));

                // 标题行 + 等级标签
                LinearLayout accuracyTitleRow = activity.createRow();
                accuracyTitleRow.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout accuracyTitleGroup = activity.createRow();
                accuracyTitleGroup.setGravity(Gravity.CENTER_VERTICAL);

                // 用三个竖条拼出图表图标
                LinearLayout chartIconRow = activity.createRow();
                chartIconRow.setGravity(Gravity.BOTTOM);
                // The three bars are left to right 7, 12 and 16 dp tall, bottom-aligned, with 3 dp
                // gaps after the first, forming a small rising chart icon.
                int[] barHeights = {activity.toPx(7), activity.toPx(12), activity.toPx(16)};
                int[] barColors = {2131100454, 2131100467, 2131099673};
                for (int b = 0; b < 3; b++) {
                    View bar = new View(activity);
                    int barColor = activity.getColor(barColors[b]);
                    int radius = activity.toPx(2);
                    GradientDrawable barBg = new GradientDrawable();
                    barBg.setColor(barColor);
                    barBg.setCornerRadius(radius);
                    bar.setBackground(barBg);
                    LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(activity.toPx(3), barHeights[b]);
                    if (b > 0) barParams.setMarginStart(activity.toPx(3));
                    chartIconRow.addView(bar, barParams);
                }
                accuracyTitleGroup.addView(chartIconRow, new LinearLayout.LayoutParams(activity.toPx(16), activity.toPx(16)));
                TextView accTitle = activity.createColoredText("正确率分析", 15, 2131100491, true);
                int acMargin = activity.toPx(8);
                LinearLayout.LayoutParams acp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                acp.setMarginStart(acMargin);
                accuracyTitleGroup.addView(accTitle, acp);
                accuracyTitleRow.addView(accuracyTitleGroup, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

                // 等级标签
                String scoreGrade = score >= 90 ? "优秀" : (score >= 80 ? "良好" : (score >= 60 ? "及格" : "继续加油"));
                TextView gradeTag = activity.createColoredText(scoreGrade, 13, 2131100454, true);
                gradeTag.setGravity(Gravity.CENTER);
                gradeTag.setBackgroundResource(2131231636);
                gradeTag.setPadding(activity.toPx(12), activity.toPx(5), activity.toPx(12), activity.toPx(5));
                accuracyTitleRow.addView(gradeTag);
                accuracyCard.addView(accuracyTitleRow);

                // 进度条
                FrameLayout progressFrame = new FrameLayout(activity);
                progressFrame.setBackgroundResource(2131231634);
                LinearLayout.LayoutParams pfParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.toPx(8));
                pfParams.topMargin = activity.toPx(14);
                progressFrame.setLayoutParams(pfParams);
                View progressFill = new View(activity);
                progressFill.setBackgroundResource(2131231633);
                // The fill starts at zero width; its real width is set later by the runnable
                // posted on the frame, which receives score as the percentage.
                FrameLayout.LayoutParams fillInitialParams = new FrameLayout.LayoutParams(0, activity.toPx(12), 8388627);
                progressFrame.addView(progressFill, fillInitialParams);
                accuracyCard.addView(progressFrame);

                // 布局完成后按 score 更新进度条
                progressFrame.post(new ProgressBarWidthUpdater(activity, progressFill, progressFrame, score, 1));

                // 底部百分比 + 百分位
                LinearLayout pctRow = activity.createRow();
                pctRow.setGravity(Gravity.CENTER_VERTICAL);
                TextView pctText = activity.createColoredText(TextHelper.concat(score, "正确率 ", "%"), 13, 2131100454, true);
                pctRow.addView(pctText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                TextView percentileText = activity.createColoredText(TextHelper.concat(percentile, "超过 ", "% 的用户"), 13, 2131100493, false);
                percentileText.setGravity(Gravity.END);
                pctRow.addView(percentileText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                accuracyCard.addView(pctRow, QuizStatsActivity.createParams(activity.toPx(14), -1));
                activity.addSection(accuracyCard);
                LinearLayout analyzeRow = activity.createRow();
                analyzeRow.setGravity(Gravity.CENTER);
                analyzeRow.setPadding(activity.toPx(20), 0, activity.toPx(20), 0);
                analyzeRow.setBackgroundResource(2131231641);
                ImageView searchIcon = new ImageView(activity);
                searchIcon.setImageResource(2131231381);
                analyzeRow.addView(searchIcon, new LinearLayout.LayoutParams(activity.toPx(18), activity.toPx(18)));
                TextView analyzeText = activity.createColoredText("查看错题解析", 16, 2131100494, true);
                int anMargin = activity.toPx(8);
                LinearLayout.LayoutParams anp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                anp.setMarginStart(anMargin);
                analyzeRow.addView(analyzeText, anp);
                analyzeRow.setOnClickListener(new BackClickListener(activity, 1));
                // The analysis button goes straight into statsContainer at a fixed 54 dp height
                // instead of through addSection, so it sits last, after the four sections.
                activity.statsContainer.addView(analyzeRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.toPx(54)));
            }
        }
        // Kind 5: a missing items array becomes empty, and the index is reset before rendering so
        // the new list is shown from its first entry.
        case 5 -> {
            org.json.JSONArray items = result.optJSONArray("items");
            QuizWrongActivity wrongActivity = (QuizWrongActivity) target;
            wrongActivity.wrongAnswers = items;
            if (wrongActivity.wrongAnswers == null) {
                wrongActivity.wrongAnswers = new org.json.JSONArray();
            }
            wrongActivity.currentIndex = 0;
            wrongActivity.renderQuestion();
        }
        // Kind 6: builds search tabs from items, skipping entries that are not objects, have an
        // empty code, or repeat a code already seen; the label falls back to the code when empty.
        case 6 -> {
            ArrayList labels = new ArrayList();
            ArrayList types = new ArrayList();

            JSONArray typeArray = result.optJSONArray("items");
            if (typeArray != null) {
                for (int i = 0; i < typeArray.length(); i++) {
                    JSONObject obj = typeArray.optJSONObject(i);
                    if (obj == null) {
                        continue;
                    }
                    String code = obj.optString("code");
                    String label = obj.optString("label");
                    // Example: items with code law and empty label, then code law with a label,
                    // then an empty code yield one type law labelled law; later duplicates never
                    // replace the first label.
                    if (code.isEmpty() || types.contains(code)) {
                        continue;
                    }
                    types.add(code);
                    labels.add(label.isEmpty() ? code : label);
                }
            }
            // An empty result leaves the existing tabs untouched; otherwise the selected tab is
            // reset to 0 when it points past the new list, then tabs are rebuilt and the search
            // restarts.
            if (!types.isEmpty()) {
                SearchResultActivity searchActivity = (SearchResultActivity) target;
                searchActivity.tabLabels = labels;
                searchActivity.tabTypes = types;
                if (searchActivity.selectedTab >= types.size()) {
                    searchActivity.selectedTab = 0;
                }
                searchActivity.buildTabs();
                searchActivity.resetAndSearch();
            }
        }
        // Every kind without its own case, including 8, is treated as a submitted report and shows
        // the confirmation dialog.
        default -> ViewFinder.showTitledMessage((Activity) target, "举报已提交", "我们会尽快核实处理，感谢你的反馈。");
        }
    }

    /**
     * Failure path for JSON requests, using the same kind-to-screen pairing as onObject.
     */
    @Override
    public void onError(String message) {
        switch (kind) {
        case 0 -> Toast.makeText((FeedbackActivity) target, message, Toast.LENGTH_SHORT).show();
        case 1 -> ViewFinder.showTitledMessage((SettingsActivity) target, "检查更新失败", message);
        case 2 -> Toast.makeText((QuizResultActivity) target, message, Toast.LENGTH_SHORT).show();
        // Kind 3: clears the filtered list and renders the page with true, so the screen shows an
        // empty state instead of stale items.
        case 3 -> {
            QuizSpecialActivity activity = (QuizSpecialActivity) target;
            activity.filteredItems = new org.json.JSONArray();
            activity.renderPage(true);
        }
        case 4 -> Toast.makeText((QuizStatsActivity) target, message, Toast.LENGTH_SHORT).show();
        // Kind 5: the list is set to empty before rendering so the screen draws the empty state;
        // currentIndex is left as it was.
        case 5 -> {
            QuizWrongActivity wrongActivity = (QuizWrongActivity) target;
            wrongActivity.wrongAnswers = new org.json.JSONArray();
            wrongActivity.renderQuestion();
        }
        case 6, 8 -> {
            // 这两类请求失败时不做提示
        }
        // Any other kind is a failed report: the server message is shown, or a default retry
        // message when it is null or empty.
        default -> {
            String str = TextUtils.isEmpty(message) ? "举报失败，请稍后重试" : message;
            ViewFinder.showMessage((android.app.Activity) target, str);
        }
        }
    }

    /**
     * Loads study categories into the fragment; target must be a StudyFragment, and the call is
     * ignored once its binding is null.
     */
    @Override
    public void onArray(org.json.JSONArray result, int what) {
        StudyFragment studyFragment = (StudyFragment) target;
        if (studyFragment.binding == null) {
            return;
        }
        ArrayList loadedCategories = new ArrayList();
        // Empty strings, and positions that optString cannot read, are dropped, so ["a", "", "b"]
        // yields a and b.
        for (int i = 0; i < result.length(); i++) {
            String stringValue = result.optString(i, "");
            if (!stringValue.isEmpty()) {
                loadedCategories.add(stringValue);
            }
        }

        // The category list is emptied and refilled rather than replaced, so any other holder of
        // this list sees the new contents.
        List<String> categories = studyFragment.categories;
        categories.clear();
        categories.addAll(loadedCategories);

        TagAdapter tagAdapter = studyFragment.tagAdapter;
        tagAdapter.labels.clear();
        tagAdapter.values.clear();
        // The first tag is always the all entry with value "", so the adapter ends with one more
        // entry than there are categories; for a and b that is labels [全部, a, b] and values ["",
        // a, b].
        tagAdapter.labels.add("全部");
        tagAdapter.values.add("");
        Iterator it = loadedCategories.iterator();
        while (it.hasNext()) {
            String category = (String) it.next();
            if (category != null && !category.isEmpty()) {
                tagAdapter.labels.add(category);
                tagAdapter.values.add(category);
            }
        }
        // Clamps a stale selection to the all entry when the list has shrunk, before the adapter
        // redraws.
        if (tagAdapter.selectedIndex >= tagAdapter.values.size()) {
            tagAdapter.selectedIndex = 0;
        }
        tagAdapter.notifyDataSetChanged();
        // Selection is then moved to the entry matching the fragment's keyword, after the data
        // change, so it applies to the new list before bindFilters runs.
        tagAdapter.selectByValue(studyFragment.keyword);
        studyFragment.bindFilters();
    }

    /**
     * Only kind 23 gets a custom form, wrapping the ContentInfo text; every other kind uses
     * Object's default.
     */
    @Override
    public String toString() {
        switch (kind) {
        case 23:
            return "ContentInfoCompat{" + (android.view.ContentInfo) target + "}";
        default:
            return super.toString();
        }
    }
}
