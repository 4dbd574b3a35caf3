/*
 * Holds the views of the news row inflated from item_favorite_news. FavoritesAdapter uses it for
 * view type 1, every item while its targetType is "news" or "case". Binding fills the chip, title,
 * summary, cover and saved date, and shows viewIcon together with viewCountView only for a
 * positive view count.
 */
package app.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    public final View containerView;
    public final ImageView coverImage;
    public final TextView categoryView;
    public final TextView titleView;
    public final TextView summaryView;
    public final ImageView viewIcon;
    public final TextView viewCountView;
    public final TextView dateView;

    public NewsViewHolder(View itemView) {
        super(itemView);
        containerView = itemView.findViewById(R.id.news_container);
        coverImage = itemView.findViewById(R.id.news_cover);
        categoryView = itemView.findViewById(R.id.news_category);
        titleView = itemView.findViewById(R.id.news_title);
        summaryView = itemView.findViewById(R.id.news_summary);
        viewIcon = itemView.findViewById(R.id.view_icon);
        viewCountView = itemView.findViewById(R.id.news_view_count);
        dateView = itemView.findViewById(R.id.news_date);
    }
}
