package app.base;

import app.compliance.ComplianceInsertCallback;

import android.view.View;

import app.article.ui.DeferredAction;
import app.law.ScrollToViewTask;

import com.fenlarex.legal.ui.base.FeatureActivity;
import com.fenlarex.legal.ui.law.LawDetailActivity;

import app.legal.ui.BaseActivity;

import org.json.JSONObject;

/**
 * Click listener with two behaviors chosen by the constructor: answering a quiz
 * question in {@link FeatureActivity} ({@link #action} 0), or jumping to a law
 * node in {@link LawDetailActivity} ({@link #action} 1).
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final BaseActivity activity;
    public final long id;
    public final Object payload;
    public final String text;

    /** Quiz answer constructor: activity + attemptId + question payload + chosen option label. */
    public ActionClickListener(FeatureActivity quizAnswerActivity, long attemptId, JSONObject question, String option) {
        this.action = 0;
        this.activity = quizAnswerActivity;
        this.id = attemptId;
        this.payload = question;
        this.text = option;
    }

    /** Law node constructor: activity + text + extra text + node id. */
    public ActionClickListener(LawDetailActivity ocrCorrectionActivity, String ocrText, String riskType, long recordId) {
        this.action = 1;
        this.activity = ocrCorrectionActivity;
        this.text = ocrText;
        this.payload = riskType;
        this.id = recordId;
    }

    @Override
    public final void onClick(View v) {
        long recordId = id;
        Object obj = payload;
        String option = text;
        BaseActivity baseActivity = activity;
        switch (action) {
            case 0: {
                // The cast relies on the constructor pairing action 0 with a FeatureActivity.
                final FeatureActivity quizAnswerActivity = (FeatureActivity) baseActivity;
                /** Answer: (attemptId, question, first letter of the option) */
                long questionId = ((JSONObject) obj).optLong("id");
                // Only the first character of the option label is sent, e.g. "B. Yes" becomes "B";
                // an empty label throws.
                String answer = option.substring(0, 1);
                JSONObject body = new JSONObject();
                try {
                    body.put("attemptId", recordId);
                    body.put("questionId", questionId);
                    body.put("answer", answer);
                    // Time on the question since it was shown, floored at 1 second.
                    body.put("spentSec", Math.max(1, (System.currentTimeMillis() - quizAnswerActivity.questionShownAt) / 1000));
                } catch (Exception e) {
                }
                String bodyStr = body.toString();
                ComplianceInsertCallback callback = new ComplianceInsertCallback(quizAnswerActivity, recordId, 3);
                quizAnswerActivity.api.post("/quiz/attempts/answer", bodyStr, callback);
                return;
            }

            default: {
                final LawDetailActivity ocrCorrectionActivity = (LawDetailActivity) baseActivity;
                ocrCorrectionActivity.setFavBarVisible(false);

                String extra = (String) obj;
                // The two texts are joined with a space only when the extra text is non-empty,
                // then trimmed; for example "Art. 5" and "" give "Art. 5".
                String combined = (option + (extra.isEmpty() ? "" : " " + extra)).trim();
                if (combined.isEmpty()) combined = extra;

                // Looks up the node's own anchor first, then falls back to an anchor for one of
                // its descendants.
                android.view.View target = (android.view.View) ocrCorrectionActivity.anchorViews.get("node:" + recordId);
                if (target == null) target = (android.view.View) ocrCorrectionActivity.anchorViews.get("node-descendant:" + recordId);
                if (target == null) {
                    /** Node view not rendered yet: retry after a short delay. */
                    ocrCorrectionActivity.scrollView.postDelayed(new DeferredAction(ocrCorrectionActivity, recordId, combined), 120L);
                } else {
                    // post runs the scroll after the current layout pass, so the target's position
                    // is up to date.
                    ocrCorrectionActivity.scrollView.post(new ScrollToViewTask(ocrCorrectionActivity, target, 0));
                }
                return;
            }
        }
    }
}
