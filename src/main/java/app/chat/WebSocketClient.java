package app.chat;

import app.callback.ActionCallback;
import app.callback.TaggedDispatcher;

import J1.l_2;

import u1.A_2;
import u1.C;
import u1.D_2;
import u1.E_2;
import u1.z_2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.transition.x_2;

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
    /** 是否已建立连接。 */
    public boolean connected;
    /** 条目状态值，会话连接时为 0。 */
    public int state;

    /** 主线程 Handler，或前景图标控件。 */
    public final Object handler;

    /**
     * Tab-item use: the fields hold views instead of connection objects, so connect and send must
     * never be called on an instance built this way.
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
        z_2 builder = new z_2();
        TimeUnit unit = TimeUnit.SECONDS;
        // Twenty seconds is 20000 ms, inside the int range and non-zero, so neither check below
        // fires for this value.
        long intervalMillis = unit.toMillis(20L);
        if (intervalMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("interval".concat(" too large."));
        }
        if (intervalMillis == 0L) {
            throw new IllegalArgumentException("interval".concat(" too small."));
        }
        builder.y = (int) intervalMillis;
        client = new A_2(builder);
        handler = new Handler(Looper.getMainLooper());
        connected = false;
        state = 0;
        this.url = path;
        this.listener = cb;
    }

    /** 建立 WebSocket 连接。 */
    public void connect() {
        // Marked disconnected until the listener reports the open connection.
        connected = false;
        D_2 requestBuilder = new D_2();
        requestBuilder.e((String) url);
        E_2 request = requestBuilder.a();
        ActionCallback socketListener = new ActionCallback(this, 7);
        A_2 httpClient = (A_2) client;
        int pingInterval = httpClient.y;
        H1.f_2 okSocket = new H1.f_2(x1.c_2.h, request, socketListener, new Random(),
                pingInterval, httpClient.z);
        // The caller may not set this header itself, because the handshake adds its own extensions
        // value below.
        if (request.c.a("Sec-WebSocket-Extensions") != null) {
            okSocket.c(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"));
        } else {
            // 复制客户端配置，并换成 WebSocket 使用的协议列表
            z_2 wsBuilder = new z_2();
            wsBuilder.a = httpClient.a;
            wsBuilder.b = httpClient.b;
            Z0.o_2.l0(wsBuilder.c, httpClient.c);
            Z0.o_2.l0(wsBuilder.d, httpClient.d);
            wsBuilder.f = httpClient.f;
            wsBuilder.g = httpClient.g;
            wsBuilder.h_2 = httpClient.h_2;
            wsBuilder.i = httpClient.i;
            wsBuilder.j = httpClient.j;
            wsBuilder.k = httpClient.k;
            wsBuilder.l = httpClient.l;
            wsBuilder.m = httpClient.m;
            wsBuilder.n = httpClient.n;
            wsBuilder.o = httpClient.o;
            wsBuilder.p = httpClient.p;
            wsBuilder.q = httpClient.q;
            wsBuilder.r = httpClient.r;
            wsBuilder.s = httpClient.s;
            wsBuilder.t = httpClient.t;
            wsBuilder.u = httpClient.u;
            wsBuilder.v = httpClient.v;
            wsBuilder.w = httpClient.w;
            wsBuilder.x = httpClient.x;
            // The ping interval is carried over so the copied client keeps the 20-second
            // heartbeat.
            wsBuilder.y = pingInterval;
            wsBuilder.z = httpClient.z;
            wsBuilder.A = httpClient.A;
            wsBuilder.e = new x_2(9);
            ArrayList wsProtocols = new ArrayList<>(H1.f_2.w);
            C priorKnowledge = C.H2_PRIOR_KNOWLEDGE;
            if (!wsProtocols.contains(priorKnowledge) && !wsProtocols.contains(C.HTTP_1_1)) {
                throw new IllegalArgumentException(
                        "protocols must contain h2_prior_knowledge or http/1.1: " + wsProtocols);
            }
            // Prior-knowledge HTTP/2 must be the only protocol, and HTTP/1.0 or null entries are
            // rejected.
            if (wsProtocols.contains(priorKnowledge) && wsProtocols.size() > 1) {
                throw new IllegalArgumentException(
                        "protocols containing h2_prior_knowledge cannot use other protocols: " + wsProtocols);
            }
            if (wsProtocols.contains(C.HTTP_1_0)) {
                throw new IllegalArgumentException("protocols must not contain http/1.0: " + wsProtocols);
            }
            if (wsProtocols.contains(null)) {
                throw new IllegalArgumentException("protocols must not contain null");
            }
            wsProtocols.remove(C.SPDY_3);
            // A changed protocol list drops the shared field A so it is not reused with the other
            // protocols.
            if (!wsProtocols.equals(wsBuilder.r)) {
                wsBuilder.A = null;
            }
            List protocolsCopy = Collections.unmodifiableList(wsProtocols);
            wsBuilder.r = protocolsCopy;
            A_2 wsClient = new A_2(wsBuilder);
            D_2 upgradeBuilder = request.a();
            upgradeBuilder.b("Upgrade", "websocket");
            upgradeBuilder.b("Connection", "Upgrade");
            upgradeBuilder.b("Sec-WebSocket-Key", okSocket.f);
            // Version 13 and the random key are the handshake values the server checks for the
            // WebSocket upgrade.
            upgradeBuilder.b("Sec-WebSocket-Version", "13");
            upgradeBuilder.b("Sec-WebSocket-Extensions", "permessage-deflate");
            E_2 upgradeRequest = upgradeBuilder.a();
            (okSocket.g = new y1.j_2(wsClient, upgradeRequest, true))
                    .d(new TaggedDispatcher(okSocket, upgradeRequest, 5, false));
        }
        // Stored even when the header check failed, so send can still find the socket and its
        // closed state.
        socket = okSocket;
    }

    /**
     * 发送消息；未连接、连接已关闭或发送队列超过 16 MB 时不发送。
     *
     * @param msg 消息体。
     * @return 是否已放入发送队列。
     */
    public boolean send(JSONObject msg) {
        H1.f_2 socket = (H1.f_2) this.socket;
        boolean sent = false;
        if (socket == null) return false;
        String text = msg.toString();
        l_2 payload = C1.o_2.l(text);
        // Locks the socket so the queue size check and the append happen together with other
        // senders.
        synchronized (socket) {
            if (!socket.t && !socket.q) {
                long queued = socket.p;
                byte[] data = payload.a;
                // 16777216 bytes is 16 MB; exceeding it closes with code 1001 instead of queueing,
                // and the message is dropped.
                if (data.length + queued > 16777216L) {
                    socket.b(1001, null);
                } else {
                    socket.p = queued + data.length;
                    socket.o.add(new H1.d_2(payload));
                    socket.f();
                    sent = true;
                }
            }
        }
        return sent;
    }
}
