/*
 * Runs one of three deferred jobs chosen by the action code, casting target to the type that job
 * needs. Action 0 sizes the QuizStartActivity progress fill from a percentage. Action 2 scrolls to
 * and selects an article in LawDetailActivity. Any other code reports value as a font retrieval
 * failure to a FontCallback.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

import app.law.ArticleItem;

import com.fenlarex.legal.ui.law.LawDetailActivity;
import com.fenlarex.legal.ui.quiz.QuizStartActivity;

public final class ViewSizeRunnable implements Runnable {

    /**
     * 0 sizes the progress fill, 2 selects an article, and any other value calls
     * onFontRetrievalFailed with value as the reason.
     */
    private final int action;
    private final Object target;
    private final int value;

    /**
     * Arguments come in the order value, action, target.
     */
    public ViewSizeRunnable(int value, int action, Object target) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        int value = this.value;
        switch (this.action) {
            case 0:
                QuizStartActivity activity = (QuizStartActivity) obj;
                View progressFill = activity.findViewById(com.fenlarex.legal.R.id.quizStartProgressFill);
                View parent = (View) progressFill.getParent();
                ViewGroup.LayoutParams layoutParams = progressFill.getLayoutParams();
                // Width is 0 for zero or negative percent, otherwise the parent width times the
                // percent with an 8 dp minimum: a 400 px parent at 50 gives 200 px.
                layoutParams.width = value <= 0 ? 0 : Math.max(Math.round(8 * activity.getResources().getDisplayMetrics().density),
                        Math.round((parent.getWidth() * value) / 100f));
                // The height is fixed at 8 dp converted with the screen density, for example 16 px
                // at density 2.
                layoutParams.height = Math.round(8 * activity.getResources().getDisplayMetrics().density);
                progressFill.setLayoutParams(layoutParams);
                return;
            case 2:
                LawDetailActivity activity2 = (LawDetailActivity) obj;
                activity2.getClass();
                // The number becomes the string key of articleEntries. Scrolling happens even when
                // no entry exists for that key, and selection happens only when one does.
                String key = String.valueOf(value);
                activity2.scrollToArticle(key);
                ArticleItem articleItem = (ArticleItem) activity2.articleEntries.get(key);
                if (articleItem != null) {
                    activity2.selectArticle(articleItem);
                    return;
                }
                return;
            default:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) obj).onFontRetrievalFailed(value);
                return;
        }
    }
}
