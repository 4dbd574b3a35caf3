/*
 * Opens the law detail for law 1 at a named article, then checks the law's title, the selected
 * article, the chapter anchors and the contents panel.
 */
package com.fenlarex.legal.ui.law;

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
public class LawDetailActivityTest extends BackendTest {
    @Test
    public void opensTheLawAtTheArticleAskedFor() {
        LawDetailActivity activity = Robolectric.buildActivity(LawDetailActivity.class,
                LawDetailActivity.createArticleIntent(RuntimeEnvironment.getApplication(), 1, "第三十三条", 0)).setup().get();
        // selectedArticle is set only after the law has loaded and the requested article number
        // has been found in it.
        settle(() -> activity.selectedArticle != null);
        assertEquals("中华人民共和国宪法（2018）", ((TextView) activity.findViewById(R.id.lawDetailTitle)).getText().toString());
        assertEquals("第三十三条", activity.selectedArticle.articleNo);
        // Chapters are headings in the text and rows of the contents panel.
        assertTrue(activity.anchorViews.containsKey("node:1001"));
        // The contents panel fills on its own, so it gets a separate wait after the anchor check.
        settle(() -> activity.tocContainer.getChildCount() > 0);
    }
}
