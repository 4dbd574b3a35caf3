package app.course;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.databinding.ItemCourseBinding;

/**
 * Holds one course card; the binding's root card is the item view.
 */
public final class CourseViewHolder extends RecyclerView.ViewHolder {

    public final ItemCourseBinding binding;

    public CourseViewHolder(ItemCourseBinding binding) {
        // The holder keeps the whole binding, so the card's views are reached without
        // findViewById.
        super(binding.card);
        this.binding = binding;
    }
}
