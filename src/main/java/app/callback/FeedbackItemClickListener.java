/*
 * Handles a click on a feedback page item bound at construction to a position, with action
 * choosing what that position indexes: 0 deletes an image thumbnail, 1 selects a category tab, and
 * any other value sets the star rating.
 */
package app.callback;

import android.view.View;

import com.fenlarex.legal.ui.profile.FeedbackActivity;

/**
 * 意见反馈页面——图片缩略项右上角删除按钮的点击逻辑。
 * 意见反馈页面——反馈分类标签、星级评分按钮的点击逻辑。
 */
public final class FeedbackItemClickListener implements View.OnClickListener {

    private final int action;
    private final FeedbackActivity activity;
    private final int position;

    public FeedbackItemClickListener(FeedbackActivity activity, int position, int action) {
        this.action = action;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                activity.imageUris.remove(position);
                // pendingUris can be shorter than imageUris, so it is only trimmed when the index
                // exists there.
                if (position < activity.pendingUris.size()) {
                    activity.pendingUris.remove(position);
                }
                activity.rebuildImageGrid();
                return;
            }
            case 1: {
                // position must be a valid index into categoryNames.
                activity.selectedCategory = activity.categoryNames[position];
                activity.refreshCategoryTabs();
                return;
            }
            default: {
                // The bound position is stored directly as the rating value.
                activity.rating = position;
                activity.refreshRatingStars();
                return;
            }
        }
    }
}
