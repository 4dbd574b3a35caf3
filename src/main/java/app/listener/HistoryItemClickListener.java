/*
 * Click handler for one quiz history row. A positive result id starts a new attempt through the
 * activity. Otherwise the stored attempt is fetched from the API and the response is handed to a
 * ContextHolder built with the activity and the attempt id.
 */
package app.listener;

import android.view.View;

import callbacks.ContextHolder;

import com.fenlarex.legal.ui.quiz.QuizHistoryActivity;

public final class HistoryItemClickListener implements View.OnClickListener {

  public final QuizHistoryActivity activity;
  public final String resultType;
  public final long resultId, attemptId;

  /**
   * The parameter order differs from the field names: targetId becomes attemptId and sourceId
   * becomes resultId.
   */
  public HistoryItemClickListener(QuizHistoryActivity activity, long targetId, long sourceId, String resultType) {
    super();
    this.attemptId = targetId;
    this.resultId = sourceId;
    this.resultType = resultType;
    this.activity = activity;
  }

  public final void onClick(View view) { QuizHistoryActivity activity = this.activity;
    // Zero or a negative resultId takes the fetch path; for example, attemptId 42 requests
    // "/quiz/attempts/42".
    if (this.resultId > 0L) {
      activity.startAttempt(this.resultId, resultType);
    } else {
      long currentBalance = this.attemptId;
      String url2 = "/quiz/attempts/" + currentBalance;
      ContextHolder ref = new ContextHolder(activity, currentBalance, 1);
      activity.apiClient.get(url2, ref);
    }
  }
}
