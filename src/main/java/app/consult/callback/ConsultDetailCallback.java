/*
 * Handles three kinds of server reply for the consult detail screen, chosen by the action code.
 * Code 0 renders the whole screen from the reply's "item" object: status title and badge, lawyer
 * card, info rows, progress timeline, attachments, reply thread and the two action buttons. Code 1
 * confirms a follow-up by clearing the input field and the activity's pending attachments, and any
 * other code confirms a rating; both end by calling the activity's loadConsult. The status string
 * is stored on the activity first, because nearly every later branch reads it from there. A failed
 * load closes the screen, while other failures only show a toast.
 */
package app.consult.callback;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.consult.ConsultDetailActivity;

import app.base.EdgeToEdgeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConsultDetailCallback implements JsonObjectCallback {
    // 0 = consult details loaded, 1 = follow-up submitted, otherwise = rating submitted
    public final int action;
    public final ConsultDetailActivity activity;

    public ConsultDetailCallback(ConsultDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onObject(JSONObject res) {
        ConsultDetailActivity consultDetailActivity = this.activity;
        switch (this.action) {
            case 0:
                // A reply without an "item" object is treated as a consult that does not belong to
                // this account or no longer exists: the screen shows a toast, closes, and skips
                // the rest of the render.
                JSONObject item = res.optJSONObject("item");
                if (item == null) {
                    Toast.makeText(consultDetailActivity, "该咨询不属于当前账号或已删除", Toast.LENGTH_SHORT).show();
                    consultDetailActivity.finish();
                    return;
                }
                // A missing status defaults to "submitted", which has no case of its own below and
                // so falls into every default branch.
                consultDetailActivity.status = item.optString("status", "submitted");
                // "completed" also counts as replied, so a completed consult keeps the success
                // badge colour and the "replied" wording in the timeline.
                boolean replied = "replied".equals(consultDetailActivity.status) || "completed".equals(consultDetailActivity.status);
                boolean cancelled = "cancelled".equals(consultDetailActivity.status);
                JSONArray messages = item.optJSONArray("messages");
                // True only when the array exists and holds at least one entry; it picks the title
                // text for unlisted statuses and chooses which reply panel is shown below.
                boolean hasMessages = messages != null && messages.length() > 0;
                TextView tvStatusTitle = (TextView) consultDetailActivity.findViewById(R.id.tvDetailStatusTitle);
                String status = consultDetailActivity.status;
                String assistiveText = "律师处理中";
                // Title text: "accepted" keeps the default text, and any unlisted status, such as
                // "submitted", shows the waiting-for-reply text only when messages exist. For
                // example, "submitted" with two messages gives "等待律师回复", and with none it gives
                // "律师处理中".
                switch (status) {
                    case "accepted":
                        break;
                    case "completed":
                        assistiveText = "咨询已完成";
                        break;
                    case "replying":
                        assistiveText = "等待律师回复";
                        break;
                    case "cancelled":
                        assistiveText = "咨询已撤销";
                        break;
                    case "replied":
                        assistiveText = "律师已回复";
                        break;
                    default:
                        if (hasMessages) {
                            assistiveText = "等待律师回复";
                        }
                        break;
                }
                tvStatusTitle.setText(assistiveText);
                TextView tvStatus = (TextView) consultDetailActivity.findViewById(R.id.tvDetailStatus);
                String status2 = consultDetailActivity.status;
                String draw = "等待回复";
                // Badge text: "replying" keeps the default "等待回复"; every other listed status has
                // its own label.
                switch (status2) {
                    case "accepted":
                        draw = "已接单";
                        break;
                    case "completed":
                        draw = "已完成";
                        break;
                    case "replying":
                        break;
                    case "cancelled":
                        draw = "已撤销";
                        break;
                    case "replied":
                        draw = "已回复";
                        break;
                    default:
                        if (replied) {
                            draw = "已回复";
                        }
                        break;
                }
                tvStatus.setText(draw);
                // Badge colours: a cancelled consult uses the danger style, a replied or completed
                // one the success style, and every other status the warning style.
                if (cancelled) {
                    tvStatus.setBackgroundResource(R.drawable.bg_ios_status_cancelled);
                    tvStatus.setTextColor(consultDetailActivity.getColor(R.color.ios_danger));
                } else {
                    tvStatus.setBackgroundResource(replied ? R.drawable.bg_ios_status_done : R.drawable.bg_ios_status_wait);
                    tvStatus.setTextColor(consultDetailActivity.getColor(replied ? R.color.ios_success : R.color.ios_warning));
                }
                ((TextView) consultDetailActivity.findViewById(R.id.tvConsultCode)).setText("咨询编号：" + item.optString("consultNo", ""));
                ((TextView) consultDetailActivity.findViewById(R.id.tvCreatedAt)).setText(item.optString("createdAt", ""));
                ((TextView) consultDetailActivity.findViewById(R.id.tvContent)).setText(item.optString("content", ""));
                String lawyerName = item.optString("lawyerName", "");
                // An empty name, or the text "null" (what optString returns for a JSON null),
                // hides the whole lawyer section instead of filling it.
                if (!lawyerName.isEmpty() && !"null".equals(lawyerName)) {
                    ((TextView) consultDetailActivity.findViewById(R.id.tvDetailLawyerName)).setText(lawyerName);
                    String firm = item.optString("firm", "");
                    String specialty = item.optString("specialty", "");
                    TextView tvLawyerAvatarText = (TextView) consultDetailActivity.findViewById(R.id.tvDetailLawyerAvatarText);
                    StringBuilder sb = new StringBuilder();
                    // Builds "specialty · firm", or only the firm when the specialty is empty. For
                    // example, specialty "劳动纠纷" and firm "某律所" give "劳动纠纷 · 某律所". The result goes
                    // into the avatar text view.
                    sb.append(specialty.isEmpty() ? "" : specialty.concat(" · "));
                    sb.append(firm);
                    tvLawyerAvatarText.setText(sb.toString());
                } else {
                    consultDetailActivity.findViewById(R.id.sectionDetailLawyer).setVisibility(View.GONE);
                }
                LinearLayout container = (LinearLayout) consultDetailActivity.findViewById(R.id.containerConsultInfo);
                // The container is cleared first, so running this render again replaces the info
                // rows instead of appending duplicates.
                container.removeAllViews();
                consultDetailActivity.addInfoRow(container, "需求类型", ConsultDetailActivity.optFirstString(item, "category", "type"));
                consultDetailActivity.addInfoRow(container, "预算范围", ConsultDetailActivity.optFirstString(item, "budgetRange"));
                String urgency = item.optString("urgency", "normal");
                // "urgent" maps to 较紧急 and "critical" to 非常紧急; any other value, including the
                // default "normal", shows 不紧急.
                consultDetailActivity.addInfoRow(container, "紧急程度", !urgency.equals("urgent") ? !urgency.equals("critical") ? "不紧急" : "非常紧急" : "较紧急");
                String phone = item.optString("phone", "");
                // Only a phone value exactly 11 characters long is masked: it keeps the first
                // three and the last four, so "13812345678" becomes "138****5678". Any other
                // length, including an empty value, is shown unchanged.
                if (phone == null || phone.length() != 11) {
                    consultDetailActivity.addInfoRow(container, "联系手机", phone);
                } else {
                    // Mask the middle four digits of an 11-digit phone number
                    consultDetailActivity.addInfoRow(container, "联系手机", phone.substring(0, 3) + "****" + phone.substring(7));
                }
                String wechat = item.optString("wechat", "");
                // The WeChat row is added only when the value is non-empty and is not the text
                // "null"; the phone row, by contrast, is always added.
                if (!wechat.isEmpty() && !"null".equals(wechat)) {
                    consultDetailActivity.addInfoRow(container, "微信号", wechat);
                }
                LinearLayout stepper = (LinearLayout) consultDetailActivity.findViewById(R.id.stepperProgress);
                // The timeline is cleared for the same reason as the info rows.
                stepper.removeAllViews();
                if ("cancelled".equals(consultDetailActivity.status)) {
                    // A cancelled consult gets a two-step timeline and passes 1 and 1 in the two
                    // positions that the normal path fills with the computed current and done
                    // values, plus true as the last flag.
                    consultDetailActivity.renderTimeline(stepper, new String[]{"提交咨询", "咨询已撤销"}, new String[]{"您的咨询已成功提交。", "该咨询已撤销，律师将不再继续处理。"}, 1, 1, true);
                } else {
                    // The third step's label and description, and the fourth step's description,
                    // change with replied, so a completed consult also shows the "律师已回复" wording.
                    String[] labels = {"提交咨询", "律师接单", replied ? "律师已回复" : "律师回复中", "咨询完成"};
                    String[] descs = {"您的咨询已成功提交，正在等待律师接单。", "律师已接单，正在研究您的案情。", replied ? "律师已查看并给出专业回复内容。" : "律师正在撰写回复，请耐心等待。", replied ? "等待您确认完成后结案。" : "等待律师完成回复后结案。"};
                    int current;
                    String status3 = consultDetailActivity.status;
                    // Current step index by status: accepted 1, replying or replied 2, completed
                    // 3, and anything else 0, meaning the submit step.
                    switch (status3) {
                        case "accepted":
                            current = 1;
                            break;
                        case "completed":
                            current = 3;
                            break;
                        case "replying":
                        case "replied":
                            current = 2;
                            break;
                        default:
                            current = 0;
                            break;
                    }
                    int done;
                    String status4 = consultDetailActivity.status;
                    // Done count by status: unlisted statuses 1, accepted and replying 2, replied
                    // 3, completed 4. For "replying" the result is current 2 and done 2, so the
                    // current step is not counted as done. For "replied" the result is current 2
                    // and done 3.
                    switch (status4) {
                        case "accepted":
                        case "replying":
                            done = 2;
                            break;
                        case "completed":
                            done = 4;
                            break;
                        case "replied":
                            done = 3;
                            break;
                        default:
                            done = 1;
                            break;
                    }
                    consultDetailActivity.renderTimeline(stepper, labels, descs, current, done, false);
                }
                JSONArray attachments = item.optJSONArray("attachments");
                ViewGroup attachContainer = (LinearLayout) consultDetailActivity.findViewById(R.id.containerDetailAttachments);
                attachContainer.removeAllViews();
                // The "附件材料" heading is added only when the array is non-empty. Null entries are
                // skipped, and these top-level views are built with false as the second argument,
                // while views inside message bubbles pass true.
                if (attachments != null && attachments.length() != 0) {
                    TextView tvAttachLabel = new TextView(consultDetailActivity);
                    tvAttachLabel.setText("附件材料");
                    tvAttachLabel.setTextColor(consultDetailActivity.getColor(R.color.ios_text_tertiary));
                    tvAttachLabel.setTextSize(13.0f);
                    tvAttachLabel.setPadding(0, consultDetailActivity.dpToPx(8), 0, consultDetailActivity.dpToPx(6));
                    attachContainer.addView(tvAttachLabel);
                    for (int i = 0; i < attachments.length(); i++) {
                        JSONObject att = attachments.optJSONObject(i);
                        if (att != null) {
                            attachContainer.addView(consultDetailActivity.createAttachmentView(att, false));
                        }
                    }
                }
                TextView tvWaiting = (TextView) consultDetailActivity.findViewById(R.id.tvWaitingCard);
                View tvReplyDraw = (TextView) consultDetailActivity.findViewById(R.id.tvReplyLabel);
                View containerReply = consultDetailActivity.findViewById(R.id.containerReply);
                TextView tvReplyBody = (TextView) consultDetailActivity.findViewById(R.id.tvReplyContent);
                TextView tvReplyTime = (TextView) consultDetailActivity.findViewById(R.id.tvReplyTime);
                View dividerActions = consultDetailActivity.findViewById(R.id.dividerActions);
                View cardActions = consultDetailActivity.findViewById(R.id.cardActions);
                // The reply area has three states, checked in order: cancelled, has messages,
                // waiting. Cancelled is checked first, so a cancelled consult shows the
                // cancellation text even when it has messages. Both the cancelled and waiting
                // states hide the reply container, the divider and the action card.
                if (cancelled) {
                    tvReplyDraw.setVisibility(View.VISIBLE);
                    tvWaiting.setVisibility(View.VISIBLE);
                    tvWaiting.setText("该咨询已撤销，律师将不再继续处理。");
                    containerReply.setVisibility(View.GONE);
                    dividerActions.setVisibility(View.GONE);
                    cardActions.setVisibility(View.GONE);
                } else if (hasMessages) {
                    tvReplyDraw.setVisibility(View.GONE);
                    tvWaiting.setVisibility(View.GONE);
                    containerReply.setVisibility(View.VISIBLE);
                    String replyText = item.optString("reply", "");
                    TextView tvReply = (TextView) consultDetailActivity.findViewById(R.id.tvReplyContent);
                    LinearLayout replyList = (LinearLayout) consultDetailActivity.findViewById(R.id.containerReplyMessages);
                    // The message list is cleared before rebuilding, so a repeat render does not
                    // stack bubbles.
                    replyList.removeAllViews();
                    if (messages != null && messages.length() != 0) {
                        tvReply.setVisibility(View.GONE);
                        replyList.setVisibility(View.VISIBLE);
                        for (int index = 0; index < messages.length(); index++) {
                            JSONObject message = messages.optJSONObject(index);
                            if (message != null) {
                                // A message without a senderType is treated as the lawyer's. Any
                                // value other than "lawyer" is rendered as the user's own
                                // follow-up, with a different bubble background and label colour.
                                boolean isLawyerMessage = "lawyer".equals(message.optString("senderType", "lawyer"));
                                LinearLayout bubble = new LinearLayout(consultDetailActivity);
                                bubble.setOrientation(LinearLayout.VERTICAL);
                                bubble.setBackgroundResource(isLawyerMessage ? R.drawable.bg_ios_chat_bubble_lawyer : R.drawable.bg_ios_chat_bubble_me);
                                bubble.setPadding(consultDetailActivity.dpToPx(12), consultDetailActivity.dpToPx(10), consultDetailActivity.dpToPx(12), consultDetailActivity.dpToPx(10));
                                // Each bubble fills the width and is followed by a 10dp gap.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.bottomMargin = consultDetailActivity.dpToPx(10);
                                bubble.setLayoutParams(params);
                                LinearLayout header = new LinearLayout(consultDetailActivity);
                                header.setGravity(Gravity.CENTER_VERTICAL);
                                header.setOrientation(LinearLayout.HORIZONTAL);
                                TextView sender = new TextView(consultDetailActivity);
                                sender.setText(isLawyerMessage ? "律师" : "我的补充");
                                sender.setTextColor(consultDetailActivity.getColor(isLawyerMessage ? R.color.ios_primary_dark : R.color.ios_warning));
                                sender.setTextSize(12.0f);
                                // Style 1 is Typeface.BOLD.
                                sender.setTypeface(null, 1);
                                // A width of 0 with weight 1 makes the sender label take all the
                                // spare width, which pushes the time label to the right edge.
                                sender.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                                TextView time = new TextView(consultDetailActivity);
                                time.setText(ConsultDetailActivity.formatTime(message.optString("createdAt", "")));
                                time.setTextColor(consultDetailActivity.getColor(R.color.ios_text_tertiary));
                                time.setTextSize(11.0f);
                                TextView content = new TextView(consultDetailActivity);
                                // For a lawyer message whose content is blank, whitespace only or
                                // the text "null", a placeholder is shown instead. A user message
                                // is shown exactly as sent.
                                content.setText(isLawyerMessage ? (message.optString("content", "") == null || message.optString("content", "").trim().isEmpty() || "null".equals(message.optString("content", "")) ? "律师正在补充完整回复，请稍后查看。" : message.optString("content", "")) : message.optString("content", ""));
                                content.setTextColor(consultDetailActivity.getColor(R.color.ios_text_secondary));
                                content.setTextSize(13.0f);
                                content.setLineSpacing(consultDetailActivity.dpToPx(4), 1.0f);
                                content.setPadding(0, consultDetailActivity.dpToPx(6), 0, 0);
                                header.addView(sender);
                                header.addView(time);
                                bubble.addView(header);
                                bubble.addView(content);
                                // Per-message attachments come from the "attachmentsJson" key.
                                // They are wrapped in a box with an 8dp top margin, and the box is
                                // added only when at least one entry exists. Null entries are
                                // skipped.
                                JSONArray messageAttachments = message.optJSONArray("attachmentsJson");
                                if (messageAttachments != null && messageAttachments.length() > 0) {
                                    LinearLayout attachmentBox = new LinearLayout(consultDetailActivity);
                                    attachmentBox.setOrientation(LinearLayout.VERTICAL);
                                    LinearLayout.LayoutParams attachParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    attachParams.topMargin = consultDetailActivity.dpToPx(8);
                                    attachmentBox.setLayoutParams(attachParams);
                                    for (int attachIndex = 0; attachIndex < messageAttachments.length(); attachIndex++) {
                                        JSONObject attachment = messageAttachments.optJSONObject(attachIndex);
                                        if (attachment != null) {
                                            attachmentBox.addView(consultDetailActivity.createAttachmentView(attachment, true));
                                        }
                                    }
                                    bubble.addView(attachmentBox);
                                }
                                replyList.addView(bubble);
                            }
                        }
                    } else {
                        tvReply.setVisibility(View.VISIBLE);
                        replyList.setVisibility(View.GONE);
                        // A reply that is blank, whitespace only or the text "null" is replaced by
                        // the same placeholder used for empty lawyer messages.
                        String safeReply = replyText == null || replyText.trim().isEmpty() || "null".equals(replyText) ? "律师正在补充完整回复，请稍后查看。" : replyText;
                        tvReply.setText(safeReply);
                    }
                    String completedAt = item.optString("completedAt", "");
                    String createdAt = item.optString("createdAt", "");
                    // The reply time uses completedAt, and falls back to createdAt when
                    // completedAt is empty or "null". The formatted time is followed by " 已回复".
                    String replyTime = completedAt.isEmpty() || "null".equals(completedAt) ? createdAt : completedAt;
                    tvReplyTime.setText(ConsultDetailActivity.formatTime(replyTime) + " 已回复");
                    // The divider is hidden only for "completed". The action card shows only when
                    // the consult is replied but not completed; since replied includes completed,
                    // a "replied" consult shows it and a "completed" one does not.
                    dividerActions.setVisibility("completed".equals(consultDetailActivity.status) ? View.GONE : View.VISIBLE);
                    cardActions.setVisibility(replied && !"completed".equals(consultDetailActivity.status) ? View.VISIBLE : View.GONE);
                } else {
                    tvReplyDraw.setVisibility(View.VISIBLE);
                    tvWaiting.setVisibility(View.VISIBLE);
                    tvWaiting.setText("律师正在整理回复，请稍候…");
                    containerReply.setVisibility(View.GONE);
                    dividerActions.setVisibility(View.GONE);
                    cardActions.setVisibility(View.GONE);
                }
                View containerActions = consultDetailActivity.findViewById(R.id.containerActions);
                View btnPrimary = consultDetailActivity.findViewById(R.id.btnPrimaryAction);
                View btnSecondaryAction = consultDetailActivity.findViewById(R.id.btnSecondaryAction);
                TextView labelPrimary = (TextView) consultDetailActivity.findViewById(R.id.labelPrimaryAction);
                TextView labelSecondary = (TextView) consultDetailActivity.findViewById(R.id.labelSecondaryAction);
                ImageView iconPrimary = (ImageView) consultDetailActivity.findViewById(R.id.iconPrimaryAction);
                ImageView iconSecondary = (ImageView) consultDetailActivity.findViewById(R.id.iconSecondaryAction);
                // A cancelled consult hides the whole action row and removes both click listeners,
                // so hidden buttons cannot fire. The return ends the render here.
                if ("cancelled".equals(consultDetailActivity.status)) {
                    containerActions.setVisibility(View.GONE);
                    btnPrimary.setOnClickListener(null);
                    btnSecondaryAction.setOnClickListener(null);
                    return;
                }
                containerActions.setVisibility(View.VISIBLE);
                // A completed render dims the secondary button to 0.6, so both alphas are reset
                // here. Without the reset, a later state would inherit the dimmed look.
                btnPrimary.setAlpha(1.0f);
                btnSecondaryAction.setAlpha(1.0f);
                // Completed: the primary button offers a new consult, and the secondary button
                // becomes a dimmed done marker with no click listener.
                if ("completed".equals(consultDetailActivity.status)) {
                    labelPrimary.setText("再次咨询");
                    iconPrimary.setImageResource(R.drawable.ic_ios_send);
                    iconPrimary.setColorFilter(consultDetailActivity.getColor(R.color.ios_primary));
                    EdgeToEdgeActivity.setClickRunnable(btnPrimary, new ConsultActionRunnable(consultDetailActivity, 7));
                    labelSecondary.setText("已完成");
                    iconSecondary.setImageResource(R.drawable.ic_ios_check);
                    iconSecondary.clearColorFilter();
                    btnSecondaryAction.setAlpha(0.6f);
                    btnSecondaryAction.setOnClickListener(null);
                    return;
                }
                // Replied but not completed: the primary button confirms completion, and the
                // secondary button opens a rating.
                if (replied) {
                    labelPrimary.setText("确认完成");
                    iconPrimary.setImageResource(R.drawable.ic_ios_check_circle);
                    iconPrimary.clearColorFilter();
                    EdgeToEdgeActivity.setClickRunnable(btnPrimary, new ConsultActionRunnable(consultDetailActivity, 8));
                    labelSecondary.setText("提交评价");
                    iconSecondary.setImageResource(R.drawable.ic_ios_star);
                    iconSecondary.setColorFilter(consultDetailActivity.getColor(R.color.ios_tertiary));
                    EdgeToEdgeActivity.setClickRunnable(btnSecondaryAction, new ConsultActionRunnable(consultDetailActivity, 0));
                    return;
                }
                // Every remaining status, such as submitted, accepted, replying or an unknown
                // value, offers to withdraw the consult or send a reminder.
                labelPrimary.setText("撤销咨询");
                iconPrimary.setImageResource(R.drawable.ic_ios_trash);
                iconPrimary.clearColorFilter();
                EdgeToEdgeActivity.setClickRunnable(btnPrimary, new ConsultActionRunnable(consultDetailActivity, 1));
                labelSecondary.setText("催一下");
                iconSecondary.setImageResource(R.drawable.ic_ios_bell);
                iconSecondary.clearColorFilter();
                EdgeToEdgeActivity.setClickRunnable(btnSecondaryAction, new ConsultActionRunnable(consultDetailActivity, 2));
                return;
            case 1:
                // The follow-up input and the pending attachment list are cleared before
                // renderAttachments runs, so the redrawn list comes out empty. loadConsult is
                // called afterwards.
                Toast.makeText(consultDetailActivity, "补充内容已提交", Toast.LENGTH_SHORT).show();
                ((EditText) consultDetailActivity.findViewById(R.id.etFollowUp)).setText("");
                consultDetailActivity.attachments.clear();
                consultDetailActivity.renderAttachments();
                consultDetailActivity.loadConsult();
                return;
            default:
                Toast.makeText(consultDetailActivity, "评价已提交", Toast.LENGTH_SHORT).show();
                consultDetailActivity.loadConsult();
                return;
        }
    }

    @Override
    public final void onError(String error) {
        ConsultDetailActivity consultDetailActivity = this.activity;
        switch (this.action) {
            case 0:
                // Load errors containing "not found", "不存在" or "未找到" are replaced with the same
                // ownership-or-deleted message as a missing item. Any load error then closes the
                // screen.
                if (error.contains("not found") || error.contains("不存在") || error.contains("未找到")) {
                    error = "该咨询不属于当前账号或已删除";
                }
                Toast.makeText(consultDetailActivity, error, Toast.LENGTH_SHORT).show();
                consultDetailActivity.finish();
                return;
            case 1:
                // A failed follow-up or rating only shows the message and leaves the screen and
                // its input as they were.
                Toast.makeText(consultDetailActivity, error, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(consultDetailActivity, error, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
