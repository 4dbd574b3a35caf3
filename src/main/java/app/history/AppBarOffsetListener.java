/*
 * Turns the app bar's scroll offset into a collapse fraction from 0 to 1 and hands it to the
 * fragment, which fades the header and recolors the top bar to match.
 */
package app.history;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final StudyFragment fragment;

    public AppBarOffsetListener(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // The offset runs from 0 when fully expanded down to minus the scroll range when
        // collapsed. With range 300 and offset -150, progress is 0.5. A zero range gives 0.
        float progress = range > 0 ? Math.min(1f, Math.max(0f, -verticalOffset / (float) range))
              : 0f;
        fragment.updateHeaderAlpha(progress);
    }
}
