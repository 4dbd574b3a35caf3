/*
 * Opens ArticleDetailActivity for article 102 as a signed-in user and waits for its comments and
 * related list. It checks the body text and the font-size steps, then the first comment row's
 * buttons. btn_reply leads the comment to be liked with a count of 1, and btn_like starts
 * CommentThreadActivity.
 */
package com.fenlarex.legal.ui.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;
import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;
import com.fenlarex.legal.ui.study.detail.CommentThreadActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest extends BackendTest {
    @Test
    public void showsTheArticleAndLikesOrAnswersAComment() {
        signIn();
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class,
                ArticleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 102)).setup().get();
        View root = activity.binding.getRoot();
        // The comment and related adapters fill from separate loads, so the test waits for both
        // counts.
        settle(() -> activity.commentAdapter.getItemCount() > 0 && activity.relatedAdapter.getItemCount() > 0);
        // The title, the body's blocks and the related reading all stay on the page.
        assertNotNull(withText(root, "劳动合同签订必知的五件事"));
        assertNotNull(withText(root, "二、试用期有上限"));
        // relatedAdapter.items is cast to a JSONArray, and the first related title must be on the
        // page.
        assertNotNull(withText(root, ((org.json.JSONArray) activity.relatedAdapter.items).optJSONObject(0).optString("title")));

        // Two steps up, the body reads 17sp and the headings stay 2sp above it.
        activity.binding.emptyLayout.performClick();
        // Each click on emptyLayout is one step, so two clicks make the two steps.
        activity.binding.emptyLayout.performClick();
        // getTextSize returns pixels, and dividing by scaledDensity gives sp, e.g. 34 px at 2.0
        // gives 17.
        float scale = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(17f, ((android.widget.TextView) withText(root, "劳动者提前三十日以书面形式通知用人单位，可以解除劳动合同；试用期内提前三日通知即可。")).getTextSize() / scale, 0.01f);
        assertEquals(19f, ((android.widget.TextView) withText(root, "二、试用期有上限")).getTextSize() / scale, 0.01f);

        // Position 0 is the first comment row. It must already be bound for its holder to be
        // found.
        RecyclerView.ViewHolder row = activity.binding.commentList.findViewHolderForAdapterPosition(0);
        // flatItems holds the flattened rows. The first row's comment JSON is watched for the
        // liked flag.
        JSONObject comment = activity.commentAdapter.flatItems.get(0).comment;
        row.itemView.findViewById(R.id.btn_reply).performClick();
        // The liked flag is set on the comment object after the backend replies.
        settle(() -> comment.optBoolean("liked"));
        assertEquals("1", ((android.widget.TextView) row.itemView.findViewById(R.id.comment_like_count)).getText().toString());

        row.itemView.findViewById(R.id.btn_like).performClick();
        // This click starts the thread screen directly.
        assertEquals(CommentThreadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
