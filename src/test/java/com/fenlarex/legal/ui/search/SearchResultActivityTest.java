/*
 * Types a keyword into SearchActivity and follows its search intent into SearchResultActivity. It
 * checks the count line, paging by scrolling, and that a law result opens LawDetailActivity. The
 * adapter's item list is read by reference, so its growth from 10 to 20 items shows that the
 * second page was appended.
 */
package com.fenlarex.legal.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;
import com.fenlarex.legal.ui.law.LawDetailActivity;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest extends BackendTest {
    @Test
    public void showsTheResultsForTheKeywordPagesOnAndOpensALaw() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Submitting through the editor's search action starts the results screen, and its intent
        // is passed on to build that screen.
        search.searchInput.setText("法");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        // Unchecked cast. The lambdas below read this same list object, so they see the items the
        // adapter adds to it.
        ArrayList<JSONObject> items = (ArrayList<JSONObject>) results.resultAdapter.items;
        // The search kinds' answer rebuilds the tabs and, if the first page is already in, searches again.
        settle(() -> results.tabLabels.contains("法规") && !results.loading && items.size() == 10);
        // The count line is built from totalCount.
        assertEquals("共找到 " + results.totalCount + " 条结果", results.countView.getText().toString());

        // Scrolling to the end of the first page loads the next one.
        RecyclerView list = results.findViewById(R.id.resultsRecyclerView);
        // The RecyclerView is measured and laid out by hand at 1080 by 800 so that it creates view
        // holders and can scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        // A scroll far past the end reaches the last of the 10 rows and triggers the next page.
        list.scrollBy(0, 100000);
        settle(() -> !results.loading && items.size() == 20);

        // Finds the first result of kind "law" among the 20 loaded. The loop expects at least one
        // to exist.
        int law = 0;
        while (!"law".equals(items.get(law).optString("kind"))) law++;
        list.scrollToPosition(law);
        // Laying out again after scrollToPosition binds a holder at that position so it can be
        // clicked.
        list.layout(0, 0, 1080, 800);
        list.findViewHolderForAdapterPosition(law).itemView.performClick();
        Intent opened = shadowOf(results).getNextStartedActivity();
        assertEquals(LawDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The law's documentId is passed as the lawId extra.
        assertEquals(items.get(law).optLong("documentId"), opened.getLongExtra("lawId", 0));
    }
}
