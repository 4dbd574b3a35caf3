/*
 * Routes every clickable control of the study screen to its action through one listener class. The
 * integer code given at construction picks the branch. Some codes open other screens; others slide
 * the filter panel in or out, reset the filters, or apply a category and reload the list.
 */
package app.history;

import android.view.View;

public final class StudyClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final StudyFragment fragment;

    public StudyClickListener(StudyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View v) {
        StudyFragment f = fragment;
        // These codes match the ones wired in StudyFragment.onCreateView: 8 is the case tile, 0
        // the footer, 1 the top frame and so on. Code 9 (the quiz tile) falls through to the
        // default branch.
        switch (action) {
            case 0:
                f.getClass();
                android.content.Intent i = new android.content.Intent(f.requireContext(),
                      com.fenlarex.legal.ui.search.SearchActivity.class);
                f.startActivity(i);
                break;
            case 1:
                if (f.binding != null) {
                    // The bottom navigation is hidden while the panel is open. It is shown again
                    // by StudyDelayedAction once hiding finishes, or when the view is destroyed.
                    f.setBottomNavVisible(false);
                    f.binding.sectionLayout.clearAnimation();
                    f.binding.dividerView.clearAnimation();
                    // Before the first layout the width is 0, so a 290dp fallback keeps the panel
                    // starting offscreen.
                    int width = f.binding.sectionLayout.getWidth() > 0 ? f.binding.sectionLayout.getWidth()
                          : f.dp(290);
                    // The panel is placed one full width to the right, with the divider
                    // transparent, and then both animate in over 260ms. Any running animation is
                    // cancelled first so an earlier hide cannot fight the show.
                    f.binding.sectionLayout.setTranslationX((float) width);
                    f.binding.dividerView.setAlpha(0f);
                    f.binding.emptyFrame.setVisibility(View.VISIBLE);
                    f.binding.sectionLayout.animate()
                          .translationX(0f)
                          .setDuration(260)
                          .start();
                    f.binding.dividerView.animate()
                          .alpha(1f)
                          .setDuration(260)
                          .start();
                }
                break;
            case 2:
                f.hideFilterPanel();
                break;
            case 3:
                f.hideFilterPanel();
                break;
            case 4:
                // Restores the defaults set in the fragment's constructor, redraws the chips and
                // starts a fresh first-page load.
                f.filterState.kind = "";
                f.filterState.category = "";
                f.filterState.sort = "recommend";
                f.keyword = "";
                f.tagAdapter.selectByValue("");
                f.bindFilters();
                f.loadData(true);
                break;
            case 5:
                // The chosen category becomes the keyword, which loadData prefers when it picks
                // the feed tab, and the horizontal tag row is synced to it.
                f.keyword = (String) f.filterState.category;
                f.tagAdapter.selectByValue((String) f.filterState.category);
                f.hideFilterPanel();
                f.loadData(true);
                break;
            case 6:
                android.content.Intent intent2 = new android.content.Intent(
                      f.requireContext(), com.fenlarex.legal.ui.favorite.FavoritesActivity.class);
                intent2.putExtra("extra_tab", "course");
                f.startActivity(intent2);
                break;
            case 7:
                f.getClass();
                android.content.Intent i2 = new android.content.Intent(f.requireContext(),
                      com.fenlarex.legal.ui.study.WatchHistoryActivity.class);
                f.startActivity(i2);
                break;
            case 8:
                f.startActivity(new android.content.Intent(f.requireContext(),
                      com.fenlarex.legal.ui.casestudy.CaseInterpretationActivity.class));
                break;
            default:
                f.startActivity(com.fenlarex.legal.ui.quiz.QuizHomeActivity.newIntent(f.requireContext()));
                break;
        }
    }
}
