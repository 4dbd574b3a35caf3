/*
 * Connects the SwipeRefreshLayout pull gesture to NewsActivity, which reloads its articles each
 * time the user pulls to refresh.
 */
package app.news.ui;

import com.fenlarex.legal.ui.news.NewsActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class NewsActivityRefresher implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsActivity activity;

    public NewsActivityRefresher(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        NewsActivity activity = this.activity;
        int i = NewsActivity.FIRST_TAB;
        // Passes true on every pull. What that flag changes is decided inside loadArticles.
        activity.loadArticles(true);
    }
}
