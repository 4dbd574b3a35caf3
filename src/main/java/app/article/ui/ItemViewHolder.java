/*
 * Holds the image, title and subtitle views of one list row, looked up once by id when the holder
 * is built so binding code can set them without searching the layout again.
 */
package app.article.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public ItemViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.articleImage);
        titleView = view.findViewById(R.id.articleTitle);
        subtitleView = view.findViewById(R.id.articleSubtitle);
    }
}
