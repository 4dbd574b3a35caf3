/*
 * Holds the footer row that PointTransactionAdapter inflates for view type 2; binding leaves it
 * untouched.
 */
package app.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
