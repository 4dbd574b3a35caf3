/*
 * Holds a list row built in code. It has three text views created by
 * app.widget.ImageLoader.createText with sizes 16, 13 and 12 and the primary, secondary and
 * tertiary text colors. They are added to the container in title, subtitle and detail order.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

import app.widget.ImageLoader;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;

    public ItemViewHolder(LinearLayout container) {
        super(container);
        Context context = container.getContext();
        titleView = ImageLoader.createText(context, "", 16.0f, context.getColor(R.color.text_primary), 1);
        subtitleView = ImageLoader.createText(context, "", 13.0f, context.getColor(R.color.text_secondary), 0);
        detailView = ImageLoader.createText(context, "", 12.0f, context.getColor(R.color.text_tertiary), 0);
        // Only the top padding is set, converted through ImageLoader.dp from 6 and 8, to separate
        // each line from the one above. The other sides stay 0.
        subtitleView.setPadding(0, ImageLoader.dp(context, 6.0f), 0, 0);
        detailView.setPadding(0, ImageLoader.dp(context, 8.0f), 0, 0);
        container.addView(titleView);
        container.addView(subtitleView);
        container.addView(detailView);
    }
}
