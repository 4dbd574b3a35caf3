/*
 * Backs the horizontal tag row with parallel lists of labels and values. Position 0 is always "全部"
 * with value "". The selected position is drawn bold on the selected background, and each row's
 * click is forwarded with this adapter and its holder.
 */
package app.history;

import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.NavigationClickListener;
import app.files.ColorResolver;

import com.fenlarex.legal.R;

import java.util.ArrayList;

public final class TagAdapter extends RecyclerView.Adapter {

    /**
     * labels and values must stay the same length and in the same order, since a position indexes
     * both.
     */
    public final ArrayList labels = new ArrayList();
    public final ArrayList values = new ArrayList();
    public int selectedIndex = 0;
    public ItemOpenHandler listener;

    public TagAdapter() {
        labels.add("全部");
        values.add("");
    }

    /**
     * Selects the first position whose value equals the argument, with null read as "". If nothing
     * matches, the previous selection stays and nothing is redrawn.
     */
    public final void selectByValue(String value) {
        int i = 0;
        while (i < values.size()) {
            if (((String) values.get(i))
                  .equals(value == null ? "" : value)) {
                selectedIndex = i;
                notifyDataSetChanged();
                return;
            }
            i++;
        }
    }

    @Override
    public final int getItemCount() {
        return labels.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View v = android.view.LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_tag_text, parent, false);
        return new TagViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder h = (TagViewHolder) holder;
        h.label.setText((CharSequence) labels.get(position));

        boolean active = position == selectedIndex;
        h.label.setBackgroundResource(active ? R.drawable.shape_chip_text_selected
              : R.drawable.shape_chip_text);
        h.label.setTextColor(ColorResolver.getColor(h.label.getContext(),
              active ? android.R.color.white : R.color.text_secondary));
        h.label.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);

        // A new listener is set on every bind, so it always refers to this holder and adapter.
        h.itemView.setOnClickListener(new NavigationClickListener(6, this, h));
    }
}
