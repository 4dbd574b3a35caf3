/*
 * Holds the views of one card in the case list, each found once when the holder is created, so
 * rebinding a recycled row needs no further lookups. The fields are public and final for the code
 * that binds rows to read and fill.
 */
package ui.casestudy.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

/**
 * A case in the case list: category tag with its accent bar, outcome, title, summary and counts.
 */
public final class CaseCardViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryText;
    public final View accentBar;
    public final TextView outcomeText;
    public final TextView titleText;
    public final TextView summaryText;
    public final TextView viewsText;
    public final TextView likesText;
    public final TextView dateText;

    public CaseCardViewHolder(View view) {
        super(view);
        // The ids come from the card layout and differ from the field names, such as R.id.avatar
        // for the category and R.id.status for the summary. If the inflated layout lacks an id,
        // findViewById gives null and that field stays null.
        categoryText = view.findViewById(R.id.avatar);
        titleText = view.findViewById(R.id.headerTitle);
        accentBar = view.findViewById(R.id.contentView);
        outcomeText = view.findViewById(R.id.tagLabel);
        viewsText = view.findViewById(R.id.tagAttorney);
        likesText = view.findViewById(R.id.tagBooked);
        dateText = view.findViewById(R.id.tagTime);
        summaryText = view.findViewById(R.id.status);
    }
}
