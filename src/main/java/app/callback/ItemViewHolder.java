/*
 * Holds one list row's title, subtitle, action text and icon views, looked up once in the
 * constructor. Binding code can then set them through these fields without calling findViewById
 * again for each bind.
 */
package app.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    public final ImageView iconView;

    public ItemViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.entryTitle);
        this.subtitleView = (TextView) view.findViewById(R.id.entrySubtitle);
        this.actionView = (TextView) view.findViewById(R.id.entryAction);
        this.iconView = (ImageView) view.findViewById(R.id.entryIcon);
    }
}
