/*
 * Holds the views of the compact favorites row inflated from item_favorite. FavoritesAdapter uses
 * it for view type 4, law items without displayType "article", and sets the title, category chip,
 * saved date and a filled favorite icon.
 */
package app.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public class FavoriteViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView categoryView;
    public final TextView dateView;
    public final ImageView favoriteIcon;

    public FavoriteViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.favorite_title);
        categoryView = itemView.findViewById(R.id.favorite_category);
        dateView = itemView.findViewById(R.id.favorite_date);
        favoriteIcon = itemView.findViewById(R.id.favorite_icon);
    }
}
