/*
 * Turns server responses for the article detail screen into screen state, with the action number
 * fixed at construction selecting which response it expects. It covers like results (0 and 2), the
 * article detail (1), the first comment page (3), further comment pages (4), and removing or
 * adding a favorite (5 and any other value). Success paths write counts and flags on
 * ArticleDetailActivity and then call its update methods so the views follow. The comment paths
 * also keep commentOffset, noMoreComments and loadingMore, which the scroll listener in
 * ArticleDetailCallbacks reads before asking for another page.
 */
package app.article.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;
import com.google.android.material.chip.Chip;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback.LegalListAdapter;
import app.content.adapter.ContentListAdapter;
import app.home.ImageLoader;

public final class ArticleResponseHandler implements JsonObjectCallback {
    public final int action;
    public final ArticleDetailActivity activity;

    public ArticleResponseHandler(ArticleDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onObject(JSONObject jSONObject) {
        ArticleDetailActivity activity = this.activity;
        switch (action) {
            case 0:
                // A response without likeCount keeps the current count, and an absent myReaction
                // becomes an empty string.
                activity.likeCount = jSONObject.optInt("likeCount", activity.likeCount);
                activity.likeState = jSONObject.optString("myReaction", "");
                ArticleDetailActivity.updateLikeState(activity);
                activity.updateCounts();
                return;
            case 1:
                // The article fields may be nested under course or sit at the top level. Title and
                // summary come from that object, but every other field is read from the top level
                // only.
                JSONObject optJSONObject = jSONObject.optJSONObject("course");
                if (optJSONObject == null) {
                    optJSONObject = jSONObject;
                }
                activity.binding.countText.setText(optJSONObject.optString("title"));
                activity.binding.summaryText.setText(optJSONObject.optString("summary"));
                activity.binding.sourceText.setText(ContentListAdapter.formatCountFloat(jSONObject.optInt("viewCount")) + "阅读");
                // publishedAt falls back to createdAt and then to an empty string, and the reading
                // time defaults to 5 minutes.
                activity.binding.authorText.setText(jSONObject.optString("publishedAt", jSONObject.optString("createdAt", "")));
                activity.binding.dateText.setText("预计阅读 " + jSONObject.optInt("readMinutes", 5) + " 分钟");
                activity.favorited = jSONObject.optBoolean("isFavorite");
                // A favorited article is given a favorite count of at least 1, so a count of 0
                // never shows next to a set favorite.
                if (activity.favorited) {
                    activity.favoriteCount = Math.max(activity.favoriteCount, 1);
                }
                activity.updateFavoriteState();
                JSONArray optJSONArray = jSONObject.optJSONArray("contentJson");
                // A non-blank body wins over contentJson. A body of only whitespace counts as
                // empty, so the block list is used instead.
                String trim = jSONObject.optString("body", "").trim();
                if (!trim.isEmpty()) {
                    // An HTML body is rendered in the WebView, styled with the theme's text colors
                    activity.clearCommentViews();
                    WebView webView = activity.binding.webView;
                    webView.setVisibility(View.VISIBLE);
                    // Text zoom follows the chosen font size against a 15sp base that matches the
                    // 15px CSS size: 18sp gives round(120.0), which is 120 percent.
                    webView.getSettings().setTextZoom(Math.round((activity.fontSizeSp / 15.0f) * 100.0f));
                    int a3 = ContextCompat.getColor(activity, 2131100492);
                    int a4 = ContextCompat.getColor(activity, 2131100491);
                    int a5 = ContextCompat.getColor(activity, 2131100493);
                    // Masking with 0xFFFFFF drops the alpha byte so each color fits the six-digit
                    // CSS form, e.g. 0xFF333333 becomes #333333. The three colors come from the
                    // same resources that the native branch uses for paragraph, heading and
                    // caption views.
                    String format = String.format("#%06X", Integer.valueOf(a3 & 16777215));
                    String format2 = String.format("#%06X", Integer.valueOf(a4 & 16777215));
                    String format3 = String.format("#%06X", Integer.valueOf(a5 & 16777215));
                    // The body is wrapped in a full HTML page with a mobile viewport and inline
                    // styles that cap images at the page width. The base URL is what relative
                    // links and images in the body resolve against.
                    webView.loadDataWithBaseURL("https://www.article-host.example", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/><style>body{margin:0;padding:0;font-size:15px;line-height:1.7;color:" + format + ";}h3{margin:12px 0 4px;font-size:17px;font-weight:bold;color:" + format2 + ";}p{margin:8px 0 0;}figure{margin:12px 0 0;padding:0;}img{max-width:100%;height:auto;border-radius:8px;display:block;}figcaption{margin-top:6px;font-size:11px;color:" + format3 + ";text-align:center;}</style></head><body>" + trim + "</body></html>", "text/html", "utf-8", null);
                } else {
                    // Otherwise the structured content blocks are built as native views
                    activity.binding.webView.setVisibility(View.GONE);
                    activity.clearCommentViews();
                    if (optJSONArray != null) {
                        // Blocks are appended in array order. Null entries are skipped, and each
                        // block reads only the fields its type uses.
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                            if (optJSONObject2 != null) {
                                String optString = optJSONObject2.optString("type");
                                // An image block becomes a vertical container holding a 180dp
                                // center-cropped image and, when the caption is non-empty, a small
                                // centered caption. A missing url or caption reads as an empty
                                // string.
                                switch (optString) {
                                    case "image":
                                        ViewGroup linearLayout2 = activity.binding.contentLayout;
                                        String optString3 = optJSONObject2.optString("url");
                                        String optString4 = optJSONObject2.optString("caption");
                                        LinearLayout linearLayout3 = new LinearLayout(activity);
                                        linearLayout3.setOrientation(LinearLayout.VERTICAL);
                                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        layoutParams2.topMargin = activity.dpToPx(12);
                                        linearLayout3.setLayoutParams(layoutParams2);
                                        ImageView imageView = new ImageView(activity);
                                        imageView.setBackgroundResource(2131230855);
                                        imageView.setClipToOutline(true);
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.dpToPx(180)));
                                        ImageLoader.loadImage(imageView, optString3, 2131231565);
                                        linearLayout3.addView(imageView);
                                        if (optString4 != null && !optString4.isEmpty()) {
                                            TextView textView2 = new TextView(activity);
                                            textView2.setText(optString4);
                                            textView2.setTextColor(ContextCompat.getColor(activity, 2131100493));
                                            textView2.setTextSize(11.0f);
                                            textView2.setGravity(Gravity.CENTER);
                                            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            layoutParams3.topMargin = activity.dpToPx(6);
                                            textView2.setLayoutParams(layoutParams3);
                                            linearLayout3.addView(textView2);
                                        }
                                        linearLayout2.addView(linearLayout3);
                                        break;
                                    case "heading":
                                        ViewGroup linearLayout4 = activity.binding.contentLayout;
                                        String optString5 = optJSONObject2.optString("text");
                                        TextView textView3 = new TextView(activity);
                                        textView3.setText(optString5);
                                        textView3.setTextColor(ContextCompat.getColor(activity, 2131100491));
                                        // Headings are bold and 2sp larger than the reading size,
                                        // e.g. 17sp at a 15sp setting, matching the CSS heading
                                        // size.
                                        textView3.setTextSize(activity.fontSizeSp + 2);
                                        textView3.setTypeface(null, 1);
                                        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        layoutParams4.topMargin = activity.dpToPx(12);
                                        textView3.setLayoutParams(layoutParams4);
                                        linearLayout4.addView(textView3);
                                        break;
                                    // Any other type, or a missing one, is shown as body text at
                                    // the reading size with 4dp of extra line spacing.
                                    default:
                                        ViewGroup linearLayout = activity.binding.contentLayout;
                                        String optString2 = optJSONObject2.optString("text");
                                        TextView textView = new TextView(activity);
                                        textView.setText(optString2);
                                        textView.setTextColor(ContextCompat.getColor(activity, 2131100492));
                                        textView.setTextSize(activity.fontSizeSp);
                                        textView.setLineSpacing(activity.dpToPx(4), 1.0f);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        layoutParams.topMargin = activity.dpToPx(8);
                                        textView.setLayoutParams(layoutParams);
                                        linearLayout.addView(textView);
                                        break;
                                }
                            }
                        }
                    }
                }
                // Old chips are removed first, so a repeated detail load does not stack duplicate
                // tags. The chips are for display only.
                activity.binding.tagGroup.removeAllViews();
                JSONArray optJSONArray2 = jSONObject.optJSONArray("tags");
                if (optJSONArray2 != null) {
                    for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                        Chip chip = new Chip(activity);
                        chip.setText(optJSONArray2.optString(i2));
                        chip.setChipBackgroundColorResource(2131100464);
                        chip.setTextColor(ContextCompat.getColor(activity, 2131100467));
                        chip.setChipStrokeWidth(0.0f);
                        chip.setClickable(false);
                        activity.binding.tagGroup.addView(chip);
                    }
                }
                // Recommended items fall back to related, and to an empty array if neither exists,
                // so the adapter's items are always non-null after this step.
                JSONArray optJSONArray3 = jSONObject.optJSONArray("recommended");
                if (optJSONArray3 == null) {
                    optJSONArray3 = jSONObject.optJSONArray("related");
                }
                LegalListAdapter legalListAdapter = activity.relatedAdapter;
                if (optJSONArray3 == null) {
                    optJSONArray3 = new JSONArray();
                }
                legalListAdapter.items = optJSONArray3;
                legalListAdapter.notifyDataSetChanged();
                activity.updateCounts();
                return;
            case 2:
                // Unlike action 0, a missing likeCount resets the count to 0 here.
                activity.likeCount = jSONObject.optInt("likeCount", 0);
                activity.likeState = jSONObject.optString("myReaction", "");
                activity.updateCounts();
                ArticleDetailActivity.updateLikeState(activity);
                return;
            case 3:
                JSONArray optJSONArray4 = jSONObject.optJSONArray("items");
                // total falls back to the number of items returned, and the next page starts after
                // this first page. With 20 items and a total of 53, the offset becomes 20 and
                // noMoreComments stays false.
                activity.commentCount = jSONObject.optInt("total", optJSONArray4 != null ? optJSONArray4.length() : 0);
                activity.commentAdapter.setComments(optJSONArray4);
                int length = optJSONArray4 != null ? optJSONArray4.length() : 0;
                activity.commentOffset = length;
                activity.noMoreComments = length >= activity.commentCount;
                activity.loadingMore = false;
                activity.updateCommentCount();
                ArticleDetailActivity.updateCommentFooter(activity);
                return;
            case 4:
                JSONArray optJSONArray5 = jSONObject.optJSONArray("items");
                // A missing total keeps the previous one.
                activity.commentCount = jSONObject.optInt("total", activity.commentCount);
                int length2 = optJSONArray5 != null ? optJSONArray5.length() : 0;
                activity.commentAdapter.appendComments(optJSONArray5);
                ArticleDetailActivity articleDetailActivity = activity;
                int i3 = articleDetailActivity.commentOffset + length2;
                articleDetailActivity.commentOffset = i3;
                // Paging stops when a page comes back empty or the offset reaches the total: an
                // offset of 40 plus a page of 13 gives 53, which meets a total of 53. An empty
                // page stops paging even if the total claims more, so the scroll listener does not
                // request the same offset again and again.
                articleDetailActivity.noMoreComments = length2 == 0 || i3 >= articleDetailActivity.commentCount;
                activity.loadingMore = false;
                activity.updateCommentCount();
                ArticleDetailActivity.updateCommentFooter(activity);
                return;
            case 5:
                activity.favorited = false;
                // The count is clamped, so removing a favorite never takes it below 0.
                activity.favoriteCount = Math.max(0, activity.favoriteCount - 1);
                activity.updateFavoriteState();
                activity.updateCounts();
                return;
            default:
                // Any action other than 0 to 5 is treated as a successful favorite, which raises
                // the count by one and confirms with a toast.
                activity.favorited = true;
                activity.favoriteCount++;
                activity.updateFavoriteState();
                activity.updateCounts();
                Toast.makeText(activity, "已收藏", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onError(String str) {
        ArticleDetailActivity activity = this.activity;
        // Actions 0, 1, 5 and the default show the server message as a toast, while action 2 just
        // redraws the counts from the current state.
        switch (action) {
            case 0:
                Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                activity.updateCounts();
                return;
            case 3:
                // Both comment failures clear loadingMore, so a later scroll can request the page
                // again, since noMoreComments is left unchanged. Each failure sets its own text on
                // the footer.
                activity.loadingMore = false;
                activity.binding.footerText.setText("评论加载失败");
                return;
            case 4:
                activity.loadingMore = false;
                activity.binding.footerText.setText("加载失败，上滑重试");
                return;
            case 5:
                Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
