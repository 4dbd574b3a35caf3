/*
 * Checks that a follow-up typed on the detail of a replied consult is sent to the backend and
 * stored as that consult's last message. The consult is chosen from the signed-in user's first
 * page of consults, and the result is read back through the API.
 */
package com.fenlarex.legal.ui.consult;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsultDetailActivityTest extends BackendTest {
    @Test
    public void theFollowUpTypedReachesTheConsult() {
        signIn();
        JSONArray mine = get("/consults?limit=20&offset=0").optJSONArray("items");
        long id = 0;
        // Keeps the id of the last replied consult on the page, and if none is replied the id
        // stays 0.
        for (int i = 0; i < mine.length(); i++) if ("replied".equals(mine.optJSONObject(i).optString("status"))) id = mine.optJSONObject(i).optLong("id");
        ConsultDetailActivity detail = Robolectric.buildActivity(ConsultDetailActivity.class,
                ConsultDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        // The action card becoming visible marks that the detail has loaded and can take a
        // follow-up.
        settle(() -> detail.findViewById(R.id.cardActions).getVisibility() == View.VISIBLE);

        EditText followUp = detail.findViewById(R.id.etFollowUp);
        followUp.setText("对方答应下周付款，但没有书面承诺，需要怎么做？");
        // The submit button is found by its label anywhere in the window.
        withText(detail.getWindow().getDecorView(), "提交补充").performClick();
        // An emptied input marks that the follow-up was sent, and only then is the consult read
        // back from the server.
        settle(() -> followUp.getText().length() == 0);
        JSONArray messages = get("/consults/" + id).optJSONObject("item").optJSONArray("messages");
        JSONObject last = messages.optJSONObject(messages.length() - 1);
        assertEquals("对方答应下周付款，但没有书面承诺，需要怎么做？", last.optString("content"));
    }
}
