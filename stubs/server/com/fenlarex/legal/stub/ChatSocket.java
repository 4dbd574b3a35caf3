package com.fenlarex.legal.stub;

import static com.fenlarex.legal.stub.SeedData.o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The customer-service chat socket of the backend stand-in ({@link BackendServer}), in place of
 * the unavailable wss://chat-service.example/api/v1/cs/ws. One session per signed-in user or
 * visitor keeps its message log; on connect the socket sends the session, then the history. Each
 * chat message from the app is echoed back (the app shows its own messages only from the echo),
 * an agent reads it and answers; ping gets pong. Frames are the JSON the app's chat code reads.
 */
final class ChatSocket {
    private final BackendServer server;
    private final Map<String, Session> sessions = new HashMap<>();
    private final ScheduledExecutorService agent = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "chat-agent");
        t.setDaemon(true);
        return t;
    });
    private long seq;
    private int replyTurn;

    private static final class Session {
        long id;
        long userId;
        String name;
        String avatar;
        final List<JSONObject> messages = new ArrayList<>();
        final Set<WebSocket> sockets = new HashSet<>();
    }

    ChatSocket(BackendServer server) {
        this.server = server;
    }

    void close() {
        agent.shutdownNow();
    }

    /** The handshake: a valid token names the user, else a visitor id is needed. */
    MockResponse upgrade(HttpUrl url) {
        String token = url.queryParameter("token");
        String visitor = url.queryParameter("visitor");
        BackendServer.User user;
        synchronized (server) {
            user = server.userOf(token);
        }
        if (user == null && (visitor == null || visitor.isEmpty())) {
            return BackendServer.json(401, o("code", "LOGIN_REQUIRED", "message", "请先登录"));
        }
        String key = user != null ? "user:" + user.id : "visitor:" + visitor;
        Session session;
        synchronized (this) {
            session = sessions.get(key);
            if (session == null) {
                session = new Session();
                session.id = sessions.size() + 1;
                session.userId = user == null ? 0 : user.id;
                String name = url.queryParameter("name");
                session.name = user != null ? user.nickname : name == null || name.isEmpty() ? "游客" : name;
                session.avatar = user != null ? user.avatarUrl : "";
                session.messages.add(message("agent", SeedData.AGENT_REPLIES[0], "text", null));
                sessions.put(key, session);
            }
        }
        return new MockResponse().withWebSocketUpgrade(new Listener(session));
    }

    private JSONObject message(String senderType, String content, String msgType, JSONObject extra) {
        boolean agentSide = senderType.equals("agent");
        JSONObject msg = o("id", ++seq, "senderType", senderType, "senderName", agentSide ? "客服小法" : "",
                "avatar", agentSide ? server.media("avatar", "agent") : "", "msgType", msgType, "content", content,
                "createdAt", BackendServer.local(System.currentTimeMillis()));
        if (extra != null) BackendServer.put(msg, "extraJson", extra);
        return msg;
    }

    private static void send(WebSocket ws, JSONObject frame) {
        ws.send(frame.toString());
    }

    private synchronized void broadcast(Session session, JSONObject frame) {
        for (WebSocket ws : session.sockets) send(ws, frame);
    }

    private synchronized void append(Session session, JSONObject msg) {
        session.messages.add(msg);
        broadcast(session, o("type", "message", "data", msg));
    }

    private final class Listener extends WebSocketListener {
        private final Session session;

        Listener(Session session) {
            this.session = session;
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            synchronized (ChatSocket.this) {
                session.sockets.add(ws);
                send(ws, o("type", "session", "data", o("id", session.id, "status", "active", "agentName", "小法")));
                send(ws, o("type", "history", "data", o("messages", new JSONArray(session.messages))));
            }
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            JSONObject frame;
            try {
                frame = new JSONObject(text);
            } catch (JSONException e) {
                send(ws, o("type", "error", "data", o("message", "消息格式错误")));
                return;
            }
            switch (frame.optString("type")) {
                case "ping":
                    send(ws, o("type", "pong", "t", frame.optLong("t")));
                    return;
                case "read":
                    return;
                case "chat":
                    chat(ws, frame);
                    return;
                default:
                    send(ws, o("type", "error", "data", o("message", "不支持的消息类型")));
            }
        }

        private void chat(WebSocket ws, JSONObject frame) {
            String msgType = frame.optString("msgType", "text");
            String content = frame.optString("content", "").trim();
            if (!msgType.equals("text") && !msgType.equals("emoji") && !msgType.equals("image")) {
                send(ws, o("type", "error", "data", o("message", "不支持的消息类型")));
                return;
            }
            if (content.isEmpty() || content.length() > 1000) {
                send(ws, o("type", "error", "data", o("message", content.isEmpty() ? "消息内容不能为空" : "消息过长，请分段发送")));
                return;
            }
            JSONObject mine = message("user", content, msgType, null);
            BackendServer.put(mine, "senderName", session.name);
            BackendServer.put(mine, "avatar", session.avatar);
            append(session, mine);
            agent.schedule(() -> broadcast(session, o("type", "read", "data", o("by", "agent"))), 500, TimeUnit.MILLISECONDS);
            agent.schedule(() -> answer(msgType, content), 1200, TimeUnit.MILLISECONDS);
        }

        private void answer(String msgType, String content) {
            if (msgType.equals("image")) {
                append(session, message("agent", "图片已收到，我们会尽快为您查看。", "text", null));
                return;
            }
            if (content.contains("订单") || content.contains("兑换") || content.contains("发货")) {
                JSONObject order = session.userId == 0 ? null : server.latestOrder(session.userId);
                if (order != null) {
                    append(session, message("agent", order.optString("productName"), "order", o("productName", order.optString("productName"),
                            "orderNo", order.optString("orderNo"), "points", String.valueOf(order.optInt("pointsSpent")),
                            "status", order.optString("statusText"))));
                    append(session, message("agent", "这是您最近的一笔订单，请问遇到了什么问题？", "text", null));
                    return;
                }
                append(session, message("agent", "请先登录后再查询订单，或告诉我您的订单号。", "text", null));
                return;
            }
            if (content.contains("积分") || content.contains("签到")) {
                append(session, message("agent", "每日签到可获得 5-20 积分，连续签到奖励更多；积分可以在积分商城兑换礼品。", "text", null));
                return;
            }
            if (content.contains("律师") || content.contains("人工") || content.contains("咨询")) {
                append(session, message("agent", SeedData.AGENT_REPLIES[2], "text", null));
                return;
            }
            append(session, message("agent", SeedData.AGENT_REPLIES[1 + replyTurn++ % (SeedData.AGENT_REPLIES.length - 1)], "text", null));
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            drop(ws);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            drop(ws);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            drop(ws);
        }

        private void drop(WebSocket ws) {
            synchronized (ChatSocket.this) {
                session.sockets.remove(ws);
            }
        }
    }
}
