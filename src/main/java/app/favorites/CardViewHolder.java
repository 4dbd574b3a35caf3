/*
 * Holds the views of the generic favorites card inflated from item_card_base, which
 * FavoritesAdapter uses for view type 0. Binding rearranges this one layout per item: it switches
 * contentRow between horizontal and vertical and resizes textColumn, imageArea and coverImage. It
 * also shows either footerRow or courseMeta, never both.
 */
package app.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public class CardViewHolder extends RecyclerView.ViewHolder {

    public final View container;
    public final LinearLayout contentRow;
    public final LinearLayout textColumn;
    public final LinearLayout footerRow;
    public final View imageArea;
    public final ImageView coverImage;
    public final ImageView videoBadge;
    public final TextView categoryTag;
    public final ImageView arrowIcon;
    public final TextView titleView;
    public final TextView summaryView;
    public final View divider;
    public final TextView metaText;
    public final TextView actionText;
    public final LinearLayout courseMeta;
    public final TextView viewCountView;
    public final TextView dateView;

    /**
     * The adapter casts the layout params of footerRow and titleView to LinearLayout.LayoutParams
     * and those of imageArea to margin params. Their parents in the layout must keep providing
     * those types.
     */
    public CardViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.card_container);
        contentRow = itemView.findViewById(R.id.content_row);
        textColumn = itemView.findViewById(R.id.text_column);
        footerRow = itemView.findViewById(R.id.footer_row);
        imageArea = itemView.findViewById(R.id.image_area);
        coverImage = itemView.findViewById(R.id.cover_image);
        videoBadge = itemView.findViewById(R.id.video_badge);
        categoryTag = itemView.findViewById(R.id.category_tag);
        arrowIcon = itemView.findViewById(R.id.arrow_icon);
        titleView = itemView.findViewById(R.id.title_view);
        summaryView = itemView.findViewById(R.id.summary_view);
        divider = itemView.findViewById(R.id.divider);
        metaText = itemView.findViewById(R.id.meta_text);
        actionText = itemView.findViewById(R.id.action_text);
        courseMeta = itemView.findViewById(R.id.course_meta);
        viewCountView = itemView.findViewById(R.id.view_count_view);
        dateView = itemView.findViewById(R.id.date_view);
    }
}
