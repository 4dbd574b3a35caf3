/*
 * Caches the progress bar and loading-message text of a loading row, looked up once per holder.
 */
package app.mall.handlers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final TextView tvLoadingMessage;

    /**
     * findViewById yields null for an id absent from the inflated layout, leaving that field null.
     */
    public LoadingViewHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.tvLoadingMessage = (TextView) view.findViewById(R.id.tv_loading_message);
    }
}
