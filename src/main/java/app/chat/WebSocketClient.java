/*
 * Holds one of two unrelated setups, picked by constructor, in the same Object fields. The tab
 * constructor binds a container with back and front icons and a label. The chat constructor builds
 * an OkHttp client that pings every 20 seconds, a main-thread Handler, the socket URL and the
 * upload callback. connect must run before send, since send returns false while no socket is
 * stored.
 */
package app.chat;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlarex.legal.R;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/** WebSocket 连接封装；另一构造器用于绑定双图标加文字的条目视图。 */
public final class WebSocketClient {
    /** HTTP 客户端，或条目根视图。 */
    public final Object client;
    /** 当前连接对象。 */
    public Object socket;
    /** 消息回调，或文字控件。 */
    public final Object listener;
    /** 连接 URL，或背景图标控件。 */
    public final Object url;
    /** 为 true 时不再重连：页面关闭时置位，connect 时清除。 */
    public boolean connected;
    /** 条目状态值，会话连接时为 0。 */
    public int state;

    /** 主线程 Handler，或前景图标控件。 */
    public final Object handler;

    /**
     * Tab item setup: client is the container, url the back icon, handler the front icon and
     * listener the label; both icons get their images at once.
     */
    public WebSocketClient(
            int state,
            int backIcon,
            int frontIcon,
            View container) {
        client = container;
        this.state = state;
        handler = (ImageView) container.findViewById(R.id.tab_icon_front);
        url = (ImageView) container.findViewById(R.id.tab_icon_back);
        listener = (TextView) container.findViewById(R.id.tab_label);
        ((ImageView) url).setImageResource(backIcon);
        ((ImageView) handler).setImageResource(frontIcon);
    }

    /** 会话页初始化入口，心跳间隔 20 秒。 */
    public WebSocketClient(String path, ImageUploadCallback cb) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // 20 seconds is 20000 ms, inside both bounds, so neither check throws for this fixed
        // value.
        long intervalMillis = unit.toMillis(20L);
        if (intervalMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("interval".concat(" too large."));
        }
        if (intervalMillis == 0L) {
            throw new IllegalArgumentException("interval".concat(" too small."));
        }
        // OkHttp sends a ping at this interval to keep the connection alive and to detect a peer
        // that stops answering.
        builder.pingInterval(intervalMillis, TimeUnit.MILLISECONDS);
        client = builder.build();
        // Bound to the main looper, so work posted to it runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        connected = false;
        state = 0;
        this.url = path;
        this.listener = cb;
    }

    /** 建立 WebSocket 连接。 */
    public void connect() {
        // Clears the closed mark, so a failure of this connection schedules a reconnect.
        connected = false;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url((String) url);
        Request request = requestBuilder.build();
        // Each connection gets a new listener that is given this client.
        ChatSocketListener socketListener = new ChatSocketListener(this);
        OkHttpClient httpClient = (OkHttpClient) client;
        // Stored even when the connection later fails, so send can still find the socket and its
        // closed state.
        socket = httpClient.newWebSocket(request, socketListener);
    }

    /**
     * 发送消息；未连接、连接已关闭或发送队列超过 16 MB 时不发送。
     *
     * @param msg 消息体。
     * @return 是否已放入发送队列。
     */
    public boolean send(JSONObject msg) {
        WebSocket socket = (WebSocket) this.socket;
        boolean sent = false;
        if (socket == null) return false;
        // The JSON object is sent as one text frame holding its string form.
        String text = msg.toString();
        sent = socket.send(text);
        return sent;
    }
}
