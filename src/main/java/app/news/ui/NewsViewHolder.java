/*
 * Caches the cover, title, date, tag, source, summary and count views of one news list row, so an
 * adapter can fill them on each bind without searching the layout again.
 */
package app.news.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView tagText;
    public final TextView sourceText;
    public final TextView summaryText;
    public final TextView countText;

    /**
     * The lookups run once per created holder. Recycled holders reuse these references for new
     * items.
     */
    public NewsViewHolder(View view) {
        super(view);
        this.coverImage = view.findViewById(2131362489);
        this.titleText = view.findViewById(2131362488);
        this.dateText = view.findViewById(2131362487);
        this.tagText = view.findViewById(2131362492);
        this.sourceText = view.findViewById(2131362491);
        this.summaryText = view.findViewById(2131362490);
        this.countText = view.findViewById(2131362493);
    }
}
