/*
 * Holds the divider line and text label of one divider row, so a RecyclerView adapter can bind
 * them without looking the views up again.
 */
package app.news.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final View divider;

    public DividerViewHolder(View view) {
        super(view);
        this.divider = view.findViewById(2131362924);
        this.label = view.findViewById(2131362925);
    }
}
