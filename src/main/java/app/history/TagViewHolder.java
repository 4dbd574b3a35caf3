/*
 * Caches the label view of one tag row for TagAdapter.
 */
package app.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class TagViewHolder extends RecyclerView.ViewHolder {

    public final TextView label;

    public TagViewHolder(View v) {
        super(v);
        label = v.findViewById(R.id.tagLabel);
    }
}
