/*
 * Holds the views of one watch-history card. Each of the six views is looked up once by id in the
 * constructor and kept in a final field for binding code to read. Three of the fields are image or
 * text views with progress-style names, but each is a TextView or ImageView as declared, so
 * callers can only use those widget methods.
 */
package app.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class WatchHistoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView playIcon;
    public final ImageView cover;
    public final TextView durationBadge;
    public final TextView progressBar;
    public final TextView progressLabel;
    public final TextView titleLabel;

    public WatchHistoryViewHolder(View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.item_article_card);
        playIcon = itemView.findViewById(R.id.item_article_card1);
        durationBadge = itemView.findViewById(R.id.item_article_card7);
        progressBar = itemView.findViewById(R.id.item_article_card6);
        progressLabel = itemView.findViewById(R.id.item_article_card5);
        titleLabel = itemView.findViewById(R.id.watch_history_duration);
    }
}
