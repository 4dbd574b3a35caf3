/*
 * Looks up a transaction row's title, date and amount TextViews once, when the holder is created,
 * so PointTransactionAdapter can fill them on each bind without searching the view again.
 */
package app.callback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PointTransactionViewHolder extends RecyclerView.ViewHolder {
    public final TextView amountView;
    public final TextView dateView;
    public final TextView titleView;

    public PointTransactionViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131363093);
        this.dateView = (TextView) view.findViewById(2131363092);
        this.amountView = (TextView) view.findViewById(2131363091);
    }
}
