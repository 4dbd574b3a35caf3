/*
 * Loads the news screen and taps the first row of its list. The news detail screen must start with
 * that row's article id, and the first category tab must be 全部.
 */
package com.fenlarex.legal.ui.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends BackendTest {
    @Test
    public void listsTheNewsAndOpensTheTappedArticle() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // More than one category means the server's categories have joined the 全部 tab.
        settle(() -> !activity.loading && activity.categories.length > 1);
        // The item is read from the adapter before the click, so its id can be compared with the
        // extra.
        JSONObject first = (JSONObject) activity.adapter.items.get(0);
        RecyclerView list = activity.findViewById(R.id.newsRecycler);
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first.optLong("id"), opened.getLongExtra("articleId", 0));
        // The tabs are the server's news categories after "全部".
        assertEquals("全部", ((TextView) activity.tabBar.getChildAt(0)).getText().toString());
    }
}
