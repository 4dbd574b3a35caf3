/*
 * Runs OnlineServiceActivity against the backend's chat socket. The first test sends a message and
 * waits until the user's message is marked read and the agent's answer follows it. The second test
 * closes the backend and checks three things: the socket client reconnects after the first backoff
 * step, clears its socket when the screen is destroyed, and starts no later retry. chatUrl is
 * static, so each test sets it before building the screen.
 */
package com.fenlarex.legal.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chat.WebSocketClient;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.BackendTest;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnlineServiceActivityTest extends BackendTest {
    /**
     * The newest message is the last entry. The list's objects are cast to JSONObject, and an
     * empty list would throw here.
     */
    private static JSONObject last(OnlineServiceActivity activity) {
        return (JSONObject) activity.messages.get(activity.messages.size() - 1);
    }

    @Test
    public void aSentMessageComesBackReadAndAnswered() {
        OnlineServiceActivity.chatUrl = backend.chatUrl();
        OnlineServiceActivity activity = Robolectric.buildActivity(OnlineServiceActivity.class,
                OnlineServiceActivity.createIntent(RuntimeEnvironment.getApplication(), "app")).setup().get();
        // The session frame names the agent; the history frame fills the list.
        settle(() -> activity.titleView.getText().toString().equals("客服 小法 为您服务") && !activity.messages.isEmpty());

        activity.inputField.setText("签到能得多少积分");
        activity.findViewById(R.id.cs_btn_send).performClick();
        // The list must hold at least three messages, with the agent's reply last: history, the
        // sent message and the reply.
        settle(() -> activity.messages.size() >= 3 && "agent".equals(last(activity).optString("senderType")));

        // The user's message sits second to last, just before the agent's answer.
        JSONObject mine = (JSONObject) activity.messages.get(activity.messages.size() - 2);
        assertEquals("签到能得多少积分", mine.optString("content"));
        assertEquals("user", mine.optString("senderType"));
        // _read must already be true on the sent message by the time the answer has arrived.
        assertTrue(mine.optBoolean("_read"));
        assertTrue(last(activity).optString("content").contains("积分"));
        // Sending clears the input field.
        assertEquals("", activity.inputField.getText().toString());
        // The adapter counts as many items as the message list holds.
        assertEquals(activity.messages.size(), activity.messageAdapter.getItemCount());
    }

    @Test
    public void aDroppedConnectionIsRetriedUntilTheScreenCloses() {
        OnlineServiceActivity.chatUrl = backend.chatUrl();
        ActivityController<OnlineServiceActivity> controller = Robolectric.buildActivity(OnlineServiceActivity.class,
                OnlineServiceActivity.createIntent(RuntimeEnvironment.getApplication(), "app")).setup();
        OnlineServiceActivity activity = controller.get();
        settle(() -> !activity.messages.isEmpty());
        // The client and its current socket are kept so they can be compared after the drop.
        WebSocketClient client = activity.socketClient;
        Object dropped = client.socket;

        // Closing the backend drops the connection, and the title then reports the reconnect.
        backend.close();
        settle(() -> activity.titleView.getText().toString().equals("连接断开，重连中..."));
        // First backoff step: a new socket after 3 s.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Advancing the main looper 3 seconds runs the first retry, which puts a new socket object
        // in place.
        assertNotSame(dropped, client.socket);

        // Pausing, stopping and destroying the screen leaves the client with no socket.
        controller.pause().stop().destroy();
        assertNull(client.socket);
        // The retry's own failure, after the screen closed, schedules nothing more.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // The socket is still null after 20 seconds of looper time, well past the 3-second first
        // step.
        assertNull(client.socket);
    }
}
