/*
 * Runs a customer-service chat over a WebSocket. onCreate binds the views and installs an insets
 * listener on the input area, seeded with that area's original bottom padding. It sets up a
 * bottom-anchored message list backed by the messages list, and wires four buttons and an image
 * picker. It then builds the socket URL from a source plus either the saved login token or a
 * persistent guest id, and connects. sendChatMessage wraps its arguments in a JSON "chat" payload,
 * sends it through the client and reports failure with a toast. onDestroy removes the heartbeat
 * from mainHandler, marks the client, closes the socket and nulls socketClient, which
 * sendChatMessage checks for.
 */
package com.fenlarex.legal.ui.service;

import app.callback.TaggedListener;

import app.listener.BackgroundTask;

import app.chat.MessageAdapter;
import app.chat.ActionRunnable;
import app.chat.InsetsListener;
import app.chat.WebSocketClient;
import app.chat.ImageUploadCallback;

import okhttp3.WebSocket;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import java.util.ArrayList;

import app.base.EdgeToEdgeActivity;

import org.json.JSONObject;

/**
 * 在线客服 Activity。
 * 连接后端 /api/v1/cs/ws WebSocket 并发送 chat 消息。
 */
public class OnlineServiceActivity extends EdgeToEdgeActivity {

    /** Chat socket URL (no query); onCreate adds source and the user or guest identity. */
    public static volatile String chatUrl = "wss://chat-service.example/api/v1/cs/ws";

    public final ApiClient apiClient = new ApiClient();
    /**
     * A raw list that is handed to MessageAdapter in onCreate. The adapter is given this same
     * instance.
     */
    public final ArrayList messages = new ArrayList<>();
    public long sessionId = 0;
    public String lastSentText = "";
    public String sessionStatus = "";
    public String agentName = "";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * onDestroy removes this task from mainHandler, so that removal only stops it if it is posted
     * through mainHandler.
     */
    public final BackgroundTask heartbeatTask = new BackgroundTask(this, 2);

    // UI 组件
    public TextView titleView;
    public TextView statusView;
    public View emojiPanel;
    public RecyclerView messageList;
    public EditText inputField;

    public androidx.activity.result.ActivityResultLauncher imagePicker;

    /**
     * The source extra is optional: onCreate uses "app" when it is absent.
     */
    public static Intent createIntent(Context context, String source) {
        return new Intent(context, OnlineServiceActivity.class)
                .putExtra("source", source);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_service);

        applyWindowStyle(findViewById(R.id.cs_header), true);
        View ime = findViewById(R.id.cs_ime);
        // Read before any insets listener is installed, so the listener receives the layout's own
        // bottom padding rather than a value already adjusted for insets.
        int defaultPaddingBottom = ime.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(ime, new InsetsListener(defaultPaddingBottom, 0, this));
        // Asks for an insets dispatch now, so the listener runs without waiting for the next
        // layout change.
        ViewCompat.requestApplyInsets(ime);

        titleView = findViewById(R.id.cs_title);
        statusView = findViewById(R.id.cs_status);
        emojiPanel = findViewById(R.id.cs_emoji_panel);
        messageList = findViewById(R.id.cs_message_list);
        inputField = findViewById(R.id.cs_input_field);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation anchored just above the input instead
        // of at the top of the list.
        layout.setStackFromEnd(true);
        messageList.setLayoutManager(layout);
        messageAdapter = new MessageAdapter(messages);
        messageList.setAdapter(messageAdapter);

        setClickRunnable(findViewById(R.id.cs_btn_back), new ActionRunnable(this, 0));
        setClickRunnable(findViewById(R.id.cs_btn_emoji), new ActionRunnable(this, 1));
        setClickRunnable(findViewById(R.id.cs_btn_attach), new ActionRunnable(this, 2));
        setClickRunnable(findViewById(R.id.cs_btn_send), new ActionRunnable(this, 3));

        // The Activity Result API needs registerForActivityResult to be called before the activity
        // starts, which is why it happens here in onCreate. GetContent returns the Uri of the
        // chosen content, or null if nothing is chosen.
        imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), new TaggedListener(this, 4));

        // 建立 WebSocket 连接
        String source = getIntent().getStringExtra("source");
        if (source == null) source = "app";
        StringBuilder url = new StringBuilder(chatUrl).append("?source=")
                .append(Uri.encode(source));
        // A non-empty saved token identifies the user. In that case no guest id is read, created
        // or sent.
        String token = android.support.v4.media.session.AppSession.prefs().getString("token", null);
        if (token != null && !token.isEmpty()) {
            url.append("&token=").append(Uri.encode(token));
        } else {
            SharedPreferences prefs = getSharedPreferences("fxz_cs", MODE_PRIVATE);
            String guestId = prefs.getString("guest_id", null);
            // The guest id is created once from the current time, for example "guest-" followed by
            // the millisecond count, and stored under "guest_id" in "fxz_cs", so later visits
            // reuse the same visitor identity.
            if (guestId == null || guestId.isEmpty()) {
                guestId = "guest-" + System.currentTimeMillis();
                prefs.edit().putString("guest_id", guestId).apply();
            }
            url.append("&visitor=").append(Uri.encode(guestId == null ? "" : guestId));
            // Guests also send a fixed display name, encoded like the other values.
            url.append("&name=").append(Uri.encode("游客"));
        }

        // The client is created only once the URL is complete, and connect is called right after
        // it.
        socketClient = new WebSocketClient(url.toString(),new ImageUploadCallback(this));
        socketClient.connect();
    }

    /**
     * The heartbeat is removed and the client's closed mark (its connected field) is set before the
     * socket closes, so a late close event can be told apart from a drop that should reconnect.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacks(heartbeatTask);
        if (socketClient != null) {
            socketClient.connected = true;
            WebSocket connection = (WebSocket) socketClient.socket;
            if (connection != null) {
                // Status 1000 is the WebSocket normal-closure code. The socket field is cleared
                // afterwards so it cannot be closed a second time.
                connection.close(1000, "bye");
                socketClient.socket = null;
            }
            // With socketClient null, any later sendChatMessage shows the not-ready toast and
            // returns false.
            socketClient = null;
        }
    }

    // ---- 发送消息 ----

    public static final String[] EMOJIS = {
            "😀", "😄", "😁", "😆", "😅", "😂", "🙂", "😉",
            "😊", "😍", "😘", "😜", "🤔", "😐", "😏", "😴",
            "😌", "😔", "😢", "😭", "😤", "😡", "🥺", "😱",
            "👍", "👎", "👏", "🙏", "🤝", "💪", "👌", "🤗",
            "❤️", "💔", "🎉", "🔥", "🌹", "☕", "🎁", "✅"
    };

    public WebSocketClient socketClient;
    public MessageAdapter messageAdapter;

    /**
     * Returns false in three cases: when there is no client (with a toast), when building the JSON
     * throws (silently), or when the client's send reports failure (with a toast). msgType and
     * content are put into the payload unchanged, next to the fixed type "chat".
     */
    public final boolean sendChatMessage(String msgType, String content) {
        if (socketClient == null) {
            Toast.makeText(this, "连接未就绪", Toast.LENGTH_SHORT).show();
            return false;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("type", "chat");
            payload.put("msgType", msgType);
            payload.put("content", content);
        } catch (Exception ignored) { return false; }
        boolean sent = socketClient.send(payload);
        if (!sent) {
            Toast.makeText(this, "发送失败，正在重连", Toast.LENGTH_SHORT).show();
        }
        return sent;
    }

}
