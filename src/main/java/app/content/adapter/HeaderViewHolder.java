/*
 * Holds a list header row's divider and label text, looked up once when the holder is built so
 * that binding code can reuse them.
 */
package app.content.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder
{
  public final View divider;
  public final TextView labelText;

  public HeaderViewHolder(View view)
  {
    super(view);
    divider = view.findViewById(2131363350);
    labelText = (TextView)view.findViewById(2131363351);
  }
}
