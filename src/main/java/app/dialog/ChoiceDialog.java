/*
 * Collects options in three parallel lists that addOption keeps the same length. show then builds
 * a bottom sheet from them, turning each label into a centered row whose tap dismisses the sheet
 * before running its action. Options must be added before show, because the rows are built only
 * then.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * Action sheet: a title, one row per option and a cancel row. Picking a row closes the sheet and
 * runs the option's action.
 */
public final class ChoiceDialog {
    public final Activity activity;
    public String title;
    public final ArrayList<String> labels = new ArrayList<>();
    /**
     * Parallel to labels and actions: index i in each list describes the same option.
     */
    public final ArrayList<Boolean> destructive = new ArrayList<>();
    public final ArrayList<Runnable> actions = new ArrayList<>();

    public ChoiceDialog(Activity activity) {
        this.activity = activity;
    }

    /** A destructive option is shown in red. */
    public final void addOption(String label, boolean isDestructive, Runnable onPick) {
        labels.add(label);
        destructive.add(isDestructive);
        actions.add(onPick);
    }

    public final void show() {
        // A finishing or destroyed activity cannot host a dialog, so show does nothing then.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_action_sheet, null, false);
        TextView titleView = content.findViewById(R.id.tvTitle);
        titleView.setText(title == null ? "" : title);
        // A null or empty title hides the title row; the subtitle row is always hidden.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        content.findViewById(R.id.tvSubtitle).setVisibility(View.GONE);
        LinearLayout options = content.findViewById(R.id.layoutOptions);
        float density = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < labels.size(); i++) {
            TextView row = new TextView(activity);
            row.setText(labels.get(i));
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(destructive.get(i) ? 0xFFE53935 : 0xFF222222);
            // The minimum height is 52dp converted to pixels, for example 52 × 3.0 density = 156
            // px.
            row.setMinHeight(Math.round(52 * density));
            // Copied to a local so each row's listener keeps its own option's action.
            Runnable action = actions.get(i);
            row.setOnClickListener(v -> {
                // The sheet is dismissed before the action runs; a null action only closes the
                // sheet.
                dialog.dismiss();
                if (action != null) action.run();
            });
            options.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        content.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(content);
        dialog.show();
    }
}
