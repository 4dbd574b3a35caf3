/*
 * RecyclerView holder for a law list row that looks up its title, date and count text views once
 * at construction, so binding needs no repeated lookups.
 */
package app.law;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateView;
    public final TextView titleView;
    public final TextView countView;
    public ListItemViewHolder(View v) {
        super(v);
        titleView = v.findViewById(R.id.lawItemTitle);
        dateView = v.findViewById(R.id.lawItemDate);
        countView = v.findViewById(R.id.lawItemCount);
    }
}
