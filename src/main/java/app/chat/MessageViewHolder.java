/*
 * Looks up, once per inflated bubble, every child view the chat adapter fills for text, image and
 * order messages, together with the avatar and the read badge.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

/** 聊天气泡与订单卡片 ViewHolder。 */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    /** 头像控件。 */
    public final ImageView avatar;
    /** 文本消息容器。 */
    public final View textContainer;
    /** 文本消息控件。 */
    public final TextView messageText;
    /** 图片消息控件。 */
    public final ImageView imageView;
    /** 订单卡片容器。 */
    public final View orderCard;
    /** 订单商品控件。 */
    public final TextView productName;
    /** 订单号控件。 */
    public final TextView orderNo;
    /** 订单积分状态控件。 */
    public final TextView pointsStatus;
    /** 已读状态控件。 */
    public final TextView readState;

    /** 创建气泡 ViewHolder。 */
    public MessageViewHolder(View view) {
        super(view);
        // findViewById returns null for an id the inflated layout lacks; the adapter null-checks
        // only avatar and readState, so the other ids must exist in every bubble layout.
        avatar = view.findViewById(R.id.avatar);
        textContainer = view.findViewById(R.id.text_container);
        messageText = view.findViewById(R.id.messageText);
        imageView = view.findViewById(R.id.imageView);
        orderCard = view.findViewById(R.id.orderCard);
        productName = view.findViewById(R.id.productName);
        orderNo = view.findViewById(R.id.orderNo);
        pointsStatus = view.findViewById(R.id.pointsStatus);
        readState = view.findViewById(R.id.tvReadState);
    }
}
