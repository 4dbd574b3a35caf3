/*
 * Wraps a row that binds no data; NotificationAdapter uses it for its empty state.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) { super(itemView); }
}
