/*
 * RecyclerView holder for a group row; it keeps the title, subtitle and count text views and a
 * child container that the caller has already found.
 */
package app.law;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;
    public final LinearLayout container;
    public GroupViewHolder(LinearLayout v, TextView titleV, TextView subtitleV, TextView countV, LinearLayout cont) {
        super(v); titleView = titleV; subtitleView = subtitleV; countView = countV; container = cont;
    }
}
