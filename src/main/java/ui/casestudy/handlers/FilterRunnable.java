package ui.casestudy.handlers;

import android.view.View;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.casestudy.CaseInterpretationActivity;

import java.util.Arrays;

/**
 * Buttons of the case list: 0 resets the filters, 1 applies them and closes the panel, 2 closes
 * the panel, 3 opens it, anything else leaves the screen.
 */
public final class FilterRunnable implements Runnable {
    public final CaseInterpretationActivity activity;
    public final int kind;

    public FilterRunnable(CaseInterpretationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CaseInterpretationActivity a = activity;
        switch (kind) {
            case 0:
                // Restores the panel defaults without touching the list; the list changes only
                // when the panel is confirmed.
                a.selectedCategory = "全部";
                a.selectedOutcome = "";
                a.sortIndex = 0;
                a.selectedTime = "不限";
                a.buildFilterViews();
                return;
            case 1:
                // The top tab follows the category chosen in the panel when it has one.
                int tab = Arrays.asList(a.categories).indexOf(a.selectedCategory);
                // Only the first five categories have a top tab; indexOf gives -1 for a category
                // not in the list, and both cases keep the current tab.
                a.selectedTab = tab >= 0 && tab < 5 ? tab : a.selectedTab;
                // Tabs are rebuilt before filtering so the highlighted tab matches the list shown.
                a.buildCategoryTabs();
                a.applyFilters();
                a.hideFilterPanel();
                return;
            case 2:
                a.hideFilterPanel();
                return;
            case 3: {
                View panel = a.findViewById(R.id.layout_filter_panel);
                // A second tap while the panel is open returns here, so the slide does not
                // restart.
                if (panel.getVisibility() == View.VISIBLE) return;
                a.buildFilterViews();
                View overlay = a.findViewById(R.id.layout_overlay);
                View sheet = a.findViewById(R.id.layout_panel);
                // The sheet's width is 0 until it has been laid out once, hence the 290 dp
                // fallback for its starting offset.
                panel.setVisibility(View.VISIBLE);
                // Slides in from the right edge, as hideFilterPanel slides it out.
                sheet.setTranslationX(sheet.getWidth() > 0 ? sheet.getWidth() : a.dpToPx(290));
                overlay.setAlpha(0f);
                sheet.animate().translationX(0f).setDuration(240).start();
                // The overlay fades in over the same 240 ms as the sheet slides.
                overlay.animate().alpha(1f).setDuration(240).start();
                return;
            }
            default:
                a.finish();
        }
    }
}
