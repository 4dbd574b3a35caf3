/*
 * Checks the message screens as a signed-in user. The home fragment's flipper opens the messages
 * list, and a tapped unread message starts its detail screen and becomes read on the backend. The
 * detail screen's delete button removes the notification. Each screen is built from the intent the
 * previous one started.
 */
package com.fenlarex.legal.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ListPagingController;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest extends BackendTest {
    @Before
    public void signInFirst() {
        signIn();
    }

    @Test
    public void homeOpensTheMessagesWhereOpeningOneMarksItRead() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is the one in fragment_container once MainActivity is set up, and its
        // flipper is the entry to the messages.
        ListPagingController home = (ListPagingController) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        home.binding.viewFlipper.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), open.getComponent().getClassName());

        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class, open).setup().get();
        // More than one title means the category tabs have loaded along with the first page.
        settle(() -> !messages.loading && !((ArrayList<?>) messages.adapter.items).isEmpty() && messages.titles.size() > 1);
        JSONObject first = (JSONObject) ((ArrayList<?>) messages.adapter.items).get(0);
        // The first message must start unread, or the read check at the end would prove nothing.
        assertEquals(0, first.optInt("isRead"));
        RecyclerView list = messages.findViewById(R.id.messagesList);
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row's time must be two digits each for month and day, then hour and minute, in the
        // form NN-NN NN:NN.
        assertTrue(((TextView) row.findViewById(R.id.tvEditCount)).getText().toString().matches("\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        row.performClick();
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.optLong("id"), detail.getLongExtra("notificationId", 0));
        // The read flag is set on the backend after the tap, so it is polled rather than checked
        // at once.
        settle(() -> get("/notifications/" + first.optLong("id")).optJSONObject("item").optInt("isRead") == 1);
    }

    @Test
    public void messageDetailShowsTheNotificationAndDeletesIt() {
        // The first notification of the first page in the all category is the one opened and
        // deleted.
        JSONObject item = get("/notifications?category=all&limit=20&offset=0").optJSONArray("items").optJSONObject(0);
        long id = item.optLong("id");
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, new Intent().putExtra("notificationId", id)).setup().get();
        settle(() -> detail.title.equals(item.optString("title")));
        detail.findViewById(R.id.messageDetailDelete).performClick();
        settle(detail::isFinishing);
        // Once deleted, the single-notification lookup yields null.
        assertNull(get("/notifications/" + id));
    }
}
