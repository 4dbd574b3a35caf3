/*
 * Looks up the views of one message-list row once, when the holder is built, so that binding can
 * use the fields directly.
 */
package app.message.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

/**
 * View holder for a row of the message list.
 */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView timeView;
    public final TextView actionView;
    public final View dotView;

    public MessageViewHolder(View itemView) {
        super(itemView);
        // Plain text rows have no child views to bind.
        if (itemView instanceof TextView) {
            // All six fields are final, so each must be assigned on this early return; for a text
            // row every field is null and binding code has to check before using them.
            container = null;
            icon = null;
            titleView = null;
            timeView = null;
            actionView = null;
            dotView = null;
            return;
        }
        // findViewById returns null for an id the inflated layout lacks, so these fields are only
        // as complete as the row layout.
        container = itemView.findViewById(R.id.messageIconContainer);
        icon = itemView.findViewById(R.id.messageIcon);
        titleView = itemView.findViewById(R.id.messageTitle);
        timeView = itemView.findViewById(R.id.messageTime);
        actionView = itemView.findViewById(R.id.messageAction);
        dotView = itemView.findViewById(R.id.messageUnreadDot);
    }
}
