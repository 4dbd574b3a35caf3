/*
 * Opens the news detail for article 201 through its newIntent factory. Once the title has loaded,
 * it checks that title and that the related reading section is visible.
 */
package com.fenlarex.legal.ui.news;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest extends BackendTest {
    @Test
    public void showsTheArticleWithItsRelatedReading() {
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class,
                NewsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 201)).setup().get();
        TextView title = activity.findViewById(R.id.detail_title);
        // The title stays empty until the article arrives, so its length is the ready signal.
        settle(() -> title.getText().length() > 0);
        assertEquals("最高法发布消费者权益保护典型案例", title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_related_section).getVisibility());
    }
}
