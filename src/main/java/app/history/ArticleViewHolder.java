/*
 * Caches the child views of one article card so the list adapter can bind cover, title, info,
 * progress, type icon, duration, tag and count without repeating view lookups.
 */
package app.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.common.RatioImageView;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {

    public final RatioImageView cover;
    public final TextView titleView;
    public final TextView infoView;
    public final ProgressBar progressBar;
    public final ImageView typeIcon;
    public final TextView durationView;
    public final TextView tagView;
    public final TextView countView;

    /**
     * Each lookup runs once, when the holder is created. Any id that is absent from the inflated
     * layout leaves its field null, so binding code must be able to cope with that.
     */
    public ArticleViewHolder(View v) {
        super(v);
        cover = v.findViewById(R.id.item_article_cover);
        titleView = v.findViewById(R.id.item_article_title);
        infoView = v.findViewById(R.id.item_article_info);
        progressBar = v.findViewById(R.id.item_article_progress);
        typeIcon = v.findViewById(R.id.item_article_type_icon);
        durationView = v.findViewById(R.id.item_article_duration);
        tagView = v.findViewById(R.id.item_article_tag);
        countView = v.findViewById(R.id.item_article_count);
    }
}
