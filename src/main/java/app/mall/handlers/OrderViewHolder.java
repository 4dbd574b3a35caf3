/*
 * Caches the views of an order row so binding code reaches them without repeated lookups; each
 * lookup runs once, in the constructor.
 */
package app.mall.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView note;
    public final TextView price;
    /**
     * footer and divider are kept as plain View, so any widget type works for them; the other
     * fields are cast and must match the types in the layout.
     */
    public final View footer;
    public final View divider;
    public final TextView status;
    public final TextView subtitle;
    public final TextView title;

    public OrderViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.order_title);
        this.subtitle = (TextView) view.findViewById(R.id.order_subtitle);
        this.status = (TextView) view.findViewById(R.id.order_status);
        this.price = (TextView) view.findViewById(R.id.order_price);
        this.image = (ImageView) view.findViewById(R.id.order_image);
        this.note = (TextView) view.findViewById(R.id.order_note);
        this.divider = view.findViewById(R.id.order_stub_divider);
        this.footer = view.findViewById(R.id.order_actions);
    }
}
