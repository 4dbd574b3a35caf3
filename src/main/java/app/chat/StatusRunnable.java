/*
 * Updates the chat page when the connection state changes, reaching the activity through the held
 * upload callback. Code 0 marks the page connected, sends a read notice over the socket and
 * restarts the heartbeat. Any other code shows the reconnecting title, resets the status text and
 * tints one view's background with the hint color.
 */
package app.chat;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.service.OnlineServiceActivity;

import org.json.JSONObject;

/** 会话连接状态切换任务：0=已连接，其余=断线重连中。 */
public final class StatusRunnable implements Runnable {
    public final int scale;
    public final ImageUploadCallback context;

    public StatusRunnable(ImageUploadCallback context, int scale) {
        this.scale = scale;
        this.context = context;
    }

    @Override
    public void run() {
        switch (scale) {
            case 0:
                {
                    OnlineServiceActivity activity = context.activity;
                    activity.titleView.setText("已连接");
                    JSONObject readPayload = new JSONObject();
                    // Putting a string value is not expected to fail; the catch only satisfies the
                    // checked JSONException.
                    try {
                        readPayload.put("type", "read");
                    } catch (Exception ignored) {
                    }
                    if (activity.socketClient != null) {
                        activity.socketClient.send(readPayload);
                    }
                    // Removing pending heartbeat posts before posting again stops repeated
                    // connects from queuing duplicate heartbeat runs.
                    activity.mainHandler.removeCallbacks(activity.heartbeatTask);
                    activity.mainHandler.post(activity.heartbeatTask);
                    break;
                }
            default:
                {
                    OnlineServiceActivity activity = context.activity;
                    // 重连中：顶栏显示重连提示
                    if (activity.titleView != null) {
                        activity.titleView.setText("连接断开，重连中...");
                    }
                    // 断线时状态文本置为未连接态
                    if (activity.statusView != null) {
                        activity.statusView.setText("--");
                        activity.statusView.setTextColor(activity.getResources().getColor(R.color.text_hint));
                    }
                    // 断线时该视图背景染成提示色
                    int disabledColor = activity.getResources().getColor(R.color.text_hint);
                    if (activity.emojiPanel != null) {
                        android.graphics.drawable.Drawable bg = activity.emojiPanel.getBackground();
                        // mutate gives this view its own drawable state, so the tint does not
                        // spread to other views that share the same drawable.
                        if (bg != null) bg.mutate().setTint(disabledColor);
                    }
                    break;
                }
        }
    }
}
