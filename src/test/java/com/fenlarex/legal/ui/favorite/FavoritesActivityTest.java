/*
 * Checks that the signed-in demo account's favourites load as two items, and that tapping the
 * first one, a law article, opens the law detail with that article's document id.
 */
package com.fenlarex.legal.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenlarex.legal.ui.BackendTest;
import com.fenlarex.legal.ui.law.LawDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest extends BackendTest {
    @Test
    public void opensAFavouriteArticleInItsLaw() {
        signIn();
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // The demo account must hold exactly two favourites, and any other count makes this wait
        // time out.
        settle(() -> activity.adapter.items.size() == 2);
        JSONObject article = activity.adapter.items.get(0);
        assertEquals("law_article", article.optString("targetType"));

        // The holder at position 0 exists only once the list has laid it out, and the click goes
        // to its item view.
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LawDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The article's documentId is sent as the lawId extra, and 0 is the default when the extra
        // is missing.
        assertEquals(article.optLong("documentId"), opened.getLongExtra("lawId", 0));
    }
}
