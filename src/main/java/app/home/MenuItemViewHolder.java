/*
 * Looks up five child views of a menu row once, when the holder is built, so binding code can set
 * them without searching again.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public final View dot;
    public final ImageView icon;
    public final TextView subtitleView;
    public final LinearLayout container;
    public final TextView titleView;

    /**
     * findViewById searches itemView's subtree, so a layout lacking one of these ids leaves that
     * field null.
     */
    public MenuItemViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.ll_feed_fullpage);
        this.dot = itemView.findViewById(R.id.ivCoin);
        this.icon = itemView.findViewById(R.id.ivCornerBubble);
        this.titleView = itemView.findViewById(R.id.tvHeroTitle);
        this.subtitleView = itemView.findViewById(R.id.tvHeroDesc);
    }
}
