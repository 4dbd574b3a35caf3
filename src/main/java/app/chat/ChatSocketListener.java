package app.chat;

import android.os.Handler;
import android.util.Log;

import app.callback.ActionRunnable2;
import app.callback.TaggedDispatcher;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

/** 客服会话 WebSocket 回调：连接成功、收到的帧和断线都交给主线程处理。 */
public final class ChatSocketListener extends WebSocketListener {
    /** 所属的连接封装。 */
    public final WebSocketClient owner;

    /**
     * OkHttp calls these methods on its own thread, so every screen change is posted to the
     * owner's handler.
     */
    public ChatSocketListener(WebSocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // A completed handshake resets the retry step to 0.
        owner.state = 0;
        ((Handler) owner.handler).post(new StatusRunnable((ImageUploadCallback) owner.listener, 0));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Every frame is a JSON object {type, data}; ActionRunnable2 action 1 applies it to the screen.
        try {
            ((Handler) owner.handler).post(new ActionRunnable2(1, this, new JSONObject(text)));
        } catch (Exception e) {
            // A frame that is not a JSON object is logged and dropped; the connection stays open.
            Log.w("CSWebSocket", "ws bad frame: " + text);
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        new TaggedDispatcher(owner, 7).onFailure((Exception) t);
    }
}
