/*
 * Caches the views of a list row with a title, subtitle, count, thumbnail, two icons, an arrow and
 * a flexbox of tags, so the adapter binds them without repeated findViewById calls. Each lookup
 * casts to a fixed view type, so the row layout must use matching view classes or construction
 * fails.
 */
package app.content.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public final class TaggedItemViewHolder extends RecyclerView.ViewHolder
{
  public final ImageView primaryIcon;
  public final ImageView secondaryIcon;
  public final FlexboxLayout tagLayout;
  public final TextView titleText;
  public final ImageView thumbnail;
  public final TextView subtitleText;
  public final ImageView arrowIcon;
  public final TextView countText;

  public TaggedItemViewHolder(View view)
  {
    super(view);
    primaryIcon = (ImageView)view.findViewById(2131363344);
    secondaryIcon = (ImageView)view.findViewById(2131363342);
    tagLayout = (FlexboxLayout)view.findViewById(2131363343);
    titleText = (TextView)view.findViewById(2131363346);
    thumbnail = (ImageView)view.findViewById(2131363339);
    subtitleText = (TextView)view.findViewById(2131363340);
    arrowIcon = (ImageView)view.findViewById(2131363341);
    countText = (TextView)view.findViewById(2131363347);
  }
}
