/*
 * Handles the server reply to one quiz answer: it shows a toast saying whether the answer was
 * right, adding the correct answer when the reply carries one. It then either advances the
 * activity's shared quiz index and renders the next question, or posts a finish request with the
 * attempt id and the seconds spent. It reads and changes quizIndex, quizQuestions and
 * quizStartedAt on the FeatureActivity, so these must be set before any answer reply arrives.
 */
package app.compliance;

import android.widget.Toast;

import app.base.ResponseHandler;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.base.FeatureActivity;

import org.json.JSONObject;

/**
 * The reply to one answer in the feature screen's quiz (kind 3): tells whether it was right, then
 * shows the next question, or finishes the attempt after the last one.
 */
public final class ComplianceInsertCallback implements JsonObjectCallback {
    public final FeatureActivity activity;
    public final long attemptId;
    public final int kind;

    public ComplianceInsertCallback(FeatureActivity activity, long attemptId, int kind) {
        this.activity = activity;
        this.attemptId = attemptId;
        this.kind = kind;
    }

    @Override
    public final void onObject(JSONObject response) {
        FeatureActivity a = activity;
        // optString gives an empty string when the key is absent, which selects the plain
        // wrong-answer message below.
        String correctAnswer = response.optString("correctAnswer");
        Toast.makeText(a, response.optBoolean("correct")
                ? "回答正确" : correctAnswer.isEmpty() ? "回答错误" : "回答错误，正确答案 " + correctAnswer, Toast.LENGTH_SHORT).show();
        // With 5 questions, index 3 gives 4 < 5 and moves on to question 4, while index 4 gives 5
        // < 5, which is false and finishes the attempt.
        if (a.quizIndex + 1 < a.quizQuestions.length()) {
            a.quizIndex++;
            FeatureActivity.showQuizQuestion(a, attemptId, a.quizQuestions.optJSONObject(a.quizIndex));
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("attemptId", attemptId);
            // Integer division truncates, so 59,999 ms is sent as 59 seconds.
            body.put("durationSec", (System.currentTimeMillis() - a.quizStartedAt) / 1000);
        } catch (Exception ignored) {
        }
        a.api.post("/quiz/attempts/finish", body.toString(), new ResponseHandler(a, 4));
    }

    @Override
    public final void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
