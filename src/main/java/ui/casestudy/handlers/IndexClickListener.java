package ui.casestudy.handlers;

import android.view.View;

import com.fenlarex.legal.ui.casestudy.CaseInterpretationActivity;

/**
 * Kind 0 is a category tab at the top (filters at once); kind 1 a sort row in the filter panel
 * (applies with the panel's confirm).
 */
public final class IndexClickListener implements View.OnClickListener {
    public final CaseInterpretationActivity activity;
    public final int index;
    public final int kind;

    public IndexClickListener(CaseInterpretationActivity activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CaseInterpretationActivity a = activity;
        if (kind == 0) {
            a.selectedTab = index;
            // index must lie within categories; the tab and the panel's category always move
            // together.
            a.selectedCategory = a.categories[index];
            a.buildCategoryTabs();
            // The chips are rebuilt too, so the panel opens showing the tab's category.
            a.buildFilterViews();
            a.applyFilters();
        } else {
            // A sort row only records the choice; the list is sorted when the panel is confirmed.
            a.sortIndex = index;
            a.buildFilterViews();
        }
    }
}
