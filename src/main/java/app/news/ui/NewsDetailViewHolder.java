/*
 * Caches the nine views of one richer news list row, so an adapter can bind them repeatedly
 * without layout lookups. Besides the text fields, the row has a cover, an author avatar and a
 * separate icon image.
 */
package app.news.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NewsDetailViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImage;
    public final ImageView coverImage;
    public final TextView summaryText;
    public final TextView titleText;
    public final TextView likesText;
    public final TextView viewsText;
    public final ImageView avatarImage;
    public final TextView dateText;
    public final TextView authorText;

    /**
     * findViewById is generic here, so each result is assigned to its field's widget type without
     * an explicit cast.
     */
    public NewsDetailViewHolder(View view) {
        super(view);
        this.titleText = view.findViewById(2131362520);
        this.authorText = view.findViewById(2131362519);
        this.dateText = view.findViewById(2131362527);
        this.viewsText = view.findViewById(2131362525);
        this.likesText = view.findViewById(2131362528);
        this.summaryText = view.findViewById(2131362526);
        this.coverImage = view.findViewById(2131362521);
        this.avatarImage = view.findViewById(2131362522);
        this.iconImage = view.findViewById(2131362523);
    }
}
