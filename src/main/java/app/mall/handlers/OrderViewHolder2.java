/*
 * Holds the views of one order row, looked up once when the holder is created. Binding can then
 * set text and images without calling findViewById again.
 */
package app.mall.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView icon;
    public final TextView points;
    public final TextView status;
    public final TextView date;
    /**
     * divider is a plain View and icon is the only ImageView; every other field is a TextView. Any
     * id not found in the row layout leaves its field null.
     */
    public final View divider;
    public final TextView code;
    public final TextView amount;
    public final TextView time;
    public final TextView subtitle;

    public OrderViewHolder2(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131362692);
        this.icon = (ImageView) view.findViewById(2131362685);
        this.points = (TextView) view.findViewById(2131362689);
        this.status = (TextView) view.findViewById(2131362691);
        this.date = (TextView) view.findViewById(2131362690);
        this.divider = view.findViewById(2131362687);
        this.code = (TextView) view.findViewById(2131362688);
        this.amount = (TextView) view.findViewById(2131362693);
        this.time = (TextView) view.findViewById(2131362683);
        this.subtitle = (TextView) view.findViewById(2131362684);
    }
}
