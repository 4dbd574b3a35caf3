/*
 * Applies JSON replies to the message detail screen, with the code given at construction naming
 * the request the reply belongs to. Code 0 fills the screen from the reply's item: a category
 * label, a shortened time, the title, an HTML body, an icon chosen by iconType, and a bottom
 * action chosen by linkType and linkTarget. Title, body, linkType and linkTarget are also written
 * to activity fields. Code 1, and every other code including the 2 sent by the delete request,
 * shows a short toast and closes the screen.
 */
package app.message.ui;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.message.MessageDetailActivity;

import org.json.JSONObject;

import app.base.EdgeToEdgeActivity;

public final class ReadNotificationCallback implements JsonObjectCallback {
    public final int action;
    public final MessageDetailActivity activity;

    public ReadNotificationCallback(MessageDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onObject(JSONObject root) {
        MessageDetailActivity detailActivity = this.activity;
        switch (action) {
            case 0: {
                JSONObject item = root.optJSONObject("item");
                // A reply without item cannot be shown, so the screen toasts and closes instead of
                // leaving its views empty.
                if (item == null) {
                    Toast.makeText(detailActivity, "消息不存在", Toast.LENGTH_SHORT).show();
                    detailActivity.finish();
                    return;
                }
                String category = item.optString("category", "system");
                // iconType falls back to the category, so a reply that only sets category points
                // still gets the points icon.
                String iconType = item.optString("iconType", category);
                TextView categoryView = (TextView) detailActivity.findViewById(2131362282);
                String categoryLabel;
                // Only four category codes have their own label; a missing, empty or unknown
                // category gets the system label.
                switch (category) {
                    case "activity":
                        categoryLabel = "活动通知";
                        break;
                    case "points":
                        categoryLabel = "积分通知";
                        break;
                    case "order":
                        categoryLabel = "订单物流";
                        break;
                    case "consult":
                        categoryLabel = "咨询回复";
                        break;
                    default:
                        categoryLabel = "系统通知";
                        break;
                }
                categoryView.setText(categoryLabel);
                TextView timeView = (TextView) detailActivity.findViewById(2131362296);
                String createdAt = item.optString("createdAt", "");
                if (createdAt != null && !createdAt.isEmpty()) {
                    // Values of 16 or more characters keep only characters 5 through 15, which
                    // turns yyyy-MM-ddTHH:mm:ss into MM-ddTHH:mm. Shorter values are shown
                    // unchanged.
                    if (createdAt.length() >= 16) {
                        createdAt = createdAt.substring(5, 16);
                    }
                } else {
                    createdAt = "";
                }
                timeView.setText(createdAt);
                detailActivity.title = item.optString("title", "通知");
                ((TextView) detailActivity.findViewById(2131362297)).setText(detailActivity.title);
                // The body falls back first to summary and then to an empty string.
                String body = item.optString("body", item.optString("summary", ""));
                detailActivity.body = body;
                ((TextView) detailActivity.findViewById(2131362280))
                        .setText(Html.fromHtml(body == null ? "" : body, Html.FROM_HTML_MODE_LEGACY));
                FrameLayout iconBackground = (FrameLayout) detailActivity.findViewById(2131362288);
                ImageView iconView = (ImageView) detailActivity.findViewById(2131362287);
                // Several iconType synonyms share one look, and system and unknown types share the
                // same background and image, so an unrecognised type still shows the system icon.
                switch (iconType) {
                    case "activity":
                    case "gift":
                        iconBackground.setBackgroundResource(2131231585);
                        iconView.setImageResource(2131231311);
                        break;
                    case "points":
                    case "reward":
                    case "coin":
                    case "award":
                    case "point":
                    case "checkin":
                        iconBackground.setBackgroundResource(2131231588);
                        iconView.setImageResource(2131231313);
                        break;
                    case "system":
                        iconBackground.setBackgroundResource(2131231589);
                        iconView.setImageResource(2131231306);
                        break;
                    case "package":
                    case "order":
                        iconBackground.setBackgroundResource(2131231587);
                        iconView.setImageResource(2131231312);
                        break;
                    case "consult":
                        iconBackground.setBackgroundResource(2131231586);
                        iconView.setImageResource(2131231310);
                        break;
                    default:
                        iconBackground.setBackgroundResource(2131231589);
                        iconView.setImageResource(2131231306);
                        break;
                }
                detailActivity.linkType = item.optString("linkType", "");
                detailActivity.linkTarget = item.optString("linkTarget", "");
                View replyPanel = detailActivity.findViewById(2131362290);
                View actionButton = detailActivity.findViewById(2131362284);
                TextView actionText = (TextView) detailActivity.findViewById(2131362285);
                // The reply panel appears only for consult links that have a non-empty target.
                // Both its button and the main button then run code 3, the navigate branch of
                // MessageDetailAction.
                if ("consult".equals(detailActivity.linkType) && !detailActivity.linkTarget.isEmpty()) {
                    replyPanel.setVisibility(View.VISIBLE);
                    ((TextView) detailActivity.findViewById(2131362292))
                            .setText("我的问题：" + item.optString("summary", "咨询回复"));
                    EdgeToEdgeActivity.setClickRunnable(detailActivity.findViewById(2131362291),
                            new MessageDetailAction(detailActivity, 3));
                    actionText.setText("前往查看回复");
                    EdgeToEdgeActivity.setClickRunnable(actionButton, new MessageDetailAction(detailActivity, 3));
                } else if ("order".equals(detailActivity.linkType)) {
                    replyPanel.setVisibility(View.GONE);
                    actionText.setText("查看订单");
                    EdgeToEdgeActivity.setClickRunnable(actionButton, new MessageDetailAction(detailActivity, 3));
                } else {
                    replyPanel.setVisibility(View.GONE);
                    actionText.setText("我知道了");
                    EdgeToEdgeActivity.setClickRunnable(actionButton, new MessageDetailAction(detailActivity, 0));
                }
                return;
            }
            case 1:
                // Code 1 replies get a short confirmation toast before the detail screen closes.
                Toast.makeText(detailActivity, "已标为未读", Toast.LENGTH_SHORT).show();
                detailActivity.finish();
                return;
            default:
                Toast.makeText(detailActivity, "已删除", Toast.LENGTH_SHORT).show();
                detailActivity.finish();
        }
    }

    @Override
    public final void onError(String message) {
        // For every code, the error message is shown as a short toast and the screen stays open.
        switch (action) {
            case 0:
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
