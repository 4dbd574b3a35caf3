/*
 * Holds a RecyclerView row whose whole item view is one ImageView, kept as image for binding.
 */
package app.mall.handlers;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public ImageViewHolder(ImageView imageView) {
        super(imageView);
        this.image = imageView;
    }
}
