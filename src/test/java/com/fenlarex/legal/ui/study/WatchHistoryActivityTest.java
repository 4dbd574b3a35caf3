/*
 * Signs in, reads the account's newest history entry straight from the API, and checks that
 * WatchHistoryActivity lists it first. It then checks that tapping the entry opens
 * VideoDetailActivity with the entry's target id, and that clearing empties both the screen and
 * the server.
 */
package com.fenlarex.legal.ui.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchHistoryActivityTest extends BackendTest {
    @Test
    public void showsTheAccountsHistoryOpensAnEntryAndClears() {
        signIn();
        // Read before the screen opens, so its viewedAt can be compared after the entry is
        // reopened.
        JSONObject latest = get("/study/history?limit=60").optJSONArray("items").optJSONObject(0);
        WatchHistoryActivity activity = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        // The adapter fills asynchronously, so this waits for at least one row before the list is
        // read.
        settle(() -> ((JSONArray) activity.adapter.items).length() > 0);
        RecyclerView list = activity.findViewById(R.id.history_list);
        // The list's children are read next, so it is laid out first.
        layOut(list);
        assertEquals(latest.optString("title"), ((TextView) list.getChildAt(0).findViewById(R.id.item_article_card6)).getText().toString());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The entry's targetId travels as the course_id extra, and 0 is the default when the extra
        // is absent.
        assertEquals(latest.optLong("targetId"), opened.getLongExtra("course_id", 0));
        // Opening it records the view again.
        settle(() -> !latest.optString("viewedAt").equals(get("/study/history?limit=60").optJSONArray("items").optJSONObject(0).optString("viewedAt")));

        activity.findViewById(R.id.clear_history).performClick();
        // Clearing is confirmed on screen first, and then on the server, which must report no
        // items.
        settle(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, get("/study/history?limit=60").optJSONArray("items").length());
    }
}
