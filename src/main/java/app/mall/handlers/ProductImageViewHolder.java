/*
 * Caches the image, title, subtitle, price and stock views of a product item, each looked up once
 * in the constructor.
 */
package app.mall.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.common.RatioImageView;

public final class ProductImageViewHolder extends RecyclerView.ViewHolder {
    public final RatioImageView image;
    public final TextView price;
    public final TextView stock;
    public final TextView subtitle;
    public final TextView title;

    public ProductImageViewHolder(View view) {
        super(view);
        // The cast requires product_item_image to be a RatioImageView in the layout, or
        // construction throws ClassCastException.
        this.image = (RatioImageView) view.findViewById(R.id.product_item_image);
        this.title = (TextView) view.findViewById(R.id.product_item_title);
        this.subtitle = (TextView) view.findViewById(R.id.product_item_subtitle);
        this.price = (TextView) view.findViewById(R.id.product_item_price);
        this.stock = (TextView) view.findViewById(R.id.product_item_stock);
    }
}
