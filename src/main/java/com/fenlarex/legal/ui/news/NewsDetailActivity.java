/*
 * Shows one article chosen by the intent extra "articleId", requesting the article through
 * NewsDetailCallback kind 0 and its reactions through kind 1. Like and favourite both pass first
 * through ImageLoader.requireLogin, given the same NewsDetailAction kind that their button runs.
 * Favourite changes the icon before the request; like changes nothing until its response arrives.
 * updateStats and updateFavoriteIcon redraw the views from the counters and flags held in the
 * fields.
 */
package com.fenlarex.legal.ui.news;

import app.base.EdgeToEdgeActivity;
import app.callback.ResponseDispatcher;
import app.news.ui.NewsDetailAction;
import app.news.ui.NewsDetailCallback;

import common.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

/**
 * News article with like, favourite, share and an "ask a lawyer" entry.
 */
public class NewsDetailActivity extends EdgeToEdgeActivity {
    public static final int NO_VALUE = 0;

    public long articleId;
    public String title = "";
    /**
     * "news" or "case", from the loaded article.
     */
    public String articleType = "news";
    public int viewCount;
    public int likeCount;
    public boolean favorited;
    public boolean liked;
    public WebView webView;

    /**
     * Pairs with onCreate, which reads the same "articleId" extra.
     */
    public static Intent newIntent(Context context, long articleId) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("articleId", articleId);
        return intent;
    }

    public static String formatColor(int color) {
        // Masks off the alpha byte and prints six upper-case hex digits: 0xFF1A2B3C becomes
        // "#1A2B3C".
        return String.format("#%06X", color & 0xFFFFFF);
    }

    public static void toggleLike(NewsDetailActivity activity) {
        // When requireLogin returns false nothing is sent.
        if (!ImageLoader.requireLogin(activity, new NewsDetailAction(activity, 2))) return;
        // The response goes to NewsDetailCallback kind 1, the same kind that handles the reactions
        // loaded in onCreate.
        activity.apiClient.postReaction("news", activity.articleId, "like", new NewsDetailCallback(activity, 1));
    }

    public static void toggleFavorite(NewsDetailActivity activity) {
        if (!ImageLoader.requireLogin(activity, new NewsDetailAction(activity, 3))) return;
        // Optimistic: the icon changes at once and the earlier state goes with the callback, which
        // restores it on failure.
        boolean wasFavorited = activity.favorited;
        activity.favorited = !wasFavorited;
        activity.updateFavoriteIcon();
        ResponseDispatcher callback = new ResponseDispatcher(5, activity, wasFavorited);
        // The state from before the tap picks the request, so the server is sent the opposite of
        // what was shown.
        if (wasFavorited) {
            activity.apiClient.removeFavorite("news", activity.articleId, callback);
        } else {
            activity.apiClient.addFavorite("news", activity.articleId, callback);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        applyWindowStyle(findViewById(R.id.newsDetailTopBar), true);
        // 0 when the extra is missing; the requests below are still made with it.
        articleId = getIntent().getLongExtra("articleId", 0);

        webView = findViewById(R.id.detail_web);
        // Colour 0 is fully transparent, so the layout's background shows behind the page.
        webView.setBackgroundColor(0);

        setClickRunnable(findViewById(R.id.newsDetailBack), new NewsDetailAction(this, 0));
        setClickRunnable(findViewById(R.id.newsDetailShare), new NewsDetailAction(this, 1));
        setClickRunnable(findViewById(R.id.newsDetailLike), new NewsDetailAction(this, 2));
        setClickRunnable(findViewById(R.id.newsDetailFavorite), new NewsDetailAction(this, 3));
        setClickRunnable(findViewById(R.id.newsDetailConsult), new NewsDetailAction(this, 4));

        apiClient.get("/articles/" + articleId, new NewsDetailCallback(this, 0));
        // The reactions request is separate from the article request and has its own callback
        // kind.
        apiClient.loadReactions("news", articleId, new NewsDetailCallback(this, 1));
    }

    /**
     * With viewCount 12 the view label reads "12次阅读"; the like icon is filled only when liked is
     * true.
     */
    public final void updateStats() {
        ((TextView) findViewById(R.id.newsDetailViews)).setText(viewCount + "次阅读");
        ((TextView) findViewById(R.id.newsDetailLikeCount)).setText(String.valueOf(likeCount));
        ((ImageView) findViewById(R.id.newsDetailLikeIcon)).setImageResource(liked ? R.drawable.ic_thumbs_up : R.drawable.ic_thumbs_up_outline);
    }

    public final void updateFavoriteIcon() {
        ((ImageView) findViewById(R.id.newsDetailFavoriteIcon)).setImageResource(favorited ? R.drawable.ic_favorite : R.drawable.ic_favorite_outline);
    }

    /**
     * Removes the native blocks of an earlier render before the body is shown again.
     */
    public final void clearTags() {
        ((ViewGroup) findViewById(R.id.detail_content)).removeAllViews();
    }

    /**
     * Builds a small label with 8 dp by 2 dp padding; the 6 dp end margin spaces labels that sit
     * side by side in a row.
     */
    public final View createTagView(int bgRes, int colorRes, String text) {
        TextView tag = new TextView(this);
        tag.setText(text);
        tag.setTextSize(11);
        tag.setTextColor(getColor(colorRes));
        tag.setBackgroundResource(bgRes);
        tag.setPadding(dp(8), dp(2), dp(8), dp(2));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(dp(6));
        tag.setLayoutParams(params);
        return tag;
    }

    public final int dp(int value) {
        // Rounds dp to pixels for this screen; at density 3.0, dp(8) is 24.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
