/*
 * Opens a study item in its detail screen. Before starting the screen, it records the item in the
 * watch history, so the list can show progress when the user returns.
 */
package app.history;

import androidx.fragment.app.Fragment;

import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

import org.json.JSONObject;

public final class ItemOpenHandler implements ItemOpenCallback {

    public final int index;
    public final StudyFragment fragment;

    public ItemOpenHandler(StudyFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onItemOpen(JSONObject item) {
        Fragment f = fragment;
        f.getClass();
        // The kind comes from "kind", falls back to "format" and then to "article". Only the exact
        // value "video" leads to the video screen.
        String kind = item.optString("kind", item.optString("format", "article"));
        long articleId = item.optLong("id");
        // A missing or non-numeric id reads as 0. In that case nothing is recorded and no screen
        // is started.
        if (articleId > 0L) {
            WatchHistoryHelper.recordWatch(f.requireContext(), item);
            android.content.Intent intent;
            if ("video".equals(kind)) {
                intent = VideoDetailActivity.createIntent(f.requireContext(), articleId);
            } else {
                intent = ArticleDetailActivity.createIntent(f.requireContext(), articleId);
            }
            f.startActivity(intent);
        }
    }
}
