/*
 * Caches a product row's image and four text views, found once when the holder is built so that
 * binding skips lookups.
 */
package app.mall.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView price;
    public final TextView stock;
    public final TextView subtitle;
    public final TextView title;

    /**
     * These product_* ids differ from the product_item_* ids used by the other product holder, so
     * the two holders expect different layouts.
     */
    public ProductViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.product_image);
        this.title = (TextView) view.findViewById(R.id.product_title);
        this.subtitle = (TextView) view.findViewById(R.id.product_subtitle);
        this.price = (TextView) view.findViewById(R.id.product_price);
        this.stock = (TextView) view.findViewById(R.id.product_stock);
    }
}
