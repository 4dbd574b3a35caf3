/*
 * Handles clicks on the favorites screen's filters, holding the activity and the index the view
 * stands for. Kind 0 stores the chip index, rebuilds the chips and reloads favorites. Any other
 * kind switches tab: it resets the category to 0, syncs the adapter's edit mode with darkMode and
 * rebinds rows. It then restyles the filter and tabs, and loads the tab and its favorites.
 */
package app.favorites;

import android.view.View;

import com.fenlarex.legal.ui.favorite.FavoritesActivity;

public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final FavoritesActivity activity;
    public final int position;

    public TabClickListener(FavoritesActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.selectedCategory = position;
                activity.buildCategoryChips();
                activity.loadFavorites(true);

                break;
            default:
                int tab = position;
                activity.selectedTab = tab;
                activity.selectedCategory = 0;
                activity.adapter.editMode = activity.darkMode;
                activity.adapter.notifyDataSetChanged();
                activity.updateFilterStyle();
                activity.updateTabStyles();
                activity.loadTab();
                activity.loadFavorites(true);
                break;
        }
    }
}
