/*
 * Drives one RecyclerView in eight list modes chosen by the constructor: blocked users, check-in
 * days, watch history, articles, generic items, titles, law search results and addresses. The mode
 * fixes which collection items holds (a JSONArray or an ArrayList), which holder
 * onCreateViewHolder builds, how onBindViewHolder fills it and how getItemCount counts it, so
 * items must always match the mode. Bound rows hand clicks to listener objects that receive this
 * adapter plus the row's data. host holds the owning screen or listener, and nothing in this class
 * modifies items; callers replace it and notify the adapter.
 */
package app.callback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mall.handlers.AddressClickListener;
import app.mall.handlers.OrderViewHolder;
import app.article.ui.CommentAdapter;
import app.content.adapter.ContentListAdapter;
import app.files.ColorResolver;
import app.history.WatchHistoryViewHolder;
import app.home.ImageLoader;
import app.law.GroupViewHolder;
import app.law.LawHeader;
import app.law.LawPage;
import app.law.LawSuggestion;
import app.law.ListEntry;
import app.ui.ItemViewHolder;
import app.ui.TextViewHolder;
import app.util.TextHelper;

import com.fenlarex.legal.ui.law.LawSearchActivity;
import com.fenlarex.legal.ui.profile.BlockListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LegalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction; every switch below dispatches on it, and any value without its own
     * case falls to the address branch.
     */
    public final int mode;
    /**
     * Typed as Object because its collection depends on mode: ArrayList for modes 1, 6 and 7,
     * JSONArray for the others; the unchecked casts in getItemCount and onBindViewHolder rely on
     * that pairing.
     */
    public Object items;
    /**
     * Owning activity or listener; mode 6 casts it to LawSearchActivity for dp sizing, text-view
     * creation, query highlighting and expanded state.
     */
    public Object host;

    // Leaves items unset
    public LegalListAdapter(int mode, boolean withoutItems) {
        // The caller must assign a collection of the type mode expects before the RecyclerView
        // first calls getItemCount.
        this.mode = mode;
    }

    // Mode-only constructor; mode 7 holds addresses
    public LegalListAdapter(int mode) {
        this.mode = mode;
        // Any mode other than 7 gets an empty JSONArray here.
        switch (mode) {
            case 7: // addresses
                this.items = new ArrayList<JSONObject>();
                break;
            default:
                this.items = new JSONArray();
                break;
        }
    }

    // Constructor for the check-in calendar (mode 1)
    public LegalListAdapter(TaggedListener listener) {
        // Check-in cells are CheckinDay objects rather than JSON, and the listener is kept as
        // host.
        this.mode = 1;
        items = new ArrayList<CheckinDay>();
        this.host = listener;
    }

    // Constructor for BlockListActivity (mode 0)
    public LegalListAdapter(BlockListActivity host) {
        this.mode = 0;
        this.host = host;
        this.items = new JSONArray();
    }

    // Constructor for LawSearchActivity (mode 6)
    public LegalListAdapter(LawSearchActivity host) {
        this.mode = 6;
        this.host = host;
        this.items = new ArrayList<ListEntry>();
    }

    @Override
    public int getItemViewType(int position) {
        // Only mode 6 reports distinct types: the entry's count field (1 for a bare law, 2 for a
        // law with matched articles) becomes the view type, while other modes use the single
        // default type.
        switch (mode) {
            case 6: // law search results
                return ((ArrayList<ListEntry>) items).get(position).count;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; each mode builds one holder shape, and mode 6 tells its two
        // entry kinds apart only at bind time.
        switch (mode) {
            case 1: // check-in days
                return new app.callback.ItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(2131558546, parent, false));
            case 5: // titles
                Context tCtx = parent.getContext();
                TextView tv = new TextView(tCtx);
                // These padding values are raw pixels, not dp.
                tv.setPadding(24, 20, 24, 20);
                return new TextViewHolder(tv);
            case 4: // generic items
                Context iCtx = parent.getContext();
                LinearLayout itemLayout = app.widget.ImageLoader.createItemLayout(iCtx);
                // The 72 dp minimum height is converted through the widget helper, so it scales
                // with screen density.
                itemLayout.setMinimumHeight(app.widget.ImageLoader.dp(iCtx, 72.0F));
                itemLayout.setClickable(true);
                itemLayout.setFocusable(true);
                return new ItemViewHolder(itemLayout);
            case 3: // articles
                return new app.article.ui.ItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(2131558576, parent, false));
            case 2: // history / video
                return new WatchHistoryViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(2131558585, parent, false));
            case 6: // law search results: law card + expandable matching articles
                Context ctx = parent.getContext();
                // Mode 6 rows are built in code from the host's helpers: a bold header, a sub
                // line, a hint line padded 8 dp from above, and an item container left hidden
                // until a bind shows it expanded.
                LawSearchActivity celi_host = (LawSearchActivity) host;
                LinearLayout celi_group = new LinearLayout(ctx);
                celi_group.setOrientation(LinearLayout.VERTICAL);
                celi_group.setBackgroundResource(2131230920);
                celi_group.setPadding(celi_host.dp(14), celi_host.dp(12), celi_host.dp(14), celi_host.dp(12));
                RecyclerView.LayoutParams celi_params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 10 dp bottom margin separates consecutive law cards.
                celi_params.setMargins(0, 0, 0, celi_host.dp(10));
                celi_group.setLayoutParams(celi_params);
                TextView celi_header = celi_host.createTextView(15, 2131100491, "");
                celi_header.setTypeface(Typeface.DEFAULT_BOLD);
                TextView celi_sub = celi_host.createTextView(12, 2131100493, "");
                TextView celi_hint = celi_host.createTextView(14, 2131100492, "");
                celi_hint.setPadding(0, celi_host.dp(8), 0, 0);
                LinearLayout celi_items = new LinearLayout(parent.getContext());
                celi_items.setOrientation(LinearLayout.VERTICAL);
                celi_items.setVisibility(View.GONE);
                celi_group.addView(celi_header);
                celi_group.addView(celi_sub);
                celi_group.addView(celi_hint);
                celi_group.addView(celi_items);
                // Passes the four children to the holder so binding can reach them directly.
                return new GroupViewHolder(celi_group, celi_header, celi_sub, celi_hint, celi_items);
            case 0: // blocked users
                View bav = LayoutInflater.from(parent.getContext()).inflate(2131558541, parent, false);
                return new BlockedUserViewHolder(bav);
            // Mode 7 and any unlisted mode land here.
            default: // addresses
                return new OrderViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(2131558540, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
        JSONObject item;
        switch (mode) {
            case 1: // check-in days
                app.callback.ItemViewHolder tvh = (app.callback.ItemViewHolder) vh;
                CheckinDay tclz = (CheckinDay) ((ArrayList<CheckinDay>) items).get(pos);
                // A day of zero or less is a blank filler cell; every view property is reset
                // because the holder may have shown a real day before recycling.
                if (tclz.day <= 0) {
                    tvh.itemView.setBackground(null);
                    tvh.iconView.setVisibility(View.INVISIBLE);
                    tvh.subtitleView.setVisibility(View.INVISIBLE);
                    tvh.actionView.setVisibility(View.GONE);
                    tvh.titleView.setText("");
                    tvh.itemView.setOnClickListener(null);
                    break;
                }

                // Inactive days keep the special or ordinary background, fade to alpha 0.38 when
                // dimmed or 0.64 otherwise, and pass 0 to ItemClickListener; active days pass 1,
                // so the listener can tell the two apart.
                if (tclz.inactive) {
                    tvh.itemView.setBackgroundResource(tclz.special ? 2131230874 : 2131230873);
                    tvh.itemView.setAlpha(tclz.dimmed ? 0.38f : 0.64f);
                    tvh.iconView.setVisibility(View.VISIBLE);
                    tvh.subtitleView.setVisibility(View.VISIBLE);
                    tvh.iconView.setImageResource(tclz.special ? 2131231168 : 2131231165);
                    tvh.titleView.setText(String.valueOf(tclz.day));
                    // Make-up days show "补签" instead of the points; a day worth 5 points shows
                    // "+5".
                    tvh.subtitleView.setText(tclz.makeup ? "补签" : "+" + tclz.points);
                    tvh.subtitleView.setTextColor(ColorResolver.getColor(tvh.itemView.getContext(), 2131100492));
                    tvh.actionView.setVisibility(tclz.clickable ? View.VISIBLE : View.GONE);
                    tvh.itemView.setOnClickListener(tclz.clickable ? new ItemClickListener(this, tclz, 0) : null);
                } else {
                    tvh.iconView.setVisibility(View.VISIBLE);
                    tvh.subtitleView.setVisibility(View.VISIBLE);
                    tvh.iconView.setImageResource(tclz.special ? 2131231168 : 2131231165);
                    tvh.titleView.setText(String.valueOf(tclz.day));
                    tvh.subtitleView.setText(tclz.makeup ? "补签" : "+" + tclz.points);
                    // Active days are fully opaque unless dimmed, which drops them to 0.48.
                    tvh.itemView.setAlpha(tclz.dimmed ? 0.48f : 1f);
                    tvh.actionView.setVisibility(tclz.clickable ? View.VISIBLE : View.GONE);
                    tvh.itemView.setOnClickListener(tclz.clickable ? new ItemClickListener(this, tclz, 1) : null);
                    // Background priority is special over marked, and both of those recolor the
                    // subtitle; plain days get the default background and subtitle color.
                    if (tclz.special) {
                        tvh.itemView.setBackgroundResource(2131230874);
                        tvh.subtitleView.setTextColor(ColorResolver.getColor(tvh.itemView.getContext(), 2131100460));
                    } else if (tclz.marked) {
                        tvh.itemView.setBackgroundResource(2131230875);
                        tvh.subtitleView.setTextColor(ColorResolver.getColor(tvh.itemView.getContext(), 2131100460));
                    } else {
                        tvh.itemView.setBackgroundResource(2131230873);
                        tvh.subtitleView.setTextColor(ColorResolver.getColor(tvh.itemView.getContext(), 2131100492));
                    }
                }
                break;
            case 2: // history / video
                WatchHistoryViewHolder wvh = (WatchHistoryViewHolder) vh;
                // optJSONObject returns null for positions that are not objects, so such rows are
                // left as previously bound.
                JSONObject wj = ((JSONArray) items).optJSONObject(pos);
                if (wj != null) {
                    // The kind key decides video versus article, falling back to format and then
                    // to "article" when both are missing.
                    boolean kK = "video".equals(wj.optString("kind", wj.optString("format", "article")));
                    wvh.progressBar.setText(wj.optString("title"));
                    String category = wj.optString("category", "");
                    if (kK) {
                        int durationSeconds = wj.optInt("durationSec", 0);
                        // Durations print as minutes and seconds, so 125 seconds gives "时长 02:05";
                        // a missing or zero duration shows a generic video label instead.
                        wvh.durationBadge.setText(durationSeconds > 0
                                ? String.format("时长 %02d:%02d", durationSeconds / 60, durationSeconds % 60)
                                : "视频课程");
                    } else {
                        // Articles show their category, or a fixed label when the category is
                        // empty.
                        wvh.durationBadge.setText(category.isEmpty() ? "普法图文" : category);
                    }
                    long viewedAt = wj.optLong("viewedAt", 0L);
                    String viewedText;
                    // A missing or non-positive viewedAt leaves the viewed line blank.
                    if (viewedAt <= 0L) {
                        viewedText = "";
                    } else {
                        // Elapsed time picks its unit by threshold and integer division: 150,000
                        // ms gives 2 minutes, 7,200,000 ms gives 2 hours, and from 30 days
                        // (2,592,000,000 ms) on the calendar day is printed; a viewedAt in the
                        // future gives a negative gap and reads as just now.
                        long gap = System.currentTimeMillis() - viewedAt;
                        if (gap < 60_000L) {
                            viewedText = "刚刚浏览";
                        } else if (gap < 3_600_000L) {
                            viewedText = TextHelper.concat(new StringBuilder(), gap / 60_000L, "分钟前浏览");
                        } else if (gap < 86_400_000L) {
                            viewedText = TextHelper.concat(new StringBuilder(), gap / 3_600_000L, "小时前浏览");
                        } else if (gap < 2_592_000_000L) {
                            viewedText = TextHelper.concat(new StringBuilder(), gap / 86_400_000L, "天前浏览");
                        } else {
                            viewedText = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                    .format(new Date(viewedAt)) + " 浏览";
                        }
                    }
                    wvh.titleLabel.setText(viewedText);
                    String coverUrl = wj.optString("coverUrl", "");
                    // Articles without a cover get one of twelve gradients, picked by a stable hash
                    int gr = kK ? 2131231042
                            : new int[]{2131231671, 2131231672, 2131231673, 2131231674, 2131231675, 2131231676,
                                    2131231677, 2131231678, 2131231679, 2131231680, 2131231681, 2131231682}[Math.floorMod((wj.optString("kind", wj.optString("format", "")) + ":" + wj.optLong("id", 0L) + ":" + wj.optString("title", "")).hashCode(), 12)];
                    // gr is the placeholder handed to the image loader; videos use one fixed
                    // resource, while for articles floorMod keeps a negative hashCode inside
                    // 0..11. The hash key uses an empty fallback for kind, unlike kK, so changing
                    // either the fallback or the key order would reshuffle every article's
                    // gradient.
                    ImageLoader.loadImage(wvh.cover, coverUrl, gr);
                    // Video-only views are set to GONE explicitly for articles to clear state left
                    // by a recycled video row.
                    wvh.progressLabel.setVisibility(kK ? View.VISIBLE : View.GONE);
                    wvh.playIcon.setVisibility(kK ? View.VISIBLE : View.GONE);
                    // Passes code 10 with the row's JSON; the other bind paths pass their own
                    // codes.
                    wvh.itemView.setOnClickListener(new NavigationClickListener(10, this, wj));
                }
                break;
            case 3: // articles
                app.article.ui.ItemViewHolder avh = (app.article.ui.ItemViewHolder) vh;
                JSONObject aj = ((JSONArray) items).optJSONObject(pos);
                if (aj != null) {
                    avh.titleView.setText(aj.optString("title"));
                    // Both colors are set on every bind, so recycled rows never keep another row's
                    // colors.
                    avh.titleView.setTextColor(avh.itemView.getContext().getColor(2131100491));
                    avh.subtitleView.setTextColor(avh.itemView.getContext().getColor(2131100493));
                    String akn = aj.optString("kind", aj.optString("format", "article"));
                    if ("video".equals(akn)) {
                        // Video rows end with a play-count suffix and articles with a read-count
                        // suffix, both placed after the category and a middle dot, with the count
                        // formatted by ContentListAdapter.
                        avh.subtitleView.setText(aj.optString("category") + " · " + ContentListAdapter.formatCountFloat(aj.optInt("viewCount")) + "播放");
                    } else {
                        avh.subtitleView.setText(aj.optString("category") + " · " + ContentListAdapter.formatCountFloat(aj.optInt("viewCount")) + "阅读");
                    }
                    // The fallback image also follows the kind, and videos reuse mode 2's video
                    // placeholder.
                    int fallbackRes = "video".equals(akn) ? 2131231042 : 2131231564;
                    String coverUrl = aj.optString("coverUrl");
                    ImageLoader.loadImage(avh.iconView, coverUrl, fallbackRes);
                    avh.itemView.setOnClickListener(new NavigationClickListener(11, this, aj));
                }
                break;
            case 4: // generic items
                ItemViewHolder ivh = (ItemViewHolder) vh;
                JSONObject ij = ((JSONArray) items).optJSONObject(pos);
                // A missing object is replaced with an empty one so the row still binds, showing
                // "未命名" and hiding both secondary lines.
                if (ij == null) ij = new JSONObject();
                // Each line takes the first usable key in the listed order, so a row with both
                // title and name shows title.
                String it = firstNonEmpty(ij, "title", "name", "productName", "question", "keyword");
                String isub = firstNonEmpty(ij, "summary", "body", "description", "content", "statusText", "answer");
                String ilv = firstNonEmpty(ij, "category", "scene", "status", "createdAt", "publishedAt", "pointsCost");
                ivh.titleView.setText(it.isEmpty() ? "未命名" : it);
                ivh.subtitleView.setVisibility(isub.isEmpty() ? View.GONE : View.VISIBLE);
                ivh.subtitleView.setText(isub);
                ivh.detailView.setVisibility(ilv.isEmpty() ? View.GONE : View.VISIBLE);
                ivh.detailView.setText(ilv);
                // Clicks pass code 17 with the possibly empty JSON object.
                ivh.itemView.setOnClickListener(new NavigationClickListener(17, this, ij));
                break;
            case 5: // titles
                TextViewHolder rvh = (TextViewHolder) vh;
                JSONObject rj = ((JSONArray) items).optJSONObject(pos);
                if (rj != null) {
                    // The title falls back to name, then question; if all three are empty the row
                    // shows blank text.
                    String rt = rj.optString("title");
                    if (rt.isEmpty()) rt = rj.optString("name");
                    if (rt.isEmpty()) rt = rj.optString("question");
                    rvh.textView.setText(rt);
                    rvh.itemView.setOnClickListener(new NavigationClickListener(18, this, rj));
                }
                break;
            case 6: // law search results
                GroupViewHolder celi_avh = (GroupViewHolder) vh;
                ListEntry celi_entry = ((ArrayList<ListEntry>) items).get(pos);
                // The toggle, its color and listener, and the article container are reset first
                // because a recycled holder may carry an expanded law from another position.
                celi_avh.countView.setVisibility(View.GONE);
                LawSearchActivity celi_host = (LawSearchActivity) host;
                celi_avh.countView.setTextColor(ColorResolver.getColor(celi_host, 2131100492));
                celi_avh.countView.setOnClickListener(null);
                celi_avh.container.removeAllViews();
                celi_avh.container.setVisibility(View.GONE);

                // count 1 binds a bare law header with no match count.
                if (celi_entry.count == 1) {
                    bindSearchItem(celi_avh, celi_entry.adapter, false, 0);
                } else if (celi_entry.count == 2) {
                    // Expansion state lives in the host's seenKeys set keyed by lawId, so it
                    // survives rebinding and scrolling; the toggle listener (code 27) receives the
                    // whole entry.
                    boolean celi_expanded = celi_host.seenKeys.contains(celi_entry.section.header.lawId);
                    LawPage celi_law = celi_entry.section;
                    bindSearchItem(celi_avh, celi_law.header, true, celi_law.entries.size());
                    celi_avh.countView.setVisibility(View.VISIBLE);
                    celi_avh.countView.setText(celi_expanded ? "收起匹配条文" : "展开匹配条文");
                    celi_avh.countView.setTextColor(ColorResolver.getColor(celi_host, 2131099781));
                    celi_avh.countView.setOnClickListener(new NavigationClickListener(27, this, celi_entry));
                    if (celi_expanded) {
                        celi_avh.container.setVisibility(View.VISIBLE);
                        // Articles are drawn only when expanded, and a divider with 12 dp margins
                        // goes before every article after the first, so three articles get two
                        // dividers.
                        for (int celi_i = 0; celi_i < celi_law.entries.size(); celi_i++) {
                            LawSuggestion celi_entry_item = (LawSuggestion) celi_law.entries.get(celi_i);
                            if (celi_i > 0) {
                                View celi_line = new View(celi_host);
                                celi_line.setBackgroundColor(ColorResolver.getColor(celi_host, 2131099782));
                                LinearLayout.LayoutParams celi_line_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, celi_host.dp(1));
                                celi_line_params.setMargins(0, celi_host.dp(12), 0, celi_host.dp(12));
                                celi_avh.container.addView(celi_line, celi_line_params);
                            }
                            // An empty article text falls back to a generic label.
                            String celi_title = celi_entry_item.text.isEmpty() ? "匹配条文" : celi_entry_item.text;
                            TextView celi_article = celi_host.createTextView(14, 2131100491, celi_title);
                            celi_article.setTypeface(Typeface.DEFAULT_BOLD);
                            TextView celi_detail = celi_host.createTextView(14, 2131100492, "");
                            celi_detail.setText(LawSearchActivity.highlightQuery(celi_host, celi_entry_item.hint));
                            celi_detail.setPadding(0, celi_host.dp(6), 0, 0);
                            // Title and detail share one ClickAction, so tapping either runs the
                            // same action with the law and this article.
                            ClickAction celi_click = new ClickAction(this, celi_law, celi_entry_item, 9);
                            celi_article.setOnClickListener(celi_click);
                            celi_detail.setOnClickListener(celi_click);
                            celi_avh.container.addView(celi_article);
                            celi_avh.container.addView(celi_detail);
                        }
                    }
                }
                break;
            case 0: // blocked users
                BlockedUserViewHolder bvh = (BlockedUserViewHolder) vh;
                // Rows that are not JSON objects are skipped.
                item = ((JSONArray) items).optJSONObject(pos);
                if (item != null) {
                    // A missing nickname shows a fixed default name.
                    bvh.nickname.setText(item.optString("nickname", "法小助用户"));
                    bvh.timeText.setText("屏蔽于 " + CommentAdapter.formatRelativeTime(item.optString("createdAt")));
                    String bavUrl = item.optString("avatarUrl");
                    ImageLoader.loadAvatar(bvh.avatar, bavUrl);
                    // A missing userId becomes 0 and is still passed to the click handler.
                    long blockedUserId = item.optLong("userId", 0L);
                    bvh.blockButton.setOnClickListener(new ClickHandler(this, blockedUserId, 0));
                }
                break;
            default: // addresses
                OrderViewHolder ovh = (OrderViewHolder) vh;
                // Address rows are JSONObjects in an ArrayList rather than a JSONArray.
                JSONObject oj = (JSONObject) ((ArrayList<JSONObject>) items).get(pos);
                // Only an isDefault equal to 1 marks the default address; optInt also accepts the
                // string "1".
                boolean isDefault = oj.optInt("isDefault", 0) == 1;
                ovh.title.setText(oj.optString("name", ""));
                String phone = oj.optString("phone", "");
                // Only phones of exactly 11 characters are masked, keeping the first three and
                // last four, so 12345678901 becomes 123****8901; any other length is shown as is.
                String maskedPhone = phone != null && phone.length() == 11
                        ? phone.substring(0, 3) + "****" + phone.substring(7)
                        : phone;
                ovh.subtitle.setText(maskedPhone);
                ovh.status.setVisibility(isDefault ? View.VISIBLE : View.GONE);
                // Parts are joined with single spaces even when some are empty, so missing parts
                // leave extra spaces.
                String location = oj.optString("province", "") + " "
                        + oj.optString("city", "") + " "
                        + oj.optString("district", "") + " "
                        + oj.optString("detail", "");
                ovh.price.setText(location);
                // Image, note text and note color all switch on isDefault so the row reflects the
                // current default.
                ovh.image.setImageResource(isDefault ? 2131231363 : 2131231362);
                ovh.note.setText(isDefault ? "已设默认" : "设为默认");
                ovh.note.setTextColor(ovh.itemView.getContext().getColor(isDefault ? 2131100460 : 2131100492));
                // Five listeners cover the row, image, note, divider and footer.
                // AddressClickListener takes 0, 1 or 2, and the mall ItemClickListener takes
                // isDefault with 0 or 1, so each target is told apart.
                ovh.itemView.setOnClickListener(new AddressClickListener(this, oj, 0));
                ovh.image.setOnClickListener(new app.mall.handlers.ItemClickListener(this, isDefault, oj, 0));
                ovh.note.setOnClickListener(new app.mall.handlers.ItemClickListener(this, isDefault, oj, 1));
                ovh.divider.setOnClickListener(new AddressClickListener(this, oj, 1));
                ovh.footer.setOnClickListener(new AddressClickListener(this, oj, 2));
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Each count uses the collection type its mode was built with: ArrayList size for modes 1,
        // 6, 7 and unlisted modes, JSONArray length for modes 0, 2, 3, 4 and 5.
        switch (mode) {
            case 1: // check-in days
                return ((ArrayList<?>) items).size();
            case 7:
                return ((ArrayList<?>) items).size();
            case 4: // generic items
                return ((JSONArray) items).length();
            case 5: // titles
                return ((JSONArray) items).length();
            case 3: // articles
                return ((JSONArray) items).length();
            case 2: // history
                return ((JSONArray) items).length();
            case 6: // law search results
                return ((ArrayList<?>) items).size();
            case 0: // blocked users
                return ((JSONArray) items).length();
            default: // addresses
                return ((ArrayList<?>) items).size();
        }
    }

    /**
     * Returns the first usable value among the keys; a present "pointsCost" is shown as points.
     */
    public static String firstNonEmpty(JSONObject object, String... keys) {
        // Keys are tried in order, and the literal string "null" counts as absent like an empty
        // value.
        for (String key : keys) {
            String value = object.optString(key, "");
            if (!value.isEmpty() && !"null".equals(value)) {
                return value;
            }
            // This branch is reached only when pointsCost exists but its string is empty or
            // "null"; a numeric value such as 30 is returned earlier as plain "30" without the
            // suffix.
            if ("pointsCost".equals(key) && object.has(key)) {
                return object.optInt(key) + " 积分";
            }
        }
        // Empty when no key yields a value, and callers then hide or replace the line.
        return "";
    }

    /**
     * Binds a law's title and meta line; when matches are counted, the count is appended.
     */
    public void bindSearchItem(GroupViewHolder holder, LawHeader lawHeader, boolean containsMatch, int matchCount) {
        // The title goes through the host's query highlighter, so host must be a LawSearchActivity
        // whenever this is called.
        holder.titleView.setText(LawSearchActivity.highlightQuery((LawSearchActivity) host, lawHeader.title));
        // Meta text starts with the promulgation date and appends the office after a middle dot
        // when both exist; either one alone stands by itself.
        String celi_category = lawHeader.promulgationDate;
        if (!TextUtils.isEmpty(lawHeader.office)) {
            celi_category = TextUtils.isEmpty(celi_category)
                    ? lawHeader.office
                    : new StringBuilder(celi_category).append(" · ").append(lawHeader.office).toString();
        }
        // The count is appended only when containsMatch is set and the count is positive: with a
        // date, an office and 3 matches the line reads date · office · 3 条匹配, and with neither
        // date nor office it is just "3 条匹配".
        String celi_meta = containsMatch && matchCount > 0
                ? (TextUtils.isEmpty(celi_category) ? "" : celi_category + " · ") + matchCount + " 条匹配"
                : celi_category;
        holder.subtitleView.setText(celi_meta);
        // The card's own click passes code 28 and the header, separate from the toggle's listener.
        holder.itemView.setOnClickListener(new NavigationClickListener(28, this, lawHeader));
    }
}
