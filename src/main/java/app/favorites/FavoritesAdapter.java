/*
 * Turns favorite records, each a JSONObject, into RecyclerView rows using five layouts.
 * getItemViewType picks a layout from the adapter-wide targetType and the item's own targetType
 * and displayType, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it.
 * The public fields are shared state, so after changing them the adapter must be notified. Taps go
 * through ItemClickListener, which reads editMode and listener at tap time.
 */
package app.favorites;

import app.home.ImageLoader;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public final class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in adapter order: position p binds items.get(p), and the optional footer row takes
     * position items.size().
     */
    public final ArrayList<JSONObject> items = new ArrayList<>();

    /**
     * Fallback when an item has no targetType key. In getItemViewType, "news" or "case" here sends
     * every item to the news layout whatever its own type.
     */
    public String targetType = "law";

    public String headerText = "";

    /**
     * Shows the remove button on each bound row and turns row taps into removals. It is read at
     * bind time and again at tap time, so a change needs notifyDataSetChanged to update button
     * visibility.
     */
    public boolean editMode;

    /**
     * Adds one footer row after the items, but only when items is non-empty. That row displays
     * headerText.
     */
    public boolean showFooter;

    /**
     * Receives open and remove events; while null, taps do nothing.
     */
    public FavoriteItemListener listener;

    /**
     * Rounds dp times screen density to the nearest pixel; for example, 3 dp at density 2.75 gives
     * 8.25, which becomes 8.
     */
    public static int dpToPx(RecyclerView.ViewHolder holder, int dp) {
        return Math.round(dp * holder.itemView.getResources().getDisplayMetrics().density);
    }

    /**
     * Counts of 10000 and above print in tenths of 万 with Locale.CHINA, so 12345 gives 1.2345 and
     * prints 1.2万. Smaller counts, including zero, print as plain integers.
     */
    public static String formatCount(int value) {
        if (value >= 10000) {
            return String.format(Locale.CHINA, "%.1f万", value / 10000f);
        }
        return String.valueOf(value);
    }

    /**
     * Returns characters 5 to 9, which for a yyyy-MM-dd prefix is MM-dd. Null becomes an empty
     * string, and anything shorter than 10 characters is returned unchanged, so substring never
     * fails.
     */
    public static String formatDate(String value) {
        if (value == null || value.length() < 10) {
            return value == null ? "" : value;
        }
        return value.substring(5, 10);
    }

    /**
     * Derives a label from the item's fields, reading camelCase keys first and snake_case
     * (article_type, tags_json) as fallback. The result is never empty, because every branch
     * returns either a fixed label or a string checked to be non-empty.
     */
    public final String resolveCategory(JSONObject item) {
        String type = item.optString("targetType", targetType);
        String displayType = item.optString("displayType", "");
        String format = item.optString("format", "");
        String articleType = item.optString("articleType", item.optString("article_type", ""));
        String tagsJson = item.optString("tagsJson", item.optString("tags_json", ""));
        String category = item.optString("category", "");
        // A stored category wins for law items, and for any item while the adapter is in law mode.
        if (("law".equals(type) || "law_article".equals(type) || "law".equals(targetType))
                && !category.isEmpty()) {
            return category;
        }
        // Otherwise the type decides the label. For example, a news item with displayType
        // "multi_news" whose tags contain 热门 gets 热门资讯, because the hot check runs first.
        switch (type) {
            case "case":
                return "典型案例";
            case "course":
                if ("video".equals(displayType) || "video".equals(format)) {
                    return "视频课程";
                }
                return "图文讲解";
            case "article":
            case "news":
                if ("hot_news".equals(displayType) || tagsJson.contains("热门")) {
                    return "热门资讯";
                }
                if ("multi_news".equals(displayType) || tagsJson.contains("多图")) {
                    return "多图资讯";
                }
                return "法律资讯";
            case "law_article":
            case "law":
                // Reached only for law items with an empty category.
                if ("article".equals(displayType)) {
                    return "收藏条文";
                }
                return "收藏法律";
            default:
                if (!articleType.isEmpty()) {
                    return articleType;
                }
                return "收藏内容";
        }
    }

    /**
     * Colours a category chip by keyword, taking the first match in the order 刑, then 劳动 or 就业,
     * then 民事, 民法 or 消费; anything else is blue. So a label holding both 刑 and 劳动 gets red. A 100
     * dp corner radius, far beyond half the chip height, renders a pill.
     */
    public static void applyCategoryStyle(TextView categoryView, String category) {
        int r;
        int textColor2;
        if (category.contains("刑")) {
            textColor2 = categoryView.getContext().getColor(R.color.cat_red_text);
            r = 0xFFFEF2F2;
        } else if (category.contains("劳动") || category.contains("就业")) {
            textColor2 = categoryView.getContext().getColor(R.color.cat_green_text);
            r = 0xFFECFDF5;
        } else if (category.contains("民事") || category.contains("民法") || category.contains("消费")) {
            textColor2 = 0xFF92400E;
            r = 0xFFFEF9C3;
        } else {
            textColor2 = categoryView.getContext().getColor(R.color.cat_blue_text);
            r = 0xFFEAF2FF;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(r);
        bg.setCornerRadius(100 * categoryView.getResources().getDisplayMetrics().density);
        categoryView.setBackground(bg);
        categoryView.setTextColor(textColor2);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 is the footer, 1 news, 3 law article, 4 compact favorite, and the remaining type
        // 0 the generic card.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_favorite_header, parent, false));
        }
        if (viewType == 1) {
            return new NewsViewHolder(inflater.inflate(R.layout.item_favorite_news, parent, false));
        }
        if (viewType == 3) {
            return new ArticleViewHolder(inflater.inflate(R.layout.item_favorite_article, parent, false));
        }
        if (viewType == 4) {
            return new FavoriteViewHolder(inflater.inflate(R.layout.item_favorite, parent, false));
        }
        return new CardViewHolder(inflater.inflate(R.layout.item_card_base, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer must be handled before items.get, because its position equals items.size()
        // and would be out of range.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).headerText.setText(headerText);
            return;
        }
        JSONObject item = items.get(position);
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsHolder = (NewsViewHolder) holder;
            String category = item.optString("category", "");
            // resolveCategory never returns an empty string, so the chip always has text.
            if (category.isEmpty()) {
                category = resolveCategory(item);
            }
            newsHolder.categoryView.setText(category);
            // News chips use one fixed orange scheme with 6 dp corners instead of
            // applyCategoryStyle.
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFFFF7ED);
            bg.setCornerRadius(dpToPx(newsHolder, 6));
            newsHolder.categoryView.setBackground(bg);
            newsHolder.categoryView.setTextColor(0xFFC2410C);
            newsHolder.titleView.setText(item.optString("title", ""));
            String summary = item.optString("summary", "");
            newsHolder.summaryView.setText(summary);
            // Visibility is set in both directions because a recycled holder keeps whatever the
            // previous item left.
            newsHolder.summaryView.setVisibility(summary.isEmpty() ? View.GONE : View.VISIBLE);
            int viewCount = item.optInt("viewCount", 0);
            // The count and its icon appear only for a positive viewCount; a missing key reads as
            // 0 and hides both.
            if (viewCount > 0) {
                newsHolder.viewCountView.setText(formatCount(viewCount) + "阅读");
                newsHolder.viewIcon.setVisibility(View.VISIBLE);
                newsHolder.viewCountView.setVisibility(View.VISIBLE);
            } else {
                newsHolder.viewIcon.setVisibility(View.GONE);
                newsHolder.viewCountView.setVisibility(View.GONE);
            }
            newsHolder.dateView.setText("收藏于 " + formatDate(item.optString("createdAt", "")));
            String coverUrl = item.optString("coverUrl", "");
            ImageLoader.load(newsHolder.coverImage, coverUrl);
            newsHolder.itemView.setOnClickListener(new ItemClickListener(this, item, 1));
            // The remove button is optional in the layout. When it is present, it is shown only in
            // edit mode and always removes the item (kind 2).
            View removeBtn = newsHolder.itemView.findViewById(R.id.remove_button);
            if (removeBtn != null) {
                removeBtn.setVisibility(editMode ? View.VISIBLE : View.GONE);
                removeBtn.setOnClickListener(new ItemClickListener(this, item, 2));
            }
            return;
        }
        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
            String category = item.optString("category", "");
            if (category.isEmpty()) {
                category = resolveCategory(item);
            }
            articleHolder.categoryView.setText(category);
            applyCategoryStyle(articleHolder.categoryView, category);
            articleHolder.titleView.setText(item.optString("title", ""));
            String summary = item.optString("summary", "");
            articleHolder.summaryView.setText(summary);
            articleHolder.summaryView.setVisibility(summary.isEmpty() ? View.GONE : View.VISIBLE);
            articleHolder.dateView.setText("收藏于 " + formatDate(item.optString("createdAt", "")));
            articleHolder.actionText.setText("查看原文");
            articleHolder.actionText.setTextColor(articleHolder.itemView.getContext().getColor(R.color.blue));
            articleHolder.arrowIcon.setVisibility(View.VISIBLE);
            articleHolder.itemView.setOnClickListener(new ItemClickListener(this, item, 1));
            View removeBtn = articleHolder.itemView.findViewById(R.id.remove_button);
            if (removeBtn != null) {
                removeBtn.setVisibility(editMode ? View.VISIBLE : View.GONE);
                removeBtn.setOnClickListener(new ItemClickListener(this, item, 2));
            }
            return;
        }
        if (holder instanceof FavoriteViewHolder) {
            FavoriteViewHolder favHolder = (FavoriteViewHolder) holder;
            favHolder.titleView.setText(item.optString("title", ""));
            String category = item.optString("category", "");
            if (category.isEmpty()) {
                category = resolveCategory(item);
            }
            favHolder.categoryView.setText(category);
            favHolder.categoryView.setVisibility(category.isEmpty() ? View.GONE : View.VISIBLE);
            applyCategoryStyle(favHolder.categoryView, category);
            favHolder.dateView.setText("收藏于 " + formatDate(item.optString("createdAt", "")));
            // Clearing the colour filter on each bind shows the icon in the drawable's own
            // colours, even on a recycled row.
            favHolder.favoriteIcon.setImageResource(R.drawable.ic_favorite_filled);
            favHolder.favoriteIcon.clearColorFilter();
            favHolder.itemView.setOnClickListener(new ItemClickListener(this, item, 1));
            View removeBtn = favHolder.itemView.findViewById(R.id.remove_button);
            if (removeBtn != null) {
                removeBtn.setVisibility(editMode ? View.VISIBLE : View.GONE);
                removeBtn.setOnClickListener(new ItemClickListener(this, item, 2));
            }
            return;
        }
        // Every remaining view type was inflated as a CardViewHolder.
        CardViewHolder cardHolder = (CardViewHolder) holder;
        // isCourse and isLawType accept either the item's type or the adapter's. A law item counts
        // as an article only with displayType "article"; all other law items are compact.
        String type = item.optString("targetType", targetType);
        boolean isCourse = "course".equals(type) || "course".equals(targetType);
        boolean isLawType = "law".equals(targetType) || "law".equals(type) || "law_article".equals(type);
        boolean isArticleLawType = isLawType && "article".equals(item.optString("displayType", ""));
        boolean isCompactLawType = isLawType && !isArticleLawType;
        boolean isVideo = isCourse && ("video".equals(item.optString("displayType", ""))
                || "video".equals(item.optString("format", "")));
        boolean hasImage = isCourse || (!isLawType && "news".equals(targetType));
        String displayType = item.optString("displayType", "");
        String format = item.optString("format", "");
        String tagsJson = item.optString("tagsJson", item.optString("tags_json", ""));
        boolean isVideoCourse = "course".equals(type)
                && ("video".equals(displayType) || "video".equals(format));
        boolean isHotNewsCard = "news".equals(type)
                && ("hot_news".equals(displayType) || tagsJson.contains("热门"));
        // Stacked cards show the cover full width above the text instead of beside it.
        boolean isStackedImageCard = !isCourse && (isVideoCourse || isHotNewsCard);
        // Minimum heights in dp are 75 for compact law cards, 187 for law article cards and 0
        // otherwise. Setting 0 also clears a minimum left over from a recycled law card.
        int cardHeight = isCompactLawType ? 75 : (isArticleLawType ? 187 : 0);
        cardHolder.container.setMinimumHeight(dpToPx(cardHolder, cardHeight));
        int leftRight = isCompactLawType ? 16 : 14;
        cardHolder.container.setPadding(dpToPx(cardHolder, leftRight), dpToPx(cardHolder, 14),
                dpToPx(cardHolder, isCompactLawType ? 16 : 14), dpToPx(cardHolder, 14));
        cardHolder.container.setElevation(dpToPx(cardHolder, 3));
        // The changed params are passed back through setLayoutParams so the new margins take
        // effect.
        LinearLayout.LayoutParams footerLp =
                (LinearLayout.LayoutParams) cardHolder.footerRow.getLayoutParams();
        footerLp.topMargin = isCompactLawType ? dpToPx(cardHolder, 4) : dpToPx(cardHolder, 12);
        cardHolder.footerRow.setLayoutParams(footerLp);
        LinearLayout.LayoutParams titleLp =
                (LinearLayout.LayoutParams) cardHolder.titleView.getLayoutParams();
        titleLp.topMargin = isCompactLawType ? 0 : dpToPx(cardHolder, 8);
        cardHolder.titleView.setLayoutParams(titleLp);
        cardHolder.imageArea.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        cardHolder.videoBadge.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (hasImage) {
            String cover = item.optString("coverUrl", "");
            ImageLoader.load(cardHolder.coverImage, cover);
        }
        // Stacked cards give the text full width and no weight. Side-by-side cards give the text
        // width 0 and weight 1, so it fills whatever space the image leaves.
        cardHolder.contentRow.setOrientation(isStackedImageCard ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                isStackedImageCard ? LinearLayout.LayoutParams.MATCH_PARENT : 0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                isStackedImageCard ? 0f : 1f);
        cardHolder.textColumn.setLayoutParams(textParams);
        // Beside the text, the cover is 108 by 72 dp with a 12 dp gap after it; stacked, it is
        // full width by 150 dp with a 12 dp gap below.
        if (hasImage) {
            ViewGroup.MarginLayoutParams imageLp =
                    (ViewGroup.MarginLayoutParams) cardHolder.imageArea.getLayoutParams();
            imageLp.setMarginEnd(isStackedImageCard ? 0 : dpToPx(cardHolder, 12));
            imageLp.bottomMargin = isStackedImageCard ? dpToPx(cardHolder, 12) : 0;
            cardHolder.imageArea.setLayoutParams(imageLp);
            ViewGroup.LayoutParams coverLp = cardHolder.coverImage.getLayoutParams();
            coverLp.width = isStackedImageCard ? ViewGroup.LayoutParams.MATCH_PARENT : dpToPx(cardHolder, 108);
            coverLp.height = dpToPx(cardHolder, isStackedImageCard ? 150 : 72);
            cardHolder.coverImage.setLayoutParams(coverLp);
        }
        // Courses prefer their stored category, while other cards show the derived label.
        if (isCourse) {
            String category = item.optString("category", "");
            if (category.isEmpty()) {
                category = resolveCategory(item);
            }
            cardHolder.categoryTag.setText(category);
        } else {
            cardHolder.categoryTag.setText(resolveCategory(item));
        }
        // Colours key off the item's category key when present, otherwise off the tag text set
        // just above, which is why the text is set first.
        String catText = item.optString("category", cardHolder.categoryTag.getText().toString());
        int catBgRes;
        int catTextRes;
        // This table checks 刑, then 劳动 or 就业, then 消费 alone, and takes every colour from
        // resources.
        if (catText.contains("刑")) {
            catBgRes = R.color.cat_red_bg;
            catTextRes = R.color.cat_red_text;
        } else if (catText.contains("劳动") || catText.contains("就业")) {
            catBgRes = R.color.cat_green_bg;
            catTextRes = R.color.cat_green_text;
        } else if (catText.contains("消费")) {
            catBgRes = R.color.favorite_remove;
            catTextRes = R.color.red;
        } else {
            catBgRes = R.color.cat_blue_bg;
            catTextRes = R.color.cat_blue_text;
        }
        GradientDrawable catBg = new GradientDrawable();
        catBg.setColor(cardHolder.itemView.getContext().getColor(catBgRes));
        catBg.setCornerRadius(dpToPx(cardHolder, isCourse ? 6 : 100));
        cardHolder.categoryTag.setBackground(catBg);
        cardHolder.categoryTag.setTextColor(cardHolder.itemView.getContext().getColor(catTextRes));
        cardHolder.titleView.setText(item.optString("title", ""));
        // Law cards keep titles to one line and other cards allow two. Title sizes are in sp: 15
        // for compact law, 14 for courses and 16 otherwise.
        cardHolder.titleView.setMaxLines((isCompactLawType || isArticleLawType) ? 1 : 2);
        cardHolder.titleView.setTextSize(isCompactLawType ? 15 : (isCourse ? 14 : 16));
        cardHolder.titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        String summary = item.optString("summary", "");
        cardHolder.summaryView.setText(summary);
        // The divider follows the summary's rule, except that an empty summary keeps it visible.
        cardHolder.summaryView.setVisibility(
                isCourse || summary.isEmpty() || isCompactLawType ? View.GONE : View.VISIBLE);
        cardHolder.divider.setVisibility(isCourse || isCompactLawType ? View.GONE : View.VISIBLE);
        cardHolder.footerRow.setVisibility(isCourse ? View.GONE : View.VISIBLE);
        cardHolder.courseMeta.setVisibility(isCourse ? View.VISIBLE : View.GONE);
        if (isCourse) {
            int viewCount = item.optInt("viewCount", 0);
            // For example, a video course with 25000 views shows 2.5万次播放; other courses show reads
            // with an eye icon. A zero count hides the view.
            cardHolder.viewCountView.setText(formatCount(viewCount) + (isVideo ? "次播放" : "阅读"));
            cardHolder.viewCountView.setCompoundDrawablesWithIntrinsicBounds(
                    isVideo ? R.drawable.ic_favorite : R.drawable.ic_avatar_eye, 0, 0, 0);
            cardHolder.viewCountView.setVisibility(viewCount > 0 ? View.VISIBLE : View.GONE);
            cardHolder.dateView.setText("收藏于 " + formatDate(item.optString("createdAt", "")));
            cardHolder.dateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_solid, 0, 0, 0);
        } else {
            // Other cards join their parts with " · ": the saved date, then reads if positive,
            // then the published date. For example, 12345 views gives 收藏于 MM-dd · 1.2万阅读 · MM-dd.
            StringBuilder meta = new StringBuilder();
            meta.append("收藏于 ").append(formatDate(item.optString("createdAt", "")));
            int viewCount = item.optInt("viewCount", 0);
            String publishedAt = item.optString("publishedAt", "");
            if (viewCount > 0) {
                meta.append(" · ").append(formatCount(viewCount)).append("阅读");
            }
            // A publishedAt holding the literal text "null" is skipped like an empty one.
            if (!publishedAt.isEmpty() && !"null".equals(publishedAt)) {
                meta.append(" · ").append(formatDate(publishedAt));
            }
            cardHolder.metaText.setText(meta.toString());
            cardHolder.metaText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_solid, 0, 0, 0);
            cardHolder.metaText.setCompoundDrawablePadding(dpToPx(cardHolder, 4));
        }
        cardHolder.arrowIcon.setImageResource(R.drawable.ic_home_chevron_right);
        cardHolder.arrowIcon.setColorFilter(cardHolder.itemView.getContext().getColor(R.color.text_hint));
        // Compact law cards hide the chevron and show a large 24 sp › in the main text colour
        // instead; other cards show a 12 sp blue 查看原文 ›.
        cardHolder.arrowIcon.setVisibility(isCompactLawType || isCourse ? View.GONE : View.VISIBLE);
        cardHolder.actionText.setText(isCompactLawType ? "›" : "查看原文 ›");
        cardHolder.actionText.setTextColor(cardHolder.itemView.getContext()
                .getColor(isCompactLawType ? R.color.text_main : R.color.blue));
        cardHolder.actionText.setTextSize(isCompactLawType ? 24f : 12f);
        // Tapping either the card or its action text opens the item, or removes it in edit mode.
        ItemClickListener clickListener = new ItemClickListener(this, item, 0);
        cardHolder.itemView.setOnClickListener(clickListener);
        cardHolder.actionText.setOnClickListener(clickListener);
        View removeBtn = cardHolder.itemView.findViewById(R.id.remove_button);
        if (removeBtn != null) {
            removeBtn.setVisibility(editMode ? View.VISIBLE : View.GONE);
            removeBtn.setOnClickListener(new ItemClickListener(this, item, 2));
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 items with showFooter gives 6 rows, and 0 items gives 0 rows.
        return items.size() + (showFooter && items.size() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showFooter && position == items.size()) {
            return 2;
        }
        // News and case lists use the news layout for every item.
        if ("news".equals(targetType) || "case".equals(targetType)) {
            return 1;
        }
        String type = items.get(position).optString("targetType", targetType);
        // Law items, or any item while the adapter is in law mode, use the article layout for
        // displayType "article" and the compact layout otherwise.
        if ("law".equals(targetType) || "law".equals(type) || "law_article".equals(type)) {
            return "article".equals(items.get(position).optString("displayType", "")) ? 3 : 4;
        }
        return 0;
    }
}
