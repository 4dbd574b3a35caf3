/*
 * Caches the seven views of a notification row so NotificationAdapter can fill title, body, time,
 * icon, background, unread dot and divider without searching again.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final View background;
    public final ImageView icon;
    public final View unreadDot;
    public final View divider;
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView timeView;

    /**
     * A view lacking these ids, such as the plain TextView footer NotificationAdapter builds in
     * mode 2, leaves the matching fields null.
     */
    public NotificationViewHolder(View itemView) {
        super(itemView);
        this.background = itemView.findViewById(R.id.vNotificationBg);
        this.icon = itemView.findViewById(R.id.ivNotificationIcon);
        this.unreadDot = itemView.findViewById(R.id.vUnreadDot);
        this.divider = itemView.findViewById(R.id.vNotificationLine);
        this.titleView = itemView.findViewById(R.id.tvNotificationTitle);
        this.bodyView = itemView.findViewById(R.id.tvNotificationContent);
        this.timeView = itemView.findViewById(R.id.tvEditCount);
    }
}
