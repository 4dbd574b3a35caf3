/*
 * Keeps the views of a case card that has a cover image, each found once when the holder is
 * created, so a recycled row is rebound without new lookups.
 */
package ui.casestudy.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

/**
 * A case with a cover image at the head of the case list.
 */
public final class LawCardViewHolder extends RecyclerView.ViewHolder {
    public final ImageView cover;
    public final TextView titleText;
    public final TextView summaryText;
    public final TextView categoryText;
    public final TextView outcomeText;
    public final TextView viewsText;
    public final TextView likesText;

    public LawCardViewHolder(View view) {
        super(view);
        // Each id comes from the card layout rather than the field name, for example R.id.card for
        // likesText; a missing id leaves its field null.
        cover = view.findViewById(R.id.cover);
        titleText = view.findViewById(R.id.title);
        summaryText = view.findViewById(R.id.subtitle);
        categoryText = view.findViewById(R.id.featuredLabel);
        outcomeText = view.findViewById(R.id.score);
        viewsText = view.findViewById(R.id.visibility);
        likesText = view.findViewById(R.id.card);
    }
}
