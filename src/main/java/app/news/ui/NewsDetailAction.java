/*
 * Runs NewsDetailActivity button actions, picked by an integer code fixed at construction: closing
 * the screen, sharing, toggling like or favorite, or opening the consultation form. The share call
 * reads the activity's current articleId and title. The consultation path only opens after a login
 * check.
 */
package app.news.ui;

import common.ImageLoader;

import android.content.Intent;

import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;
import com.fenlarex.legal.ui.news.NewsDetailActivity;

public final class NewsDetailAction implements Runnable {
    public final int type;
    public final NewsDetailActivity activity;

    public NewsDetailAction(NewsDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        NewsDetailActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            case 2:
                NewsDetailActivity.toggleLike(activity);
                return;
            case 3:
                NewsDetailActivity.toggleFavorite(activity);
                return;
            case 1:
                // Sends the current article id and title with the fixed kind string "news" to the
                // share helper.
                android.support.v4.media.session.AppSession.share(activity.articleId, activity, "news", activity.title);
                return;
            default:
                int i = NewsDetailActivity.NO_VALUE;
                NewsDetailActivity newsDetailActivity = activity;
                // Codes outside 0 to 3 arrive here. The consultation form opens only when
                // requireLogin returns true; otherwise this call does nothing more.
                if (ImageLoader.requireLogin(newsDetailActivity, new NewsDetailAction(activity, 4))) {
                    activity.startActivity(new Intent(newsDetailActivity, ConsultSubmitActivity.class));
                    return;
                }
                return;
        }
    }
}
