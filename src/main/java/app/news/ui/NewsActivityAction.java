/*
 * Runs one of two NewsActivity actions, picked by an integer code fixed at construction, so one
 * Runnable class can serve several buttons.
 */
package app.news.ui;

import android.content.Intent;

import com.fenlarex.legal.ui.news.NewsActivity;
import com.fenlarex.legal.ui.search.SearchActivity;

public final class NewsActivityAction implements Runnable {
    public final int type;
    public final NewsActivity activity;

    public NewsActivityAction(NewsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        NewsActivity activity = this.activity;
        // Code 0 closes the activity. Every other code opens SearchActivity as a new screen on
        // top, leaving this activity on the back stack.
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            default:
                int i = NewsActivity.FIRST_TAB;
                int index = SearchActivity.DEFAULT_INDEX;
                activity.startActivity(new Intent(activity, SearchActivity.class));
                return;
        }
    }
}
