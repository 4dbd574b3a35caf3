/*
 * Caches the seven child views of one news card row, so an adapter can fill them on each bind
 * without searching the layout again. The cached views are the title, author, date, view and like
 * counts, summary and cover image.
 */
package app.news.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NewsCardViewHolder extends RecyclerView.ViewHolder {
    public final TextView authorText;
    public final TextView dateText;
    public final TextView likesText;
    public final ImageView coverImage;
    public final TextView summaryText;
    public final TextView titleText;
    public final TextView viewsText;

    /**
     * Each lookup is cast to its field's widget type. If a layout ID points at a different kind of
     * widget, a ClassCastException is thrown when the holder is created.
     */
    public NewsCardViewHolder(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(2131362677);
        this.authorText = (TextView) view.findViewById(2131362676);
        this.dateText = (TextView) view.findViewById(2131362681);
        this.viewsText = (TextView) view.findViewById(2131362678);
        this.likesText = (TextView) view.findViewById(2131362682);
        this.summaryText = (TextView) view.findViewById(2131362680);
        this.coverImage = (ImageView) view.findViewById(2131362679);
    }
}
