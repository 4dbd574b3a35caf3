/*
 * Shows the outcome of a finished quiz attempt from intent extras. onCreate reads the attempt id
 * and question total, then wires the back, review, share and list buttons to QuizResultAction
 * codes. It parses the JSON "result" extra, keeps its setId and mode in fields, and passes it to
 * showResult. showResult derives pass state, counts and timing, fills the result views, and posts
 * the score chart drawing to the chart's parent.
 */
package com.fenlarex.legal.ui.quiz;

import app.listener.QuizResultAction;
import app.listener.DispatchRunnable;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import java.util.Locale;

import app.base.EdgeToEdgeActivity;

import org.json.JSONObject;

public class QuizResultActivity extends EdgeToEdgeActivity {
    public final ApiClient api = new ApiClient();
    public long setId;
    public long attemptId;
    public String mode = "special";
    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        applyWindowStyle(findViewById(R.id.result_root), true);

        setClickRunnable(findViewById(R.id.btn_back), new QuizResultAction(this, 0));
        setClickRunnable(findViewById(R.id.btn_review_top), new QuizResultAction(this, 0));

        attemptId = getIntent().getLongExtra("attemptId", 0);
        setClickRunnable(findViewById(R.id.btn_share), new QuizResultAction(this, 1));
        setClickRunnable(findViewById(R.id.btn_list), new QuizResultAction(this, 2));

        int total = getIntent().getIntExtra("total", 0);
        try {
            // If the "result" extra is missing or is not valid JSON, the constructor throws and
            // the catch swallows it. The screen then keeps its layout defaults, with setId 0 and
            // mode "special".
            JSONObject result = new JSONObject(getIntent().getStringExtra("result"));
            setId = result.optLong("setId", 0);
            mode = result.optString("mode", "special");
            showResult(total, result);
        } catch (Exception ignored) {}
    }

    public final void showResult(int total, JSONObject result) {
        int score = result.optInt("score", 0);
        int correctCount = result.optInt("correctCount", 0);
        int wrongCount = result.optInt("wrongCount", 0);
        // Falls back to the remainder when the server omits the count: total 10, correct 6 and
        // wrong 3 gives 1, and a negative remainder is clamped to 0.
        int unansweredCount = result.optInt("unansweredCount", Math.max(total - correctCount - wrongCount, 0));
        int durationSec = result.optInt("durationSec", 0);
        int totalQuestions = result.optInt("totalQuestions", total);
        // Either the server status or a score of at least 60 marks a pass, so a score of 60 passes
        // whatever the status says.
        boolean passed = "passed".equals(result.optString("status")) || score >= 60;
        int timeLimitSec = result.optInt("timeLimitSec", 0);
        // A limit of 0 means no limit; with a 600-second limit, 600 seconds used already counts as
        // expired.
        boolean timeExpired = timeLimitSec > 0 && durationSec >= timeLimitSec;
        String resultTextValue;
        // Branch order matters: any pass wins, then timeout, then unanswered questions, so a
        // timed-out attempt that also has gaps shows the timeout message.
        if (passed && score >= 100) {
            resultTextValue = "满分通过，太棒了！";
        } else if (passed && score >= 80) {
            resultTextValue = "表现优秀，答题通过";
        } else if (passed) {
            resultTextValue = "答题通过，继续保持";
        } else if (timeExpired) {
            resultTextValue = "时间已到，挑战未通过";
        } else if (unansweredCount > 0) {
            resultTextValue = "还有题目未完成";
        } else {
            resultTextValue = "本次未通过，继续加油";
        }
        ((TextView) findViewById(R.id.result_text)).setText(resultTextValue);
        ((TextView) findViewById(R.id.score_score)).setText(String.valueOf(score));
        ((TextView) findViewById(R.id.score_total)).setText(" / 100");
        ((TextView) findViewById(R.id.correct_score)).setText(String.valueOf(correctCount));
        ((TextView) findViewById(R.id.wrong_score)).setText(String.valueOf(wrongCount));
        ((TextView) findViewById(R.id.omit_score)).setText(String.valueOf(unansweredCount));
        String modeLabel = "daily".equals(result.optString("mode")) ? "每日挑战" : "专项答题";
        ((TextView) findViewById(R.id.answer_stats)).setText(modeLabel + " · 共 " + totalQuestions + " 题");
        ((TextView) findViewById(R.id.time_cost)).setText(String.format(Locale.CHINA, "%02d:%02d", durationSec / 60, durationSec % 60));
        ((TextView) findViewById(R.id.avg_time_cost)).setText((totalQuestions > 0 ? durationSec / totalQuestions : 0) + "s");
        ((TextView) findViewById(R.id.result_value)).setText("正确率 " + score + "%");
        ((TextView) findViewById(R.id.result_evaluate)).setText(score >= 80 ? "良好" : score >= 60 ? "及格" : "继续加油");

        // The toast needs the key to be present; points and bonus are summed, so 10 and 5 gives
        // +15, and a sum of zero or less shows nothing.
        if (result.has("pointsAwarded")) {
            int bonusAwarded = result.optInt("bonusAwarded", 0);
            int points = result.optInt("pointsAwarded") + bonusAwarded;
            if (points > 0) Toast.makeText(this, "积分 +" + points, Toast.LENGTH_SHORT).show();
        }
        View chart = findViewById(R.id.score_chart);
        // 等父布局完成后再执行
        ((View) chart.getParent())
                .post(new DispatchRunnable((View) chart.getParent(), chart, score, DEFAULT_INT));
    }

}
