/*
 * Holds the views of one favorites row inflated from item_favorite_article. FavoritesAdapter
 * creates it for view type 3, a law item whose displayType is "article", and fills every field in
 * its bind step. Each view is looked up once here, so binding a recycled row skips the lookups.
 */
package app.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public class ArticleViewHolder extends RecyclerView.ViewHolder {

    public final TextView categoryView;
    public final TextView titleView;
    public final TextView summaryView;
    public final TextView dateView;
    public final TextView actionText;
    public final ImageView arrowIcon;

    public ArticleViewHolder(View itemView) {
        super(itemView);
        categoryView = itemView.findViewById(R.id.article_category);
        titleView = itemView.findViewById(R.id.article_title);
        summaryView = itemView.findViewById(R.id.article_summary);
        dateView = itemView.findViewById(R.id.article_date);
        actionText = itemView.findViewById(R.id.article_action);
        arrowIcon = itemView.findViewById(R.id.article_arrow);
    }
}
