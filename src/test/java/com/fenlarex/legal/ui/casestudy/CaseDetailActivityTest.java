/*
 * Checks that the case detail for article 301 shows the case, and that a favourite and a like made
 * while signed in are kept by the backend and shown again on a fresh screen. open builds a new
 * activity each time, so the second open reads server state, not the first activity's fields.
 */
package com.fenlarex.legal.ui.casestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaseDetailActivityTest extends BackendTest {
    private CaseDetailActivity open() {
        CaseDetailActivity activity = Robolectric.buildActivity(CaseDetailActivity.class,
                CaseDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 301)).setup().get();
        TextView title = activity.findViewById(R.id.tvTitle);
        // Waits for both the title text and a like count above zero, so a case with no likes would
        // make this wait time out.
        settle(() -> title.length() > 0 && activity.likeCount > 0);
        return activity;
    }

    @Test
    public void showsTheCaseAndKeepsItsFavouriteAndLike() {
        signIn();
        CaseDetailActivity activity = open();
        assertEquals("外卖骑手被认定与配送公司存在劳动关系", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("原告胜诉", ((TextView) activity.findViewById(R.id.caseOutcome)).getText().toString());
        int likes = activity.likeCount;

        activity.findViewById(R.id.iv_comment).performClick();
        // The favourite is checked through the API and not the screen, so the wait ends only once
        // the server has stored it.
        settle(() -> get("/articles/301").optBoolean("isFavorite"));
        activity.findViewById(R.id.layout_like).performClick();
        // The like is counted locally, and the reopened screen below confirms the server kept it.
        settle(() -> activity.likeCount == likes + 1);

        CaseDetailActivity again = open();
        assertTrue(again.favorited);
        assertEquals("like", again.reaction);
        assertEquals(String.valueOf(likes + 1), ((TextView) again.findViewById(R.id.tv_like)).getText().toString());
    }
}
