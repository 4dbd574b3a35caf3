/*
 * Runnable whose kind is fixed at construction. Kind 0 finishes the activity. Any other kind flips
 * the activity's darkMode flag, restyles the filter and copies the flag into adapter.editMode. It
 * then rebinds all rows so remove buttons appear or disappear.
 */
package app.favorites;

import com.fenlarex.legal.ui.favorite.FavoritesActivity;

public final class EditToggleTask implements Runnable {
    public final int kind;
    public final FavoritesActivity activity;

    public EditToggleTask(FavoritesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            default:
                activity.darkMode = !activity.darkMode;
                activity.updateFilterStyle();
                activity.adapter.editMode = activity.darkMode;
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
