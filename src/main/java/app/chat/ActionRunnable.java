/*
 * Runs one chat-page action picked by an integer code against the host activity: it closes the
 * page, opens an emoji sheet, launches the image picker, sends the typed text, or scrolls the
 * message list to its end. Each instance keeps a fixed code and is handed to something that runs
 * it later, such as a view's post queue.
 */
package app.chat;

import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import app.callback.ClickAction;
import app.util.TextHelper;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.service.OnlineServiceActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** 会话页动作任务：0=关闭，1=表情面板，2=选图，3=发送文本，其余=滚动到底部。 */
public final class ActionRunnable implements Runnable {
    public final int scale;
    public final OnlineServiceActivity activity;

    public ActionRunnable(OnlineServiceActivity activity, int scale) {
        this.scale = scale;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any code other than 0 to 3 takes the scroll branch; InsetsListener posts code 4 to reach
        // it.
        switch (scale) {
            case 0:
                activity.finish();
                break;
            case 1:
                showEmojiPanel();
                break;
            case 2:
                activity.imagePicker.launch("image/*");
                break;
            case 3:
                String text = TextHelper.textOf(activity.inputField);
                if (!text.isEmpty()) {
                    // Only a send that reports success records the text and clears the field, so
                    // after a failed send the typed text stays in place.
                    if (activity.sendChatMessage("text", text)) {
                        activity.lastSentText = text;
                        activity.inputField.setText("");
                    }
                }
                break;
            default:
                activity.messageList.scrollToPosition(activity.messages.size() - 1);
                break;
        }
    }

    /** 弹出表情选择面板。 */
    private void showEmojiPanel() {
        String[] contentArray = OnlineServiceActivity.EMOJIS;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View emojiView = activity.getLayoutInflater().inflate(R.layout.panel_emoji, null);
        GridLayout emojis = emojiView.findViewById(R.id.emojis);
        int spanCount = emojis.getColumnCount();
        // 40 dp in pixels, e.g. density 3.0 gives 120 px; it is used for both the view height and
        // the grid cell height.
        int px = Math.round(40f * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < contentArray.length; i++) {
            String emoji = contentArray[i];
            TextView visibleView = new TextView(activity);
            visibleView.setText(emoji);
            visibleView.setTextSize(24);
            visibleView.setGravity(Gravity.CENTER);
            visibleView.setHeight(px);
            visibleView.setBackgroundResource(R.drawable.bg_emoji_item);
            GridLayout.LayoutParams emoji2 = new GridLayout.LayoutParams();
            emoji2.width = 0;
            emoji2.height = px;
            // Zero width with a column weight of 1 lets every cell in a row take an equal share of
            // the grid width.
            emoji2.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
            visibleView.setLayoutParams(emoji2);
            // Each cell gets its own ClickAction holding that emoji, the sheet dialog and code 2.
            visibleView.setOnClickListener(new ClickAction(activity, emoji, dialog, 2));
            emojis.addView(visibleView);
        }
        emojis.setColumnCount(spanCount);
        dialog.setContentView(emojiView);
        dialog.show();
    }
}
