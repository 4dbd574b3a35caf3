/*
 * Runs one of many unrelated UI actions, chosen by an integer action code fixed at construction,
 * with target as the object acted on and argument as its single input. Each branch casts target
 * and argument to the types that action expects, so a mismatched pair fails with a
 * ClassCastException when run. Branch 0 starts account deletion and relies on
 * DeleteAccountCallback to reset the activity's sending flag. Branch 1 applies one chat socket
 * event to the online service screen's message list, title and latency indicator. The other
 * branches forward to activity or callback methods, show toasts or open a share chooser.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import app.article.ui.CommentInputBar;
import app.chat.ActionRunnable;
import app.chat.WebSocketClient;
import app.chat.ChatSocketListener;
import app.chat.ImageUploadCallback;
import app.law.ArticleItem;
import app.legal.ui.ErrorInfo;
import app.legal.ui.OneTapActionTask;
import app.legal.ui.OneTapCallback;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.network.JsonArrayCallback;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.fenlarex.legal.ui.law.LawDetailActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;
import com.fenlarex.legal.ui.mall.ProductDetailActivity;
import com.fenlarex.legal.ui.profile.DeleteAccountActivity;
import com.fenlarex.legal.ui.service.OnlineServiceActivity;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyErrorCode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionRunnable2 implements Runnable {

    /**
     * Selects the branch in run; any code not listed there falls through to the font callback
     * branch.
     */
    private final int action;
    /**
     * Receiver of the action; its expected type depends on action, e.g. DeleteAccountActivity for
     * 0 or a ChatSocketListener for 1.
     */
    private final Object target;
    /**
     * Single input of the action, such as a verification code, a socket JSON event, a GYResponse,
     * a View or a Typeface.
     */
    private final Object argument;

    public ActionRunnable2(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for action 4, which shows str as a short toast in context.
     */
    public ActionRunnable2(Context context, String str) {
        this.action = 4;
        this.target = context;
        this.argument = str;
    }

    @Override
    public void run() {
        switch (action) {

            case 0: {
                String code = (String) argument;
                DeleteAccountActivity activity = (DeleteAccountActivity) target;
                // Guards against a second delete request while one is in flight;
                // DeleteAccountCallback clears sending when the request succeeds or fails.
                if (activity.sending) return;
                activity.sending = true;
                // Action 1 makes the callback take its delete-result branch rather than its
                // send-code branch.
                DeleteAccountCallback callback = new DeleteAccountCallback(activity, 1);
                ApiClient api = activity.api;
                JSONObject body = new JSONObject();
                try {
                    body.put("code", code);
                } catch (Exception ignored) {}
                api.post("/account/delete", body.toString(), callback);
                return;
            }
            case 1: {
                // The activity is reached through the socket listener's owning client and then
                // that client's listener, so each link must be of the cast type.
                ImageUploadCallback listener =
                        (ImageUploadCallback) ((WebSocketClient) ((ChatSocketListener) target).owner).listener;
                OnlineServiceActivity activity = listener.activity;
                // A missing type yields an empty string, which matches no case, so the event is
                // ignored; unknown types are ignored the same way.
                String type = ((JSONObject) argument).optString("type", "");
                ArrayList<JSONObject> messages = activity.messages;
                switch (type) {
                    case "error": {
                        JSONObject dataObj = ((JSONObject) argument).optJSONObject("data");
                        // The server's message is shown when present and non-empty, otherwise the
                        // generic send-failure text.
                        String serverMsg = dataObj == null ? "" : dataObj.optString("message", "");
                        String tip = serverMsg.isEmpty() ? "消息发送失败" : serverMsg;
                        android.widget.Toast.makeText(activity, tip, android.widget.Toast.LENGTH_LONG).show();
                        // The text in lastSentText is put back into the input only if the user has
                        // not typed anything since. It is then cleared either way, so it is
                        // restored at most once.
                        if (!activity.lastSentText.isEmpty() && activity.inputField.getText().length() == 0) {
                            activity.inputField.setText(activity.lastSentText);
                            activity.inputField.setSelection(activity.lastSentText.length());
                        }
                        activity.lastSentText = "";
                        return;
                    }
                    case "message": {
                        JSONObject msg = ((JSONObject) argument).optJSONObject("data");
                        if (msg == null) return;
                        // Appending at the end makes the inserted index size minus one; posting
                        // action 4 to the list view queues it until this event has been handled.
                        messages.add(msg);
                        activity.messageAdapter.notifyItemInserted(messages.size() - 1);
                        activity.messageList.post(new ActionRunnable(activity, 4));
                        String sender = msg.optString("senderType");
                        // Only agent messages trigger a read receipt. For any other sender the
                        // saved lastSentText is cleared, since the send is taken as delivered.
                        if ("agent".equals(sender)) {
                            JSONObject readMsg = new JSONObject();
                            try {
                                readMsg.put("type", "read");
                            } catch (Exception ignored) {}
                            WebSocketClient client = activity.socketClient;
                            if (client != null) {
                                client.send(readMsg);
                            }
                        } else {
                            activity.lastSentText = "";
                        }
                        return;
                    }
                    case "session":
                    {
                        JSONObject session = ((JSONObject) argument).optJSONObject("data");
                        if (session == null) return;
                        // Each field keeps its current value when the event omits that key, so
                        // partial session updates are merged into the activity.
                        activity.sessionId = session.optLong("id", activity.sessionId);
                        activity.sessionStatus = session.optString("status", activity.sessionStatus);
                        activity.agentName = session.optString("agentName", activity.agentName);
                        String status = session.optString("status", "");
                        String agentName = session.optString("agentName", "");
                        // A JSON null agent name comes back from optString as the text "null" and
                        // is treated as no agent; any status other than these three leaves the
                        // title unchanged.
                        if ("active".equals(status) && !agentName.isEmpty() && !"null".equals(agentName)) {
                            activity.titleView.setText("客服 " + agentName + " 为您服务");
                        } else if ("waiting".equals(status)) {
                            activity.titleView.setText("暂无客服在线，您可留言");
                        } else if ("closed".equals(status)) {
                            activity.titleView.setText("会话已结束");
                        }
                        return;
                    }
                    case "history":
                    {
                        JSONObject history = ((JSONObject) argument).optJSONObject("data");
                        // The list is cleared even if data or its messages array is absent, so a
                        // bare history event empties the chat; array entries that are not objects
                        // are skipped.
                        messages.clear();
                        if (history != null && history.optJSONArray("messages") != null) {
                            JSONArray list = history.optJSONArray("messages");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject item = list.optJSONObject(i);
                                if (item != null) {
                                    messages.add(item);

                                }
                            }
                        }
                        // A system notice is appended after the history, based on session fields
                        // set by earlier session events; e.g. status waiting adds the
                        // leave-a-message notice, while status closed adds nothing.
                        if ("active".equals(activity.sessionStatus)&&activity.agentName!=null && !activity.agentName.isEmpty()&&!"null".equals(activity.agentName)) {
                            String txt = "人工客服 " + activity.agentName + " 为您服务";
                            JSONObject t = new JSONObject();
                            try {
                                t.put("senderType", "system");
                                t.put("content", txt);
                            } catch (Exception ignored) {}
                            messages.add(t);
                        } else if ("waiting".equals(activity.sessionStatus)) {
                            JSONObject t = new JSONObject();
                            try {
                                t.put("senderType", "system");
                                t.put("content", "当前没有客服在线，您可以留言，客服上线后会尽快回复");
                            } catch (Exception ignored) {}
                            messages.add(t);
                        }
                        // The whole list was replaced, so the adapter gets a full refresh instead
                        // of an insert notification.
                        activity.messageAdapter.notifyDataSetChanged();
                        activity.messageList.post(new ActionRunnable(activity, 4));
                        return;
                    }
                    case "system":
                    {
                        // Unlike the other types, the system text is read from the event's top
                        // level, not from data.
                        String txt = ((JSONObject) argument).optString("content", "");
                        if (txt == null || txt.isEmpty()) return;
                        JSONObject t = new JSONObject();
                        try {
                            t.put("senderType", "system");
                            t.put("content", txt);
                        } catch (Exception ignored) {}
                        messages.add(t);
                        activity.messageAdapter.notifyItemInserted(messages.size() - 1);
                        activity.messageList.post(new ActionRunnable(activity, 4));
                        return;
                    }
                    case "read":
                    {
                        JSONObject data2 = ((JSONObject) argument).optJSONObject("data");
                        // A read event without data is treated as read by the agent; with data,
                        // only by equal to agent counts.
                        if (data2 != null && !"agent".equals(data2.optString("by"))) return;
                        boolean changed = false;
                        for (JSONObject m : messages) {
                            String s = m.optString("senderType");
                            // Only the user's own messages are marked, and already marked ones
                            // leave changed false, so a repeated receipt causes no refresh.
                            if (!"agent".equals(s) && !"system".equals(s) && !m.optBoolean("_read", false)) {
                                try {
                                    m.put("_read", true);
                                    changed = true;
                                } catch (Exception ignored) {}
                            }
                        }
                        if (changed) {
                            activity.messageAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    case "pong": {
                        // The server echoes the send time t; a missing or non-positive value skips
                        // the update.
                        long t = ((JSONObject) argument).optLong("t", 0);
                        if (t <= 0) return;
                        long latency = System.currentTimeMillis() - t;
                        TextView statusView = activity.statusView;
                        if (statusView == null) return;
                        statusView.setText(latency + "ms");
                        int colorRes;
                        // The bounds are exclusive: 149 ms is good, 150 to 399 ms is a warning,
                        // 400 ms or more is bad.
                        if (latency < 150) colorRes = R.color.latency_good;
                        else if (latency < 400) colorRes = R.color.latency_warn;
                        else colorRes = R.color.latency_bad;
                        int color = activity.getResources().getColor(colorRes);
                        activity.statusView.setTextColor(color);
                        if (activity.emojiPanel == null) return;
                        Drawable bg = activity.emojiPanel.getBackground();
                        // mutate gives the panel's drawable its own state, so the tint does not
                        // spread to other views sharing that drawable.
                        if (bg != null) bg.mutate().setTint(color);
                        return;
                    }
                }
                return;
            }
            case 3: {
                ((VideoDetailActivity) target).sendReaction((String) argument);
                return;
            }
            case 4: {
                // Reached from both constructors; argument must be a String.
                Toast.makeText((Context) target, (String) argument, Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                ((CommentInputBar) target).replyTo((String) argument);
                return;
            }
            case 13: {
                ((JsonObjectCallback) target).onError(argument != null ? (String) argument : "unknown");
                return;
            }
            case 12: {
                ((JsonObjectCallback) target).onObject((JSONObject) argument);
                return;
            }
            case 14: {
                ((JsonArrayCallback) target).onError(argument != null ? (String) argument : "unknown");
                return;
            }
            case 16: {
                OneTapLoginActivity activity = (OneTapLoginActivity) target;
                // Results arriving after the activity began finishing are dropped.
                if (activity.isFinishing()) return;
                activity.setLoginLoading(false);
                String reason = (String) argument;
                Log.w("OneTapLogin", "授权页拦截: " + reason);
                // A reason mentioning the unticked privacy agreement only prompts the user to tick
                // it; any other reason is reported as a login failure.
                if (reason != null && reason.contains("隐私协议未打勾")) {
                    activity.showToast("请先阅读并勾选下方协议");
                } else {
                    activity.showLoginFailure(ErrorInfo.of(TextUtils.isEmpty(null)
                            ? "一键登录授权页异常，请改用短信验证码登录。"
                            : "一键登录授权页异常：null", false));
                }
                return;
            }
            case 17: {
                OneTapCallback callback = (OneTapCallback) target;
                OneTapLoginActivity activity = callback.activity;
                if (activity.isFinishing()) return;
                GYResponse response = (GYResponse) argument;
                // initRetried limits the delayed retry to one per activity; a failure after that
                // goes straight to the failure display.
                if (!activity.initRetried) {
                    GyErrorCode code = null;
                    if (response != null) {
                        // Finds the enum constant whose value equals the response's error code;
                        // code stays null when the response is null or no constant matches.
                        for (GyErrorCode candidate : GyErrorCode.values()) {
                            if (candidate.value == ErrorInfo.getErrorCode(response)) {
                                code = candidate;
                                break;
                            }
                        }
                    }
                    // SDK 尚未初始化完成时，延迟重试一次
                    if (code == GyErrorCode.SDK_NOT_INITED || code == GyErrorCode.SDK_INIT_ERROR) {
                        activity.initRetried = true;
                        // Waits 1200 ms before running OneTapActionTask with action 1, and returns
                        // without clearing the loading state, so it stays on during the retry.
                        activity.binding.rootLayout.postDelayed(new OneTapActionTask(activity, 1), 1200L);
                        return;
                    }
                }
                activity.setLoginLoading(false);
                activity.showLoginFailure(ErrorInfo.fromOneTapResponse(response));
                return;
            }
            case 18: {
                LawDetailActivity activity = (LawDetailActivity) target;
                activity.scrollToArticle((String) argument);
                // Selection happens only when the trimmed anchor is a key of articleEntries;
                // otherwise the scroll is the only effect.
                String articleAnchor = ((String) argument).trim();
                ArticleItem item = (ArticleItem) activity.articleEntries.get(articleAnchor);
                if (item != null) {
                    activity.selectArticle(item);
                }

                return;
            }
            case 19: {
                ((LawDetailActivity) target).toggleArticleFavorite((ArticleItem) argument);
                return;
            }
            case 20: {
                OrdersActivity activity = (OrdersActivity) target;
                View tab = (View) argument;
                // 将选中的标签滚动到居中位置
                int left = tab.getLeft() - (activity.tabScrollView.getWidth() - tab.getWidth()) / 2;
                activity.tabScrollView.smoothScrollTo(Math.max(left, 0), 0);
                return;
            }
            case 21: {
                Context context = (ProductDetailActivity) target;
                // Builds a plain-text share with the product name from argument and wraps it in a
                // chooser so the user picks the app.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT",
                        "我在法小助积分商城发现了「" + (String) argument + "」，快来一起用积分兑换吧！");
                context.startActivity(Intent.createChooser(intent, "分享商品"));
                return;
            }
            default: {
                ((androidx.core.content.res.ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            }
        }
    }
}
