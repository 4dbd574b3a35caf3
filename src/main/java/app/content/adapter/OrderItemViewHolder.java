/*
 * Caches the text views of one order row (status, price, date, name and count), so the adapter can
 * fill them on each bind without looking them up again.
 */
package app.content.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderItemViewHolder extends RecyclerView.ViewHolder
{
  public final TextView statusText;
  public final TextView priceText;
  public final TextView dateText;
  public final TextView nameText;
  public final TextView countText;

  public OrderItemViewHolder(View it)
  {
    super(it);
    TextView view = (TextView)it.findViewById(2131363357);
    statusText = (TextView)it.findViewById(2131363356);
    priceText = (TextView)it.findViewById(2131363358);
    dateText = (TextView)it.findViewById(2131363354);
    nameText = (TextView)it.findViewById(2131363355);
    countText = (TextView)it.findViewById(2131363360);
  }
}
