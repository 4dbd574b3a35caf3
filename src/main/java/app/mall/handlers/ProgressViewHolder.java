/*
 * Holds the progress bar and text label of one list row, looked up once when the holder is created
 * so later binding can reuse them.
 */
package app.mall.handlers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final TextView label;

    public ProgressViewHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(2131363409);
        this.label = (TextView) view.findViewById(2131363410);
    }
}
