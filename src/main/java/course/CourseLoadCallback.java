/*
 * Fills the classroom list from a loaded page and toggles the empty text; an error only shows a
 * toast and leaves the list unchanged.
 */
package course;

import android.view.View;
import android.widget.Toast;

import com.fenlarex.legal.network.JsonArrayCallback;
import com.fenlarex.legal.ui.classroom.ClassroomActivity;

import org.json.JSONArray;

/**
 * Shows a loaded course page in the classroom list, or the empty text when there is none.
 */
public final class CourseLoadCallback implements JsonArrayCallback {
    public final ClassroomActivity activity;

    public CourseLoadCallback(ClassroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onArray(JSONArray items, int total) {
        // The whole array replaces the adapter's items, and total is not used.
        activity.adapter.items = items;
        activity.adapter.notifyDataSetChanged();
        // The text is reset on every load but is visible only when the page has no items.
        activity.binding.textView.setText("暂无课程");
        activity.binding.textView.setVisibility(items.length() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
