/*
 * Serves six list screens from one RecyclerView adapter, chosen by the constructor's type: 0 for
 * mixed search results, 1 for case cards, 2 for a menu icon grid, 3 for points-mall orders, 4 for
 * points-mall products, and any other value for news rows. Rows are JSONObject values, except on
 * the menu grid, which holds ActionItem entries. On paged types, a non-zero footerState adds one
 * trailing footer row: 1 means still loading, and any other non-zero value means the list has
 * ended. getItemCount, getItemViewType and onCreateViewHolder must agree on the view type at each
 * position, and onBindViewHolder then fills each holder and attaches its click listeners. Static
 * helpers format counts, dates and tags and style the category and verdict labels.
 */
package app.content.adapter;

import app.callback.ActionCallback;
import app.callback.NavigationClickListener;
import app.files.ColorResolver;
import app.home.ActionItem;
import app.home.MenuItemViewHolder;
import app.home.ImageLoader;
import app.mall.handlers.DialogClickListener;
import app.mall.handlers.LoadingViewHolder;
import app.mall.handlers.OrderActionClickListener;
import app.mall.handlers.OrderItemClickListener;
import app.mall.handlers.OrderViewHolder2;
import app.mall.handlers.OrdersPresenter;
import app.mall.handlers.ProductImageViewHolder;
import app.mall.handlers.ProductViewHolder;
import app.mall.handlers.ProgressViewHolder;
import app.mall.handlers.RedeemUtils;
import app.news.ui.NewsCardViewHolder;
import app.news.ui.NewsDetailViewHolder;
import app.news.ui.NewsViewHolder;
import ui.casestudy.handlers.CaseCardViewHolder;
import ui.casestudy.handlers.LawCardViewHolder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.ui.mall.OrderDetailActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;
import com.fenlarex.legal.ui.service.OnlineServiceActivity;
import com.google.android.flexbox.FlexboxLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Host callback; the order list (type 3) uses it as an OrdersCallback
    public Object listener;
    /**
     * Fixed for the adapter's lifetime. Every override switches on it, so a view type number from
     * getItemViewType only means something when read with the same type in onCreateViewHolder.
     */
    public final int type;
    /**
     * Read by position and never copied here. Callers that replace or mutate it must notify the
     * adapter themselves, and the footer row always sits at index items.size().
     */
    public List items;
    // Footer state for paged lists (1 = loading); the menu grid (type 2) uses it as its style flag
    public int footerState;

    /**
     * Type 2 starts with an immutable empty list, so callers must assign a new list rather than
     * add to it. It also starts with footerState 1, which that type reads as the circled icon
     * style, not as a footer. Every other type starts with an empty mutable list and no footer.
     */
    public ContentListAdapter(int type) {
        this.type = type;
        switch (type) {
            case 2:
                this.items = Collections.emptyList();
                this.footerState = 1;
                break;
            default:
                this.items = new ArrayList<>();
                this.footerState = 0;
                break;
        }
    }

    /**
     * Chooses a background drawable, a text colour and an accent colour from the first keyword the
     * category contains. The keywords are tested in a fixed order: marriage, contract, criminal,
     * traffic and property, with a fallback style after them. The order matters: a category naming
     * both marriage and contract gets the marriage style. Some branches keep the initial
     * background. The accent bar is optional, and the law card passes null so only the text is
     * styled.
     */
    public static void applyStatusStyle(TextView view, View accentBar, String category) {
        int background = 2131231547;
        int textColor;
        int accentColor;
        if (category.contains("婚姻")) {
            textColor = -4319139;
            accentColor = -1292135;
        } else if (category.contains("合同")) {
            textColor = -6200825;
            accentColor = -278748;
            background = 2131231546;
        } else if (category.contains("刑事")) {
            textColor = -14856488;
            accentColor = -14326805;
            background = 2131231544;
        } else if (category.contains("交通")) {
            textColor = -2349530;
            accentColor = -1096636;
        } else if (category.contains("房产")) {
            textColor = -4046580;
            accentColor = -429290;
            background = 2131231546;
        } else {
            textColor = -16553567;
            accentColor = -15681151;
            background = 2131231544;
        }
        view.setBackgroundResource(background);
        view.setTextColor(textColor);
        if (accentBar != null) {
            accentBar.setBackgroundColor(accentColor);
        }
    }

    /**
     * Starts from the default colour and background. It switches to the alternate pair only when
     * the outcome mentions losing or a dismissal ("败诉" or "驳回") and mentions none of compensation,
     * mediation or probation. For example, "驳回起诉" takes the alternate style, while "驳回部分请求，判令赔偿"
     * keeps the default because it also contains "赔偿". An empty outcome keeps the default.
     */
    public static void applyVerdictStyle(TextView view, String outcome) {
        int color = ColorResolver.getColor(view.getContext(), 2131100454);
        int background = 2131231545;
        if (!outcome.contains("赔偿") && !outcome.contains("调解") && !outcome.contains("缓刑")
                && (outcome.contains("败诉") || outcome.contains("驳回"))) {
            color = ColorResolver.getColor(view.getContext(), 2131099710);
            background = 2131231547;
        }
        view.setBackgroundResource(background);
        view.setTextColor(color);
    }

    /**
     * Shows the first tag equal to "热门" (hot) or "最新" (latest), in array order, as a bold badge,
     * and hides the view when neither appears. Tags come from tagsJson when it is already a
     * JSONArray, otherwise from the tags array; a tagsJson string is not parsed. Both branches set
     * the visibility, so a recycled holder cannot keep the previous row's badge.
     */
    public static void bindHotTag(TextView view, JSONObject item) {
        Object tagsRaw = item.opt("tagsJson");
        JSONArray array = tagsRaw instanceof JSONArray ? (JSONArray) tagsRaw : item.optJSONArray("tags");
        String label = "";
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String tag = array.optString(i, "");
                if ("热门".equals(tag) || "最新".equals(tag)) {
                    label = tag;
                    break;
                }
            }
        }
        if (label.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(label);
        view.setBackgroundResource(2131230950);
        view.setTextColor(view.getContext().getColor(2131100459));
        view.setTypeface(null, 1);
    }

    /**
     * Collects image URLs from the contentJson block list in order. Only blocks whose type is
     * "image" count, and each reads url with imageUrl as the fallback. Blocks with neither key,
     * entries that are not objects and a missing contentJson add nothing, so the result is never
     * null but may be empty.
     */
    public static ArrayList<String> extractImageUrls(JSONObject item) {
        ArrayList<String> urls = new ArrayList<>();
        JSONArray blocks = item.optJSONArray("contentJson");
        if (blocks != null) {
            for (int seg = 0; seg < blocks.length(); seg++) {
                JSONObject block = blocks.optJSONObject(seg);
                if (block != null && "image".equals(block.optString("type", ""))) {
                    String url = block.optString("url", block.optString("imageUrl", ""));
                    if (!url.isEmpty()) {
                        urls.add(url);
                    }
                }
            }
        }
        return urls;
    }

    /**
     * Unlike hasTag, this matches by substring. An array counts as hot when any element's string
     * form contains "热门". Any other non-null value is turned into text and searched, so a tagsJson
     * string holding a serialized array still matches.
     */
    public static boolean hasHotTag(Object value) {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                if (String.valueOf(array.opt(i)).contains("热门")) {
                    return true;
                }
            }
            return false;
        }
        return value != null && String.valueOf(value).contains("热门");
    }

    /**
     * Converts density-independent pixels to whole pixels with rounding. For example, 8 dp at
     * density 2.75 gives 22 px, and 3 dp gives 8 px (8.25 rounded).
     */
    public static int dpToPx(FlexboxLayout layout, int dp) {
        return Math.round(dp * layout.getResources().getDisplayMetrics().density);
    }

    /**
     * Counts of ten thousand and above are shown in units of 万 with one decimal, so 12345 becomes
     * "1.2万" and 10000 becomes "1.0万". Smaller counts, including zero and negative values, print
     * as plain integers. Locale.CHINA keeps the decimal separator a dot. The search and case rows
     * use this version.
     */
    public static String formatCountFloat(int count) {
        if (count >= 10000) {
            return String.format(Locale.CHINA, "%.1f万", Float.valueOf(count / 10000.0F));
        }
        return String.valueOf(count);
    }

    /**
     * Produces the same format as formatCountFloat but divides in double precision. The news rows
     * use this version.
     */
    public static String formatCountDouble(int count) {
        if (count >= 10000) {
            return String.format(Locale.CHINA, "%.1f万", Double.valueOf(count / 10000.0));
        }
        return String.valueOf(count);
    }

    /**
     * Turns a date string into a relative label, reading its first ten characters as yyyy-MM-dd.
     * It counts whole days since local midnight of that date, clamped at zero so future dates read
     * as today. Zero days gives "今天", 1 to 6 give "N天前", and 7 or more give whole weeks, so 20
     * days becomes "2周前". Null or shorter input is returned unchanged, and a parse failure returns
     * the first ten characters.
     */
    public static String formatRelativeDate(String date) {
        if (date != null && date.length() >= 10) {
            try {
                Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.substring(0, 10));
                if (parsed == null) {
                    return date.substring(0, 10);
                }
                // Integer division floors the elapsed time. A date of yesterday read at 09:00 is
                // 33 hours old, so it counts as 1 day.
                long days = Math.max(0L, (System.currentTimeMillis() - parsed.getTime()) / 86400000L);
                if (days <= 0L) {
                    return "今天";
                }
                if (days < 7L) {
                    return days + "天前";
                }
                return days / 7L + "周前";
            } catch (Exception e) {
                return date.substring(0, 10);
            }
        }
        return date;
    }

    /**
     * Matches the tag exactly and case-sensitively. The array comes from tagsJson when that is a
     * JSONArray and otherwise from tags, and a missing array gives false. getItemViewType uses
     * this to pick news layouts from the "三图" and "大图" tags.
     */
    public static boolean hasTag(JSONObject item, String tag) {
        Object tagsRaw = item.opt("tagsJson");
        JSONArray array = tagsRaw instanceof JSONArray ? (JSONArray) tagsRaw : item.optJSONArray("tags");
        if (array == null) {
            return false;
        }
        for (int i = 0; i < array.length(); i++) {
            if (tag.equals(array.optString(i, ""))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A row is hot when isHot or is_hot passes isHotFlag. Failing that, it is hot when tagsJson or
     * tags contains the hot tag under hasHotTag's substring rule. A null row is never hot.
     */
    public static boolean isHot(JSONObject item) {
        if (item == null) {
            return false;
        }
        if (!isHotFlag(item.opt("isHot")) && !isHotFlag(item.opt("is_hot"))) {
            return hasHotTag(item.opt("tagsJson")) || hasHotTag(item.opt("tags"));
        }
        return true;
    }

    /**
     * A missing outcome gives an empty string. The card binders display that as a dash but still
     * style it with the empty value.
     */
    public static String readOutcome(JSONObject item) {
        return item.optString("outcome", "").trim();
    }

    // Accepts booleans, non-zero numbers, "true"/"1" or text containing the hot tag
    public static boolean isHotFlag(Object value) {
        // Any other string is not hot, so "yes", or "true" with a trailing space, gives false.
        // Numbers are truncated first, so 0.5 counts as 0 and is not hot.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String text = (String) value;
            return "true".equalsIgnoreCase(text) || "1".equals(text) || text.contains("热门");
        }
        return false;
    }

    /**
     * Runs a named order-button action. The listener must be an OrdersPresenter or null, and null
     * does nothing; the presenter's activity supplies both the context and the ApiClient. "open",
     * "logistics" and "rate" all open the order detail screen for the row's id. "support" opens
     * online service with the "orders" argument. "cancel" and "confirm" POST an empty JSON object
     * to that order's cancel or confirm endpoint, with a success message for the callback. Unknown
     * actions are ignored.
     */
    public void handleOrderAction(JSONObject json, String action) {
        if ((OrdersPresenter) this.listener == null) {
            return;
        }
        OrdersPresenter callback = (OrdersPresenter) this.listener;
        if ("open".equals(action)) {
            long orderId = json.optLong("id");
            Context context = callback.activity;
            context.startActivity(OrderDetailActivity.createIntent(context, orderId));
            return;
        }

        OrdersActivity activity = callback.activity;
        // optLong gives 0 when id is missing, so such a row still navigates or posts with order id
        // 0.
        long orderId = json.optLong("id");
        ApiClient api = activity.apiClient;
        switch (action) {
            case "support":
                activity.startActivity(OnlineServiceActivity.createIntent(activity, "orders"));
                break;
            case "logistics":
                activity.startActivity(OrderDetailActivity.createIntent(activity, orderId));
                break;
            case "cancel":
                api.post("/orders/" + orderId + "/cancel", "{}", new ActionCallback(26, activity, "订单已取消"));
                break;
            case "rate":
                activity.startActivity(OrderDetailActivity.createIntent(activity, orderId));
                break;
            case "confirm":
                api.post("/orders/" + orderId + "/confirm", "{}", new ActionCallback(26, activity, "已确认收货"));
                break;
            default:
                break;
        }
    }

    /**
     * Adds one footer row after the items while footerState is non-zero. Type 0 shows its footer
     * only once there is at least one result, and type 2 never has one. For example, three orders
     * while loading give 4 rows, with the footer at position 3.
     */
    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size() + (this.footerState != 0 && !this.items.isEmpty() ? 1 : 0);
            case 1:
                return this.items.size() + (this.footerState != 0 ? 1 : 0);
            case 2:
                return this.items.size();
            case 3:
                return this.items.size() + (this.footerState != 0 ? 1 : 0);
            case 4:
                return this.items.size() + (this.footerState != 0 ? 1 : 0);
            default:
                return this.items.size() + (this.footerState != 0 ? 1 : 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.type) {
            case 0:
                // Search results: the footer is 3, rows whose kind is "law" are 2, and every other
                // row is 1.
                return position >= this.items.size() ? 3 : "law".equals(((JSONObject) this.items.get(position)).optString("kind")) ? 2 : 1;
            case 1:
                // Case list: the footer is 2, rows with a usable cover URL are 0, and the rest are
                // 1. A cover is usable when, after trimming, it is neither blank nor the literal
                // "null", so " null " falls through to 1.
                if (position >= this.items.size()) {
                    return 2;
                }
                if (position < this.items.size()) {
                    JSONObject itemAt = (JSONObject) this.items.get(position);
                    if (itemAt != null) {
                        String cover = itemAt.optString("coverUrl", "");
                        if (cover != null && !cover.trim().isEmpty() && !"null".equalsIgnoreCase(cover.trim())) {
                            return 0;
                        }
                    }
                }
                return 1;
            case 3:
                // Orders: the footer is 1, and every order row is 0.
                return position >= this.items.size() ? 1 : 0;
            case 4:
                // Products: the footer is 2, and every product row is 1.
                return isFooterPosition(position) ? 2 : 1;
            case 5:
                // News: the footer is 3. Rows tagged "三图" or holding at least three content images
                // get the three-image type 2. Otherwise the "大图" tag selects type 0, and
                // everything else is type 1. A row with four images and a "大图" tag therefore still
                // gets type 2.
                if (position >= this.items.size()) {
                    return 3;
                }
                JSONObject item = (JSONObject) this.items.get(position);
                if (!hasTag(item, "三图") && extractImageUrls(item).size() < 3) {
                    return hasTag(item, "大图") ? 0 : 1;
                }
                return 2;
            default:
                // Other types fall back to the base adapter, which returns 0 for every position.
                return super.getItemViewType(position);
        }
    }

    /**
     * Lets the product list (type 4) pick out its footer row in getItemViewType.
     */
    public boolean isFooterPosition(int position) {
        return position >= this.items.size() && this.footerState != 0;
    }

    /**
     * Changes the footer state with the narrowest notification it can. The case list (type 1)
     * refreshes everything. Other types work out whether the footer row was shown before and
     * after, using getItemCount's rule, then change, insert or remove the single row at index
     * items.size(). For example, a 5-row order list going from 0 to 1 inserts row 5, and going
     * from 1 to 2 rebinds it with the end message.
     */
    public void setFooterState(int state) {
        switch (this.type) {
            case 1:
                if (this.footerState != state) {
                    this.footerState = state;
                    notifyDataSetChanged();
                }
                return;
            default: {
                int previous = this.footerState;
                if (previous != state) {
                    // Type 0 hides its footer while it has no results, so a state change on an
                    // empty search list sends no notification at all.
                    boolean shown = this.type != 0 || !this.items.isEmpty();
                    boolean hadFooter = previous != 0 && shown;
                    boolean hasFooter = state != 0 && shown;
                    this.footerState = state;
                    int size = this.items.size();
                    if (hadFooter && hasFooter) {
                        notifyItemChanged(size);
                    } else if (hasFooter) {
                        notifyItemInserted(size);
                    } else if (hadFooter) {
                        notifyItemRemoved(size);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0: {
                if (holder instanceof ProgressViewHolder) {
                    boolean loading = this.footerState == 1;
                    ((ProgressViewHolder) holder).progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                    ((ProgressViewHolder) holder).label.setText(loading ? "正在加载…" : "没有更多搜索结果");
                    return;
                }
                // The footer was handled above, so this position is always inside items. Rows
                // whose kind is "law" were given an OrderItemViewHolder and all others a
                // TaggedItemViewHolder, matching getItemViewType.
                JSONObject itemAt = (JSONObject) this.items.get(position);
                if (holder instanceof OrderItemViewHolder) {
                    ((OrderItemViewHolder) holder).nameText.setText(itemAt.optString("title", ""));
                    String sub = itemAt.optString("content", "");
                    if (sub.isEmpty()) {
                        sub = itemAt.optString("summary", "");
                    }
                    String articleNo = itemAt.optString("articleNo", "");
                    String category = itemAt.optString("category", "");
                    // 8 and 0 are View.GONE and View.VISIBLE. When the row has content or summary
                    // text, the text is shown, and the meta line shows the category, the article
                    // number and a "view provision" label. Without it, the meta line shows the
                    // publish date cut to yyyy-MM-dd and a "view full text" label.
                    int visMask = sub.isEmpty() ? 8 : 0;
                    ((OrderItemViewHolder) holder).statusText.setVisibility(visMask);
                    if (visMask == 0) {
                        ((OrderItemViewHolder) holder).statusText.setText(sub);
                    }
                    if (visMask != 0) {
                        String timestamp = itemAt.optString("publishedAt", "");
                        if (timestamp != null && !timestamp.isEmpty()) {
                            if (timestamp.length() >= 10) {
                                timestamp = timestamp.substring(0, 10);
                            }
                        } else {
                            timestamp = "";
                        }
                        ((OrderItemViewHolder) holder).dateText.setText(timestamp);
                        ((OrderItemViewHolder) holder).countText.setText("");
                        ((OrderItemViewHolder) holder).priceText.setText("查看全文");
                    } else {
                        ((OrderItemViewHolder) holder).dateText.setText(category);
                        ((OrderItemViewHolder) holder).countText.setText(articleNo);
                        ((OrderItemViewHolder) holder).priceText.setText("查看条文");
                    }
                    ((OrderItemViewHolder) holder).dateText.setVisibility(((OrderItemViewHolder) holder).dateText.getText().length() == 0 ? View.INVISIBLE : View.VISIBLE);
                } else {
                    // Tag chips are rebuilt on every bind. removeAllViews is required because a
                    // recycled holder still carries the previous row's chips.
                    TaggedItemViewHolder vh = (TaggedItemViewHolder) holder;
                    String type = itemAt.optString("kind", "news");
                    vh.titleText.setText(itemAt.optString("title", ""));
                    vh.tagLayout.removeAllViews();
                    TextView kindTag = new TextView(vh.tagLayout.getContext());
                    String tagLabel = "资讯";
                    // Courses, cases and laws get their own labels. News, a missing kind and any
                    // unknown kind all show the generic news label.
                    switch (type) {
                        case "course":
                            tagLabel = "普法";
                            break;
                        case "case":
                            tagLabel = "案例";
                            break;
                        case "law":
                            tagLabel = "法条";
                            break;
                    }
                    kindTag.setText(tagLabel);
                    kindTag.setTextSize(11.0f);
                    kindTag.setTypeface(kindTag.getTypeface(), 1);
                    int hPad = dpToPx(vh.tagLayout, 8);
                    int vPad = dpToPx(vh.tagLayout, 3);
                    kindTag.setPadding(hPad, vPad, hPad, vPad);
                    // The default chip colours serve news and law rows; course and case override
                    // both the background and the text colour.
                    int bgColor = -2067;
                    int textColor = -429290;
                    if (type.equals("course")) {
                        bgColor = -15681151;
                        textColor = -1;
                    } else if (type.equals("case")) {
                        bgColor = -1185282;
                        textColor = -8635667;
                    }
                    GradientDrawable tagBg = new GradientDrawable();
                    tagBg.setColor(bgColor);
                    tagBg.setCornerRadius(dpToPx(vh.tagLayout, 6));
                    kindTag.setBackground(tagBg);
                    kindTag.setTextColor(textColor);
                    // The 8 dp right margin separates the kind chip from the optional category
                    // chip added next.
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, dpToPx(vh.tagLayout, 8), 0);
                    kindTag.setLayoutParams(params);
                    vh.tagLayout.addView(kindTag);
                    String category = itemAt.optString("category", "");
                    if (!category.isEmpty()) {
                        TextView catTag = new TextView(vh.tagLayout.getContext());
                        catTag.setText(category);
                        catTag.setTextSize(11.0f);
                        int catHPad = dpToPx(vh.tagLayout, 10);
                        int catVPad = dpToPx(vh.tagLayout, 3);
                        catTag.setPadding(catHPad, catVPad, catHPad, catVPad);
                        GradientDrawable catBg = new GradientDrawable();
                        catBg.setColor(-1050881);
                        // A 100 dp corner radius is more than half the chip's height, so the
                        // category chip is drawn as a pill.
                        catBg.setCornerRadius(dpToPx(vh.tagLayout, 100));
                        catTag.setBackground(catBg);
                        catTag.setTextColor(-14994339);
                        catTag.setLayoutParams(new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        vh.tagLayout.addView(catTag);
                    }
                    String avatarUrl = itemAt.optString("coverUrl", "");
                    ImageLoader.load(vh.primaryIcon, avatarUrl);
                    // The play marker is shown only for courses whose format or displayType is
                    // "video".
                    boolean isVideoCourse = "course".equals(type) && ("video".equals(itemAt.optString("format", "")) || "video".equals(itemAt.optString("displayType", "")));
                    vh.secondaryIcon.setVisibility(isVideoCourse ? View.VISIBLE : View.GONE);
                    // The date and its leading icon are hidden together when publishedAt is empty.
                    // Otherwise only the first ten characters of the date are shown.
                    String subjectRaw = itemAt.optString("publishedAt", "");
                    String subjectLabel = "";
                    if (subjectRaw != null && !subjectRaw.isEmpty()) {
                        if (subjectRaw.length() >= 10) {
                            subjectRaw = subjectRaw.substring(0, 10);
                        }
                        subjectLabel = subjectRaw;
                    }
                    if (subjectLabel.isEmpty()) {
                        vh.thumbnail.setVisibility(View.GONE);
                        vh.subtitleText.setVisibility(View.GONE);
                    } else {
                        vh.thumbnail.setVisibility(View.VISIBLE);
                        vh.subtitleText.setVisibility(View.VISIBLE);
                        vh.subtitleText.setText(subjectLabel);
                    }
                    // A zero or missing view count hides both the icon and the count. For example,
                    // 15000 views on a video course show "1.5万观看". The same count on a text course
                    // or a news row shows "1.5万阅读", and case or law rows always use "观看".
                    int count = itemAt.optInt("viewCount", 0);
                    if (count > 0) {
                        String countLabel = formatCountFloat(count);
                        vh.arrowIcon.setVisibility(View.VISIBLE);
                        vh.countText.setVisibility(View.VISIBLE);
                        // Video courses and non-news kinds count views, the rest count reads
                        vh.countText.setText(countLabel + (("course".equals(type) ? isVideoCourse : !"news".equals(type)) ? "观看" : "阅读"));
                    } else {
                        vh.arrowIcon.setVisibility(View.GONE);
                        vh.countText.setVisibility(View.GONE);
                    }
                }
                holder.itemView.setOnClickListener(new NavigationClickListener(4, this, itemAt));
                return;
            }
            case 1: {
                // Case list footer: the same loading and end behaviour as above, with
                // case-specific messages.
                if (holder instanceof ProgressViewHolder) {
                    boolean loading = this.footerState == 1;
                    ((ProgressViewHolder) holder).progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                    ((ProgressViewHolder) holder).label.setText(loading ? "更多案例加载中..." : "没有更多案例解读");
                    return;
                }
                // Rows with a usable cover arrive as LawCardViewHolder and the rest as
                // CaseCardViewHolder, following getItemViewType.
                final JSONObject itemAt2 = (JSONObject) this.items.get(position);
                if (holder instanceof LawCardViewHolder) {
                    // A missing category defaults to "劳动纠纷" (labour dispute). That matches none of
                    // applyStatusStyle's keywords, so it takes the fallback style.
                    String category = itemAt2.optString("category", "劳动纠纷");
                    ((LawCardViewHolder) holder).categoryText.setText(category);
                    applyStatusStyle(((LawCardViewHolder) holder).categoryText, null, category);
                    ((LawCardViewHolder) holder).titleText.setText(itemAt2.optString("title"));
                    ((LawCardViewHolder) holder).summaryText.setText(itemAt2.optString("summary"));
                    ((LawCardViewHolder) holder).viewsText.setText(formatCountFloat(itemAt2.optInt("viewCount", 0)));
                    ((LawCardViewHolder) holder).likesText.setText(formatCountFloat(itemAt2.optInt("likeCount", 0)));
                    String statusText = readOutcome(itemAt2);
                    ((LawCardViewHolder) holder).outcomeText.setText(statusText.isEmpty() ? "—" : statusText);
                    applyVerdictStyle(((LawCardViewHolder) holder).outcomeText, statusText);
                    String name = itemAt2.optString("coverUrl", "");
                    // Without a cover URL, the placeholder drawable is set directly. Otherwise
                    // Glide loads the resolved URL, centre-cropped, with the same drawable as both
                    // placeholder and error image.
                    if (name.isEmpty()) {
                        ((LawCardViewHolder) holder).cover.setImageResource(2131230863);
                    } else {
                        Glide.with(((LawCardViewHolder) holder).cover.getContext()).load(ImageLoader.resolveUrl(name)).placeholder(2131230863).error(2131230863).centerCrop().into(((LawCardViewHolder) holder).cover);
                    }
                } else if (holder instanceof CaseCardViewHolder) {
                    String category2 = itemAt2.optString("category", "劳动纠纷");
                    String verdictLabel = readOutcome(itemAt2);
                    ((CaseCardViewHolder) holder).categoryText.setText(category2);
                    TextView verdictView = ((CaseCardViewHolder) holder).outcomeText;
                    verdictView.setText(verdictLabel.isEmpty() ? "—" : verdictLabel);
                    ((CaseCardViewHolder) holder).titleText.setText(itemAt2.optString("title"));
                    ((CaseCardViewHolder) holder).summaryText.setText(itemAt2.optString("summary"));
                    ((CaseCardViewHolder) holder).viewsText.setText(formatCountFloat(itemAt2.optInt("viewCount", 0)));
                    ((CaseCardViewHolder) holder).likesText.setText(formatCountFloat(itemAt2.optInt("likeCount", 0)));
                    String dateRaw = itemAt2.optString("publishedAt", "");
                    String dateLabel = "";
                    // Dates starting with either of the two year prefixes checked become relative
                    // labels through formatRelativeDate. Other dates show their first ten
                    // characters, and a missing date leaves the label empty.
                    if (dateRaw != null && !dateRaw.isEmpty()) {
                        if (!dateRaw.startsWith("2026") && !dateRaw.startsWith("2025")) {
                            String countSuffix = dateRaw;
                            if (dateRaw.length() >= 10) {
                                countSuffix = dateRaw.substring(0, 10);
                            }
                            dateLabel = countSuffix;
                        } else {
                            dateLabel = formatRelativeDate(dateRaw);
                        }
                    }
                    ((CaseCardViewHolder) holder).dateText.setText(dateLabel);
                    // Styling runs after the texts are set. Unlike on law cards, the accent bar is
                    // coloured here.
                    applyStatusStyle(((CaseCardViewHolder) holder).categoryText, ((CaseCardViewHolder) holder).accentBar, category2);
                    applyVerdictStyle(verdictView, verdictLabel);
                }
                holder.itemView.setOnClickListener(new NavigationClickListener(15, this, itemAt2));
                return;
            }
            case 2: {
                // Menu grid: every position is an ActionItem, and its badge view is shown only
                // when showBadge is set.
                MenuItemViewHolder vh2 = (MenuItemViewHolder) holder;
                ActionItem action = (ActionItem) this.items.get(position);
                vh2.titleView.setText(action.title);
                vh2.subtitleView.setVisibility(action.showBadge ? View.VISIBLE : View.GONE);
                ImageView icon = vh2.icon;
                icon.setImageResource(action.iconRes);
                // Sizes are scaled by the display density and truncated to int. At density 2.75,
                // the 48 dp circle becomes 132 px, the 22 dp icon 60 px (60.5 truncated) and the
                // 44 dp icon 121 px.
                float density = vh2.itemView.getResources().getDisplayMetrics().density;
                // footerState == 1 selects the circled icon style
                boolean circled = this.footerState == 1;
                GradientDrawable circle = new GradientDrawable();
                View iconBackground = vh2.dot;
                // The existing LayoutParams objects are edited and then set back, because setting
                // them is what makes the views lay out again.
                ViewGroup.LayoutParams backgroundParams = iconBackground.getLayoutParams();
                ViewGroup.LayoutParams iconParams = icon.getLayoutParams();
                backgroundParams.height = backgroundParams.width = (int) ((circled ? 48 : 44) * density);
                iconBackground.setLayoutParams(backgroundParams);
                iconParams.width = (int) ((circled ? 22 : 44) * density);
                iconParams.height = (int) ((circled ? 22 : 44) * density);
                icon.setLayoutParams(iconParams);
                // The container and icon backgrounds are cleared on every bind, so only the branch
                // below decides what is drawn.
                vh2.container.setBackground(null);
                iconBackground.setVisibility(circled ? View.VISIBLE : View.GONE);
                icon.setBackground(null);
                TextView label = vh2.titleView;
                // Circled style puts the 22 dp icon, tinted white, over an oval filled with the
                // item's background colour, with a white label of normal weight. Plain style lets
                // the 44 dp icon fill its own background drawable, clipped to its outline, clears
                // the tint and shows the label bold in the item's text colour. Both branches set
                // tint, scale type and clipping, so a holder switching style keeps nothing from
                // the other.
                if (circled) {
                    circle.setShape(1);
                    circle.setColor(action.backgroundColor);
                    label.setTextColor(ColorResolver.getColor(vh2.itemView.getContext(), android.R.color.white));
                    label.setTypeface(Typeface.DEFAULT, 0);
                    ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(ColorResolver.getColor(vh2.itemView.getContext(), android.R.color.white)));
                    iconBackground.setBackground(circle);
                    icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    icon.setClipToOutline(false);
                } else {
                    label.setTextColor(action.textColor);
                    label.setTypeface(Typeface.DEFAULT, 1);
                    ImageViewCompat.setImageTintList(icon, null);
                    icon.setScaleType(ImageView.ScaleType.FIT_XY);
                    icon.setBackgroundResource(2131230901);
                    icon.setClipToOutline(true);
                }
                vh2.itemView.setOnClickListener(new NavigationClickListener(22, this, action));
                return;
            }
            case 3: {
                if (holder instanceof ProgressViewHolder) {
                    boolean loading = this.footerState == 1;
                    ((ProgressViewHolder) holder).progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                    ((ProgressViewHolder) holder).label.setText(loading ? "加载中..." : "没有更多订单");
                    return;
                }
                // Status defaults to "paid" when missing. The spec line shows the redeem code, or
                // a standard-spec placeholder when the code is empty or the literal "null". The
                // points cost is written to both the points and amount views.
                OrderViewHolder2 vh5 = (OrderViewHolder2) holder;
                JSONObject order = (JSONObject) this.items.get(position);
                String status = order.optString("status", "paid");
                vh5.title.setText(order.optString("productName", ""));
                String code = order.optString("redeemCode", "");
                String spec = (code.isEmpty() || "null".equals(code)) ? "规格：标准 x1" : "兑换码：" + code;
                vh5.subtitle.setText(spec);
                int points = order.optInt("pointsSpent", 0);
                vh5.points.setText(points + " 积分");
                vh5.amount.setText(points + " 积分");
                String orderImageUrl = order.optString("imageUrl", "");
                ImageLoader.load(vh5.icon, orderImageUrl);
                // Orders that have a redeem code and are not cancelled get the voucher layout. The
                // badge and hint depend on whether RedeemUtils reports the order as redeemed. The
                // two buttons use OrderItemClickListener with arguments 1 and 2 instead of action
                // names. The holder's time and date views act as the right and left buttons, and
                // code and divider act as the hint text and hint row.
                boolean hasCode = RedeemUtils.hasRedeemCode(order);
                TextView rightButton = vh5.time;
                TextView leftButton = vh5.date;
                TextView hintText = vh5.code;
                View hintRow = vh5.divider;
                TextView statusBadge = vh5.status;
                if (hasCode && !"cancelled".equals(status)) {
                    boolean isRedeemed = RedeemUtils.isRedeemed(order);
                    statusBadge.setText(RedeemUtils.orderStatusShort(order));
                    statusBadge.setBackgroundResource(isRedeemed ? 2131231649 : 2131231647);
                    statusBadge.setTextColor(vh5.itemView.getContext().getColor(isRedeemed ? 2131100454 : 2131100459));
                    hintRow.setVisibility(View.VISIBLE);
                    hintText.setText(isRedeemed ? "权益已核销 · 可在订单中查看凭证" : RedeemUtils.verifyHint(order.optString("deliveryType", "virtual")));
                    leftButton.setText("联系客服");
                    rightButton.setText("查看凭证");
                    leftButton.setOnClickListener(new OrderItemClickListener(this, order, 1));
                    rightButton.setOnClickListener(new OrderItemClickListener(this, order, 2));
                } else {
                    // Every other order takes its labels, action names and badge colours from its
                    // status. The action names are the strings handleOrderAction dispatches on. A
                    // "shipped" order gets logistics and confirm buttons. A "created" order gets a
                    // cancel button and a right button that still opens the order. "paid" and any
                    // unknown status fall to the default, with the preparing hint and the support
                    // and open actions.
                    String statusShort = RedeemUtils.orderStatusShort(order);
                    String hint = "";
                    String leftLabel = "联系客服";
                    String rightLabel = "查看订单";
                    String leftAction = "support";
                    String rightAction = "open";
                    int badgeColor = 2131100460;
                    int badgeBackground = 2131231649;
                    switch (status) {
                        case "completed":
                            hint = "已确认收货 · 交易完成";
                            leftLabel = "再次兑换";
                            badgeColor = 2131100454;
                            leftAction = "open";
                            rightAction = "rate";
                            rightLabel = "评价晒单";
                            break;
                        case "cancelled":
                            hint = RedeemUtils.orderStatusDescription(order);
                            badgeColor = 2131100459;
                            badgeBackground = 2131231647;
                            break;
                        case "created":
                            leftLabel = "取消订单";
                            leftAction = "cancel";
                            rightLabel = "立即兑换";
                            badgeColor = 2131100459;
                            badgeBackground = 2131231647;
                            break;
                        case "shipped":
                            hint = "已发货 · 快递运输中，预计明日送达";
                            leftLabel = "查看物流";
                            leftAction = "logistics";
                            rightLabel = "确认收货";
                            rightAction = "confirm";
                            badgeBackground = 2131231648;
                            break;
                        default:
                            hint = "商家准备中 · 预计 1-3 日内发货";
                            badgeBackground = 2131231648;
                            break;
                    }
                    statusBadge.setText(statusShort);
                    statusBadge.setBackgroundResource(badgeBackground);
                    statusBadge.setTextColor(vh5.itemView.getContext().getColor(badgeColor));
                    // A "created" order, or a cancelled order whose description is empty, leaves
                    // the hint empty, and then the hint row is hidden.
                    if (hint.isEmpty()) {
                        hintRow.setVisibility(View.GONE);
                    } else {
                        hintRow.setVisibility(View.VISIBLE);
                        hintText.setText(hint);
                    }
                    leftButton.setText(leftLabel);
                    rightButton.setText(rightLabel);
                    leftButton.setOnClickListener(new OrderActionClickListener(this, order, leftAction, 0));
                    rightButton.setOnClickListener(new OrderActionClickListener(this, order, rightAction, 1));
                }
                // The whole row uses OrderItemClickListener with argument 0, separate from the two
                // button listeners.
                vh5.itemView.setOnClickListener(new OrderItemClickListener(this, order, 0));
                return;
            }
            case 4: {
                // The product footer uses a LoadingViewHolder rather than a ProgressViewHolder,
                // with its own message view.
                if (holder instanceof LoadingViewHolder) {
                    boolean loading = this.footerState == 1;
                    ((LoadingViewHolder) holder).progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                    ((LoadingViewHolder) holder).tvLoadingMessage.setText(loading ? "加载中..." : "没有更多积分商品");
                    return;
                }
                final JSONObject product = (JSONObject) this.items.get(position);
                // A product is sold out when its stock is zero, negative or missing, or when
                // soldOut equals 1. For example, stock 3 with soldOut 0 is available, while stock
                // 3 with soldOut 1 is not. The price text is the points cost followed by "分", such
                // as "200分".
                boolean soldOut = product.optInt("stock", 0) <= 0 || product.optInt("soldOut", 0) == 1;
                String pointsText = product.optInt("pointsCost", 0) + "分";
                if (holder instanceof ProductViewHolder) {
                    ((ProductViewHolder) holder).title.setText(product.optString("name", ""));
                    ((ProductViewHolder) holder).subtitle.setText(product.optString("description", ""));
                    ((ProductViewHolder) holder).price.setText(pointsText);
                    ImageLoader.load(((ProductViewHolder) holder).image, product.optString("imageUrl", ""));
                    if (soldOut) {
                        ((ProductViewHolder) holder).stock.setText("已兑完");
                        ((ProductViewHolder) holder).stock.setBackgroundResource(2131231539);
                    } else {
                        ((ProductViewHolder) holder).stock.setText("兑换");
                        ((ProductViewHolder) holder).stock.setBackgroundResource(2131231535);
                    }
                } else if (holder instanceof ProductImageViewHolder) {
                    ((ProductImageViewHolder) holder).title.setText(product.optString("name", ""));
                    ((ProductImageViewHolder) holder).subtitle.setText(product.optString("description", ""));
                    ((ProductImageViewHolder) holder).price.setText(pointsText);
                    ((ProductImageViewHolder) holder).image.setAspectRatio(1.0f);
                    // The image row is forced to a square and dimmed to half opacity when sold
                    // out. Alpha is set back to 1 otherwise, so a recycled holder does not stay
                    // dimmed.
                    ImageLoader.load(((ProductImageViewHolder) holder).image, product.optString("imageUrl", ""));
                    ((ProductImageViewHolder) holder).image.setAlpha(soldOut ? 0.5f : 1.0f);
                    if (soldOut) {
                        ((ProductImageViewHolder) holder).stock.setText("已兑完");
                        ((ProductImageViewHolder) holder).stock.setBackgroundResource(2131231539);
                    } else {
                        ((ProductImageViewHolder) holder).stock.setText("兑换");
                        ((ProductImageViewHolder) holder).stock.setBackgroundResource(2131231535);
                    }
                }
                // The same click listener is attached whether or not the product is sold out.
                holder.itemView.setOnClickListener(new DialogClickListener(2, this, product));
                return;
            }
            default: {
                // News footer: the same loading and end behaviour as above, with news-specific
                // messages.
                if (holder instanceof ProgressViewHolder) {
                    ProgressViewHolder vh6 = (ProgressViewHolder) holder;
                    boolean loading = this.footerState == 1;
                    vh6.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                    vh6.label.setText(loading ? "更多热门资讯加载中..." : "没有更多热门资讯");
                    return;
                }
                JSONObject itemAt6 = (JSONObject) this.items.get(position);
                // Type 0 rows use NewsViewHolder, type 2 rows NewsDetailViewHolder and other rows
                // NewsCardViewHolder. Each shows the category, the hot or latest badge, title,
                // summary, relative date and read count; they differ in where the badge sits and
                // how many images load.
                if (holder instanceof NewsViewHolder) {
                    ((NewsViewHolder) holder).tagText.setText(itemAt6.optString("category", "资讯"));
                    bindHotTag(((NewsViewHolder) holder).sourceText, itemAt6);
                    ((NewsViewHolder) holder).titleText.setText(itemAt6.optString("title", ""));
                    ((NewsViewHolder) holder).summaryText.setText(itemAt6.optString("summary", ""));
                    ((NewsViewHolder) holder).dateText.setText(formatRelativeDate(itemAt6.optString("publishedAt", "")));
                    // Read counts use formatCountDouble, so 23456 views read "2.3万次阅读".
                    String coverUrl2 = formatCountDouble(itemAt6.optInt("viewCount", 0)) + "次阅读";
                    ((NewsViewHolder) holder).countText.setText(coverUrl2);
                    ImageLoader.load(((NewsViewHolder) holder).coverImage, itemAt6.optString("coverUrl", ""));
                } else if (holder instanceof NewsCardViewHolder) {
                    ((NewsCardViewHolder) holder).authorText.setText(itemAt6.optString("category", "资讯"));
                    ((NewsCardViewHolder) holder).authorText.setBackgroundResource(2131230951);
                    ((NewsCardViewHolder) holder).authorText.setTextColor(holder.itemView.getContext().getColor(2131100460));
                    ((NewsCardViewHolder) holder).authorText.setTypeface(null, 1);
                    ((NewsCardViewHolder) holder).titleText.setText(itemAt6.optString("title", ""));
                    String caption = itemAt6.optString("summary", "");
                    ((NewsCardViewHolder) holder).summaryText.setText(caption);
                    String digest = formatCountDouble(itemAt6.optInt("viewCount", 0)) + "次阅读";
                    ((NewsCardViewHolder) holder).viewsText.setText(digest);
                    ((NewsCardViewHolder) holder).dateText.setText(formatRelativeDate(itemAt6.optString("publishedAt", "")));
                    ImageLoader.load(((NewsCardViewHolder) holder).coverImage, itemAt6.optString("coverUrl", ""));
                    bindHotTag(((NewsCardViewHolder) holder).likesText, itemAt6);
                } else if (holder instanceof NewsDetailViewHolder) {
                    NewsDetailViewHolder vh7 = (NewsDetailViewHolder) holder;
                    vh7.authorText.setText(itemAt6.optString("category", "资讯"));
                    bindHotTag(vh7.likesText, itemAt6);
                    vh7.titleText.setText(itemAt6.optString("title", ""));
                    vh7.summaryText.setText(itemAt6.optString("summary", ""));
                    vh7.viewsText.setText(formatCountDouble(itemAt6.optInt("viewCount", 0)) + "次阅读");
                    vh7.dateText.setText(formatRelativeDate(itemAt6.optString("publishedAt", "")));
                    // The three image slots take the first three content images in order, and any
                    // slot without one falls back to coverUrl. With two content images, the third
                    // slot shows the cover. A row can reach this holder through the "三图" tag
                    // alone, and with no content images all three slots show the cover.
                    ArrayList<String> imageUrls = extractImageUrls(itemAt6);
                    String avatarUrl3 = itemAt6.optString("coverUrl", "");
                    ImageLoader.load(vh7.coverImage, imageUrls.size() > 0 ? imageUrls.get(0) : avatarUrl3);
                    String iconUrl = itemAt6.optString("coverUrl", "");
                    ImageLoader.load(vh7.avatarImage, 1 < imageUrls.size() ? imageUrls.get(1) : iconUrl);
                    String iconLargeUrl = itemAt6.optString("coverUrl", "");
                    ImageLoader.load(vh7.iconImage, 2 < imageUrls.size() ? imageUrls.get(2) : iconLargeUrl);
                }
                holder.itemView.setOnClickListener(new DialogClickListener(4, this, itemAt6));
                return;
            }
        }
    }

    /**
     * Creates the holder for a view type using the numbering from getItemViewType for the same
     * list type. This is the only place that ties each holder class to its layout resource.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (this.type) {
            case 0:
                // Search results: 3 is the footer, 2 is the law row, and anything else is the
                // tagged row.
                return viewType == 3 ? new ProgressViewHolder(inflater.inflate(2131558578, parent, false)) : viewType == 2 ? new OrderItemViewHolder(inflater.inflate(2131558579, parent, false)) : new TaggedItemViewHolder(inflater.inflate(2131558577, parent, false));
            case 1:
                // Case list: 0 is the law card, 2 is the footer, and anything else is the case
                // card.
                return viewType == 0 ? new LawCardViewHolder(inflater.inflate(2131558544, parent, false)) : viewType == 2 ? new ProgressViewHolder(inflater.inflate(2131558545, parent, false)) : new CaseCardViewHolder(inflater.inflate(2131558543, parent, false));
            case 2:
                return new MenuItemViewHolder(inflater.inflate(2131558559, parent, false));
            case 3:
                // Orders: 1 is the footer and anything else is the order row. The order and
                // product footers inflate the same layout into different holder classes.
                return viewType == 1 ? new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558583, parent, false)) : new OrderViewHolder2(LayoutInflater.from(parent.getContext()).inflate(2131558571, parent, false));
            case 4:
                // Products: 2 is the loading footer, 0 is ProductViewHolder, and anything else is
                // the image product row.
                return viewType == 0 ? new ProductViewHolder(inflater.inflate(2131558575, parent, false)) : viewType == 2 ? new LoadingViewHolder(inflater.inflate(2131558583, parent, false)) : new ProductImageViewHolder(inflater.inflate(2131558574, parent, false));
            default:
                // News: 0, 2 and 3 follow the news mapping in getItemViewType, and anything else
                // is the card row.
                return viewType == 0 ? new NewsViewHolder(inflater.inflate(2131558568, parent, false)) : viewType == 2 ? new NewsDetailViewHolder(inflater.inflate(2131558570, parent, false)) : viewType == 3 ? new ProgressViewHolder(inflater.inflate(2131558569, parent, false)) : new NewsCardViewHolder(inflater.inflate(2131558567, parent, false));
        }
    }
}
