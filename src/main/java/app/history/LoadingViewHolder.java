/*
 * Holds the progress spinner and the text of the list row shown while more items load.
 */
package app.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBar progressBar;
    public final TextView loadingText;

    public LoadingViewHolder(View v) {
        super(v);
        progressBar = v.findViewById(R.id.progressBar);
        loadingText = v.findViewById(R.id.loadingText);
    }
}
