/*
 * Receives JSON responses for a QuizStartActivity, with the action code choosing how each one is
 * handled. Action 0 fills the start screen: in daily mode from the daily and dailyStreak objects,
 * otherwise from the item object. It writes labels, counters, the start button state and the
 * activity's countdown fields. Any other action treats the response as a newly created attempt,
 * opens QuizAnswerActivity with its attemptId and the full JSON, and finishes the start screen.
 * Errors appear as toasts, and for non-zero actions the activity's starting flag is also cleared.
 */
package app.listener;

import android.widget.TextView;
import android.widget.Toast;

import app.util.TextHelper;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.quiz.QuizAnswerActivity;
import com.fenlarex.legal.ui.quiz.QuizStartActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuizStartResponseHandler implements JsonObjectCallback {

    private final int action;
    private final QuizStartActivity activity;

    public QuizStartResponseHandler(QuizStartActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onObject(JSONObject response) {
        switch (action) {
            case 0:
                QuizStartActivity activity = this.activity;
                if ("daily".equals(activity.mode)) {
                    JSONObject daily = response.optJSONObject("daily");
                    // A missing daily object, or a missing item object in the other branch, leaves
                    // the screen unchanged.
                    if (daily != null) {
                        // setId keeps the activity's current value when the response has no id.
                        activity.setId = daily.optLong("id", activity.setId);
                        JSONObject stats = response.optJSONObject("dailyStreak");
                        // A missing dailyStreak object counts as a streak of 0.
                        int streak = stats == null ? 0 : stats.optInt("streakCount", 0);
                        int total = daily.optInt("totalQuestions", 10);
                        // Minutes round down with a floor of 1: 600 s gives 10, and 90 s or 30 s
                        // both give 1.
                        int minutes = Math.max(1, daily.optInt("timeLimitSec", 600) / 60);
                        int points = daily.optInt("pointsMultiplier", 3);
                        int reward = daily.optInt("rewardPoints", 20);
                        // The default maximum is the multiplier, raised to at least 1, times the
                        // reward, so the defaults 3 and 20 give 60.
                        int max = daily.optInt("maxRewardPoints", Math.max(1, points) * reward);
                        // The challenge counts as in progress only when todayStatus is exactly
                        // "started". That flag switches the status line, the stats and the button
                        // text below.
                        boolean 进行中 = "started".equals(daily.optString("todayStatus"));
                        int answered = daily.optInt("answeredCount", 0);
                        // remainingSec falls back to timeLimitSec, and then to 600.
                        int remaining = daily.optInt("remainingSec", daily.optInt("timeLimitSec", 600));
                        int remainingQuestions = Math.max(0, total - answered);
                        // Clamped to 1..total: 4 of 10 answered with no nextQuestionNo gives 5,
                        // and 10 answered gives 10 rather than 11.
                        int next = Math.min(total, Math.max(1, daily.optInt("nextQuestionNo", answered + 1)));
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartHeroModeBadge)).setText("每日挑战赛");
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartHeroTitle)).setText(daily.optString("title", "每日挑战赛"));
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartStreakBadge)).setText("连续挑战 " + streak + " 天");
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartResetBadge)).setText("每日 00:00 重置");
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartHeroStatus)).setText(进行中
                                ? TextHelper.concat(next, "今日挑战进行中 · 从第 ", " 题继续")
                                : "今日挑战 · 通过+" + reward + "积分 · 满分+" + max + "积分");
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartStat1)).setText(String.valueOf(进行中 ? remainingQuestions : total));
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartStat1Label)).setText(进行中 ? "剩余题数" : "今日题目");
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartStat3)).setText(进行中 ? QuizStartActivity.formatTime(remaining) : String.valueOf(minutes));
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartStat3Label)).setText(进行中 ? "剩余时间" : "分钟限时");
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartStat4)).setText("+" + reward);
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartStat4Label)).setText("通过积分");
                        // Server rules are joined with newlines and followed by a reward line.
                        // Without rules, a fixed default rule text with the same reward line is
                        // shown.
                        JSONArray rules = daily.optJSONArray("rules");
                        if (rules != null && rules.length() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < rules.length(); i++) {
                                if (i > 0) {
                                    stringBuilder.append('\n');
                                }
                                stringBuilder.append(rules.optString(i));
                            }
                            stringBuilder.append("\n通过可获得 ").append(reward).append(" 积分，满分可获得 ").append(max).append(" 积分");
                            ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartRuleText)).setText(stringBuilder.toString());
                        } else {
                            ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartRuleText)).setText("正确率达到 60% 即通过\n通过可获得 " + reward + " 积分，满分可获得 " + max + " 积分");
                        }
                        // canStart defaults to true. When it is false the button is disabled and
                        // shows the finished label, whatever the in-progress flag says.
                        boolean canStart = daily.optBoolean("canStart", true);
                        activity.findViewById(com.fenlarex.legal.R.id.quizStartStartBtn).setEnabled(canStart);
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartStartBtnText)).setText(canStart
                                ? 进行中 ? "继续挑战" : "开始今日挑战"
                                : "今日挑战已完成");
                    }
                } else {
                    JSONObject item = response.optJSONObject("item");
                    if (item != null) {
                        activity.setId = item.optLong("id", activity.setId);
                        int total = item.optInt("totalQuestions", 100);
                        int timeLimit = item.optInt("timeLimitSec", 0);
                        // A non-positive limit becomes 45 s per question clamped to 300..3600 s:
                        // 100 questions give 4500, cut to 3600, and 4 questions give 180, raised
                        // to 300.
                        if (timeLimit <= 0) {
                            timeLimit = Math.max(300, Math.min(3600, Math.max(1, total) * 45));
                        }
                        int progress = item.optInt("progressPercent", 0);
                        // answeredCount defaults to total times progressPercent with integer
                        // division: 100 at 37 percent gives 37, and 7 at 50 percent gives 3.
                        int answered = item.optInt("answeredCount", Math.max(0, total * progress / 100));
                        int accuracy = item.optInt("accuracyPercent", 0);
                        int next = Math.min(total, Math.max(1, item.optInt("nextQuestionNo", answered + 1)));
                        long activeAttemptId = item.optLong("activeAttemptId", 0L);
                        // The server's remaining time is used only when an active attempt exists;
                        // otherwise the full limit is shown.
                        int remaining = activeAttemptId > 0L ? item.optInt("remainingSec", timeLimit) : timeLimit;
                        boolean paused = item.optBoolean("paused", false);
                        int reward = item.optInt("rewardPoints", 0);
                        boolean rewardClaimed = item.optBoolean("rewardClaimed", false);
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartHeroModeBadge)).setText("专项答题");
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartSpecialTitle)).setText(item.optString("title", "消费者权益保护专项"));
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartHeroSub)).setText(item.optString("category", "民法典专项") + " · " + total + "题");
                        TextView timerText = (TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartSpecialDuration);
                        StringBuilder 答题时长 = new StringBuilder("答题时长 ");
                        // Round the time limit up to whole minutes
                        int clampedMinutes = Math.max(1, (timeLimit + 59) / 60);
                        String 时长文本;
                        // Example: 90 s gives 2 minutes, 3600 s gives 60 minutes shown as 1 hour,
                        // and 4500 s gives 75 minutes shown as 1 hour and 15 minutes.
                        if (clampedMinutes < 60) {
                            时长文本 = clampedMinutes + " 分钟";
                        } else {
                            int 小时数 = clampedMinutes / 60;
                            int 剩余分钟 = clampedMinutes % 60;
                            时长文本 = 剩余分钟 == 0 ? 小时数 + " 小时" : 小时数 + " 小时 " + 剩余分钟 + " 分钟";
                        }
                        timerText.setText(答题时长.append(时长文本).toString());
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartSpecialReward))
                                .setText(rewardClaimed ? "本套通过奖励已领取" : TextHelper.concat(reward, "通过可得 +", " 积分"));
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartSpecialProgressText))
                                .setText(answered + " / " + total);
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartSpecialAnswered)).setText(String.valueOf(answered));
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartStat2)).setText(QuizStartActivity.formatTime(remaining));
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartSpecialAccuracy)).setText(accuracy + "%");
                        ((TextView) activity.findViewById(com.fenlarex.legal.R.id.quizStartSpecialStartText))
                                .setText(activeAttemptId > 0L ? TextHelper.concat(next, "继续上次，从第 ", " 题开始") : "开始专项练习");
                        // The countdown may run only for an active, unpaused attempt.
                        boolean canResume = activeAttemptId > 0L && !paused;
                        // Stops the countdown and removes any pending tick first, so a repeated
                        // response does not leave a second tick scheduled.
                        activity.active = false;
                        activity.handler.removeCallbacks(activity.tickTask);
                        // secondsLeft is never negative, and active becomes true only when more
                        // than zero seconds remain.
                        activity.secondsLeft = Math.max(0, remaining);
                        activity.active = canResume && activity.secondsLeft > 0;
                        if (activity.active) {
                            // The first tick is scheduled one second later on the activity's
                            // handler.
                            activity.handler.postDelayed(activity.tickTask, 1000L);
                        }
                        // The sizing is posted to the fill view so that it runs in a later
                        // message, when the parent width it reads is set. ViewSizeRunnable action
                        // 0 applies progressPercent.
                        activity.findViewById(com.fenlarex.legal.R.id.quizStartProgressFill).post(new ViewSizeRunnable(progress, 0, activity));
                    }
                }
                return;
            default:
                // optLong returns 0 when attemptId is missing, and the whole response JSON is
                // passed on to the answer screen.
                long attemptId = response.optLong("attemptId");
                String json = response.toString();
                QuizStartActivity activity2 = this.activity;
                activity2.startActivity(QuizAnswerActivity.newIntent(activity2, attemptId, json));
                // finish() removes the start screen from the back stack once the answer screen is
                // launched.
                activity2.finish();
        }
    }

    @Override
    public final void onError(String message) {
        switch (action) {
            case 0:
                // Action 0 only shows the message, and the screen keeps whatever it showed before.
                Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
                return;
            default:
                QuizStartActivity activity = this.activity;
                // Other actions also reset the activity's starting flag before showing the
                // message.
                activity.starting = false;
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
