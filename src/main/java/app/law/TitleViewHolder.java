/*
 * Looks up the title and subtitle views once when the holder is created. If the inflated layout
 * lacks either id, that field is null.
 */
package app.law;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView subtitleView;
    public final TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.ntvLawItemTitle);
        this.subtitleView = (TextView) view.findViewById(R.id.ntvLawItemSub);
    }
}
