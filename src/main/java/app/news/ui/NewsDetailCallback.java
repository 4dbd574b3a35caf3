/*
 * Turns JSON replies about one article into the NewsDetailActivity screen, with the reply shape
 * picked by an integer code fixed at construction. Code 0 carries the full article. It writes the
 * title, type, counts and favorite state into activity fields, loads the avatar and cover images,
 * and rebuilds the tag row. It then renders the body, either as styled HTML in a WebView or as
 * native views built from content blocks, and fills the related-laws and related-article lists.
 * Any other code carries a like reply and updates only the like fields and the stats.
 */
package app.news.ui;

import app.home.ImageLoader;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callback.ClickHandler;
import app.files.ColorResolver;

import com.bumptech.glide.Glide;
import com.fenlarex.legal.R;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.news.NewsDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewsDetailCallback implements JsonObjectCallback {
    /**
     * 0 selects the article-detail reply. Any other value selects a like-toggle reply.
     */
    public final int type;
    public final NewsDetailActivity activity;

    private final void ignore(String error) {
    }

    public NewsDetailCallback(NewsDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onObject(JSONObject object) {
        NewsDetailActivity activity;
        boolean isPrimary;

        switch (this.type) {
            case 0:
                activity = this.activity;
                int ignored = NewsDetailActivity.NO_VALUE;

                // 1. Basic Info
                activity.title = object.optString("title", "");
                // Any value other than exactly "case", including a missing key, becomes "news", so
                // articleType always holds one of those two strings.
                activity.articleType = "case".equals(object.optString("articleType", "news")) ? "case" : "news";
                ((TextView) activity.findViewById(R.id.detail_title)).setText(activity.title);
                ((TextView) activity.findViewById(R.id.detail_author)).setText(object.optString("author", "示例作者"));
                // For a timestamp such as YYYY-MM-DDThh:mm:ss, only the leading YYYY-MM-DD part is
                // kept. Values shorter than ten characters are shown whole.
                String published = object.optString("publishedAt", "");
                if (published.length() >= 10) {
                    published = published.substring(0, 10);
                }
                ((TextView) activity.findViewById(R.id.detail_date)).setText(published + " · 专业认证");

                // 2. Stats & Fav
                activity.viewCount = object.optInt("viewCount", 0);
                // Missing counts default to 0, and a missing favorite flag counts as not
                // favorited.
                activity.likeCount = object.optInt("likeCount", 0);
                activity.favorited = object.optBoolean("isFavorite", false);
                ((TextView) activity.findViewById(R.id.detail_summary)).setText(object.optString("summary", ""));
                // updateStats and updateFavoriteIcon draw from the fields assigned just above, so
                // they must be called after those assignments.
                activity.updateStats();
                activity.updateFavoriteIcon();

                // 3. Images
                ImageView avatarImg = (ImageView) activity.findViewById(R.id.detail_avatar);
                String avatarUrl = object.optString("avatarUrl", "");
                // An empty string, or the text "null" that optString returns for a JSON null,
                // falls back to the bundled default avatar drawable. Any other value goes through
                // resolveUrl first.
                Object avatarTarget = (avatarUrl != null && !avatarUrl.isEmpty() && !"null".equals(avatarUrl))
                        ? ImageLoader.resolveUrl(avatarUrl) : Integer.valueOf(R.drawable.default_avatar);
                // Both the placeholder and the error image are the default avatar, so a slow or
                // failed download still leaves that avatar in place.
                Glide.with(activity)
                        .load(avatarTarget)
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .circleCrop()
                        .into(avatarImg);

                ImageView coverImg = (ImageView) activity.findViewById(R.id.detail_cover);
                // The raw coverUrl, which may be empty, is handed to ImageLoader.load as is.
                ImageLoader.load(coverImg, object.optString("coverUrl", ""));

                // 4. Tags
                JSONArray tags = object.optJSONArray("tags");
                String category = object.optString("category", "");
                LinearLayout tagsContainer = (LinearLayout) activity.findViewById(R.id.detail_tags);
                // Clearing first stops tags from an earlier reply piling up when this callback
                // runs again.
                tagsContainer.removeAllViews();
                // When a category is present, its red tag is added first.
                if (!category.isEmpty() && !"null".equals(category)) {
                    View catTag = activity.createTagView(R.drawable.bg_tag_red, R.color.red, category);
                    tagsContainer.addView(catTag);
                }
                if (tags != null) {
                    // Only the first two tag entries are checked. Empty entries and entries equal
                    // to the category are skipped. For example, tags A, B, C with category B give
                    // the category tag B and then A, and C is never reached.
                    for (int i = 0; i < tags.length() && i < 2; i++) {
                        String t = tags.optString(i);
                        if (!t.isEmpty() && !t.equals(category)) {
                            tagsContainer.addView(activity.createTagView(R.drawable.bg_tag_navy, R.color.navy, t));
                        }
                    }
                }

                // 5. Content (HTML or JSON)
                String rawBody = object.optString("body", "").trim();
                // A non-empty trimmed body takes priority over contentJson. A body that is only
                // whitespace counts as empty.
                if (!rawBody.isEmpty()) {
                    activity.clearTags();
                    activity.webView.setVisibility(View.VISIBLE);
                    // The body is wrapped in a full HTML page whose CSS colors come from app color
                    // resources through formatColor. The CSS styles paragraphs, h3.section
                    // headings, blockquotes, pre.formula blocks and figures in the markup. The
                    // fixed base URL is what relative links and images resolve against, and the
                    // final null means no history URL.
                    activity.webView.loadDataWithBaseURL("https://www.newsapp.example",
                            "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>"
                                    + "<style>body{margin:0;padding:0;font-size:15px;line-height:1.7;color:" + NewsDetailActivity.formatColor(ColorResolver.getColor(activity, R.color.article_body)) + ";}"
                                    + "p{margin:12px 0 0;}h3.section{margin:16px 0 0;padding-left:12px;border-left:4px solid " + NewsDetailActivity.formatColor(ColorResolver.getColor(activity, R.color.primary)) + ";font-size:15px;font-weight:bold;}"
                                    + "blockquote{margin:12px 0 0;padding:12px 14px;background:#F5F7FB;border-radius:10px;color:" + NewsDetailActivity.formatColor(ColorResolver.getColor(activity, R.color.article_quote)) + ";font-size:13px;line-height:1.6;}"
                                    + "pre.formula{margin:12px 0 0;padding:12px 14px;background:#FFF7ED;border-radius:10px;color:" + NewsDetailActivity.formatColor(ColorResolver.getColor(activity, R.color.accent_text)) + ";font-size:13px;line-height:1.6;white-space:pre-wrap;}"
                                    + "figure{margin:12px 0 0;padding:0;}img{max-width:100%;height:auto;border-radius:8px;display:block;}"
                                    + "figcaption{margin-top:6px;font-size:11px;color:" + NewsDetailActivity.formatColor(ColorResolver.getColor(activity, R.color.article_caption)) + ";text-align:center;}</style></head><body>"
                                    + rawBody + "</body></html>",
                            "text/html", "utf-8", null);
                } else {
                    // Native path: the WebView is hidden, and each content block becomes a view
                    // appended to the detail_content layout in array order.
                    JSONArray contentBlocks = object.optJSONArray("contentJson");
                    // Used only when there are no blocks. Since the trimmed body was empty, this
                    // untrimmed value is empty or whitespace.
                    String fallbackBody = object.optString("body", "");
                    activity.webView.setVisibility(View.GONE);
                    activity.clearTags();
                    LinearLayout content = (LinearLayout) activity.findViewById(R.id.detail_content);
                    // A missing or empty contentJson array falls back to a single plain text view
                    // of the body.
                    if (contentBlocks != null && contentBlocks.length() != 0) {
                        for (int i = 0; i < contentBlocks.length(); i++) {
                            JSONObject block = contentBlocks.optJSONObject(i);
                            // Array entries that are not objects are skipped.
                            if (block != null) {
                                // A block without a type is treated as a paragraph, and unknown
                                // types also fall through to the paragraph branch.
                                String blockType = block.optString("type", "paragraph");
                                String blockText = block.optString("text", "");
                                if ("image".equals(blockType)) {
                                    ImageView inlineImg = new ImageView(activity);
                                    inlineImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    inlineImg.setBackgroundColor(activity.getColor(R.color.image_placeholder));
                                    // Inline images take the full width at a fixed 160 dp height,
                                    // and center-crop lets any aspect ratio fill that box.
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.dp(160));
                                    params.topMargin = activity.dp(12);
                                    inlineImg.setLayoutParams(params);
                                    // The image address comes from "url", falling back to
                                    // "imageUrl", then to an empty string.
                                    ImageLoader.load(inlineImg, block.optString("url", block.optString("imageUrl", "")));
                                    content.addView(inlineImg);
                                } else if ("heading".equals(blockType)) {
                                    // A heading is a horizontal row: a 4 by 18 dp bar in the
                                    // primary color, then bold text. This matches the h3.section
                                    // style of the HTML path.
                                    LinearLayout headerRow = new LinearLayout(activity);
                                    headerRow.setGravity(Gravity.CENTER_VERTICAL);
                                    headerRow.setOrientation(LinearLayout.HORIZONTAL);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.topMargin = activity.dp(16);
                                    headerRow.setLayoutParams(params);
                                    View indicator = new View(activity);
                                    indicator.setBackgroundColor(activity.getColor(R.color.primary));
                                    LinearLayout.LayoutParams indParams = new LinearLayout.LayoutParams(activity.dp(4), activity.dp(18));
                                    indParams.setMarginEnd(activity.dp(8));
                                    headerRow.addView(indicator, indParams);
                                    TextView headerText = new TextView(activity);
                                    headerText.setText(blockText);
                                    headerText.setTextColor(activity.getColor(R.color.article_body));
                                    headerText.setTextSize(15.0f);
                                    // Style 1 is Typeface.BOLD.
                                    headerText.setTypeface(null, 1);
                                    // Zero width with weight 1 gives the text all the row width
                                    // the bar leaves free.
                                    headerRow.addView(headerText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                                    content.addView(headerRow);
                                } else if (!"quote".equals(blockType) && !"formula".equals(blockType)) {
                                    TextView paragraph = new TextView(activity);
                                    paragraph.setText(blockText);
                                    paragraph.setTextColor(activity.getColor(R.color.article_body));
                                    paragraph.setTextSize(15.0f);
                                    // Adds 6 dp of extra space between lines on top of the normal
                                    // line height.
                                    paragraph.setLineSpacing((float) activity.dp(6), 1.0f);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.topMargin = activity.dp(12);
                                    paragraph.setLayoutParams(params);
                                    content.addView(paragraph);
                                } else {
                                    TextView blockTextView = new TextView(activity);
                                    blockTextView.setText(blockText);
                                    // Formula blocks get the accent text color and an
                                    // orange-bordered background. Quote blocks get the quote color
                                    // and quote background, mirroring pre.formula and blockquote
                                    // in the HTML styles.
                                    blockTextView.setTextColor(activity.getColor("formula".equals(blockType)
                                            ? R.color.accent_text : R.color.article_quote));
                                    blockTextView.setTextSize(13.0f);
                                    blockTextView.setBackgroundResource("formula".equals(blockType)
                                            ? R.drawable.bg_btn_orange_border : R.drawable.bg_quote);
                                    blockTextView.setPadding(
                                            activity.dp(14), activity.dp(12),
                                            activity.dp(14), activity.dp(12));
                                    blockTextView.setLineSpacing((float) activity.dp(4), 1.0f);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.topMargin = activity.dp(12);
                                    blockTextView.setLayoutParams(params);
                                    content.addView(blockTextView);
                                }
                            }
                        }
                    } else {
                        TextView fallbackView = new TextView(activity);
                        fallbackView.setText(fallbackBody);
                        fallbackView.setTextColor(activity.getColor(R.color.article_body));
                        fallbackView.setTextSize(15.0f);
                        fallbackView.setLineSpacing((float) activity.dp(6), 1.0f);
                        content.addView(fallbackView);
                    }
                }

                // 6. Related Laws
                JSONArray laws = object.optJSONArray("relatedLaws");
                LinearLayout lawsContainer = (LinearLayout) activity.findViewById(R.id.detail_laws);
                // Clearing first stops law rows from an earlier reply being shown twice.
                lawsContainer.removeAllViews();
                // A missing or empty relatedLaws array hides the whole law section rather than
                // showing an empty heading.
                boolean hasLaws = laws != null && laws.length() > 0;
                if (!hasLaws) {
                    activity.findViewById(R.id.detail_law_section).setVisibility(View.GONE);
                } else {
                    activity.findViewById(R.id.detail_law_section).setVisibility(View.VISIBLE);
                    for (int i = 0; i < laws.length(); i++) {
                        JSONObject law = laws.optJSONObject(i);
                        if (law != null) {
                            String lawText = law.optString("title", "");
                            String article = law.optString("articleNo", "");
                            // The article number is added after a space only when present. For
                            // example, title "Civil Code" with articleNo "Art. 12" becomes "Civil
                            // Code Art. 12".
                            if (!article.isEmpty()) {
                                lawText = lawText + " " + article;
                            }
                            // Entries whose combined text is blank are skipped. The section stays
                            // visible even if every entry is skipped, because visibility was set
                            // from the array length.
                            if (!lawText.trim().isEmpty()) {
                                String finalLawText = lawText.trim();
                                LinearLayout lawRow = new LinearLayout(activity);
                                lawRow.setGravity(Gravity.CENTER_VERTICAL);
                                lawRow.setOrientation(LinearLayout.HORIZONTAL);
                                lawRow.setBackgroundResource(R.drawable.bg_law_item);
                                lawRow.setPadding(activity.dp(14), 0, activity.dp(12), 0);
                                // Law rows have a fixed 44 dp height, with 8 dp between rows.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.dp(44));
                                params.topMargin = activity.dp(8);
                                lawRow.setLayoutParams(params);
                                TextView lawTitle = new TextView(activity);
                                lawTitle.setText(finalLawText);
                                lawTitle.setTextColor(activity.getColor(R.color.navy));
                                lawTitle.setTextSize(13.0f);
                                lawTitle.setTypeface(null, 1);
                                lawRow.addView(lawTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                                ImageView arrow = new ImageView(activity);
                                arrow.setImageResource(R.drawable.ic_chevron_right);
                                lawRow.addView(arrow, new LinearLayout.LayoutParams(activity.dp(16), activity.dp(16)));
                                lawsContainer.addView(lawRow);
                            }
                        }
                    }
                }

                // 7. Related Articles
                JSONArray related = object.optJSONArray("related");
                LinearLayout relatedContainer = (LinearLayout) activity.findViewById(R.id.detail_related);
                relatedContainer.removeAllViews();
                // relatedCount counts rows actually added. It caps the list and decides whether
                // the related section is shown.
                int relatedCount = 0;
                if (related != null) {
                    // At most three rows are shown. The counter, not the index, ends the loop, so
                    // skipped entries do not use up a slot. For example, ids 0, the current
                    // article, 9, 10, 11 and 12 produce rows for 9, 10 and 11.
                    for (int i = 0; i < related.length() && relatedCount < 3; i++) {
                        JSONObject r = related.optJSONObject(i);
                        if (r != null) {
                            long rid = r.optLong("id");
                            // A missing id reads as 0 and is left out, as is any entry pointing
                            // back at the article being shown.
                            if (rid > 0 && rid != activity.articleId) {
                                String rtitle = r.optString("title", "");
                                LinearLayout relRow = new LinearLayout(activity);
                                relRow.setGravity(Gravity.CENTER_VERTICAL);
                                relRow.setOrientation(LinearLayout.HORIZONTAL);
                                relRow.setPadding(0, activity.dp(10), 0, activity.dp(10));
                                TextView dot = new TextView(activity);
                                dot.setText("•");
                                dot.setTextColor(activity.getColor(R.color.primary));
                                dot.setTextSize(16.0f);
                                relRow.addView(dot, new LinearLayout.LayoutParams(activity.dp(14), ViewGroup.LayoutParams.WRAP_CONTENT));
                                TextView relTitle = new TextView(activity);
                                relTitle.setText(rtitle);
                                relTitle.setSingleLine(true);
                                relTitle.setEllipsize(android.text.TextUtils.TruncateAt.END);
                                relTitle.setTextColor(activity.getColor(R.color.article_quote));
                                relTitle.setTextSize(13.0f);
                                relRow.addView(relTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                                ImageView relArrow = new ImageView(activity);
                                relArrow.setImageResource(R.drawable.ic_chevron_right);
                                relRow.addView(relArrow, new LinearLayout.LayoutParams(activity.dp(16), activity.dp(16)));
                                if (rid > 0) {
                                    // Tapping the row passes the related article id to
                                    // ClickHandler with code 3.
                                    relRow.setOnClickListener(new ClickHandler(activity, rid, 3));
                                }
                                relatedContainer.addView(relRow);
                                relatedCount++;
                            }
                        }
                    }
                }
                // Show/hide related section
                activity.findViewById(R.id.detail_related_section).setVisibility(relatedCount > 0 ? View.VISIBLE : View.GONE);
                return;
            default:
                activity = this.activity;
                // The liked state comes from "liked" when present. Otherwise a userLike of 1 means
                // liked, and a reply with neither key counts as not liked.
                isPrimary = object.optBoolean("liked", object.optInt("userLike", 0) == 1);
                activity.liked = isPrimary;
                // The count comes from "likeCount", then "like". The -1 fallback means neither key
                // is present, and then the previous likeCount is kept; negative server values are
                // ignored the same way.
                int lc = object.optInt("likeCount", object.optInt("like", -1));
                if (lc >= 0) {
                    activity.likeCount = lc;
                }
                // Redraws the counts from the fields just set.
                activity.updateStats();
                return;
        }
    }

    @Override
    public final void onError(String message) {
        // Only a failed detail request is shown to the user, as a short toast. Failures of like
        // requests show nothing.
        switch (this.type) {
            case 0:
                Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
