/*
 * A mode fixed at construction drives every callback: getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder each switch on it, so row counts, holder classes and
 * layouts agree for one list. Modes 0 and 1 hold a JSONArray that setItems swaps in whole, while
 * mode 2 holds an ArrayList that appendItems grows. The empty flag is read by both the count and
 * the view type, and the extra row it adds is always view type 1. Notification and message rows
 * turn a timestamp into a relative label and pick an icon and background from a type or from
 * keywords in the text.
 */
package app.home;

import app.callback.ActivityClickListener;
import app.callback.LoadingViewHolder;
import app.callback.NavigationClickListener;
import app.law.ListItemViewHolder;
import app.mall.handlers.DialogClickListener;

import com.fenlarex.legal.R;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter for three lists, chosen by mode: 0 notifications with an empty state,
 * 1 viewed items with a footer row, 2 messages with a "no more" footer.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * In mode 0 a true value replaces the list with one empty-state row; in mode 1 it adds a
     * footer only while the array has entries; in mode 2 it adds a "no more" footer after the last
     * message. setItems sets it from the array length.
     */
    public boolean empty;
    public Object extra;
    public final int mode;
    /**
     * A JSONArray in modes 0 and 1, replaced by setItems; an ArrayList of JSONObject in mode 2,
     * grown by appendItems. The casts in the count, view-type and bind methods depend on this
     * pairing.
     */
    public Object items;

    /**
     * @param mode 视图与渲染模式标识
     */
    public NotificationAdapter(int mode) {
        // This constructor leaves items null, so items must be filled before RecyclerView first
        // asks for a count, or the casts in getItemCount fail.
        this.mode = mode;
    }

    public NotificationAdapter() {
        // Mode 2 starts with an empty ArrayList, so appendItems can add to it at once.
        this.mode = 2;
        this.items = new ArrayList();
    }

    /** Appends the non-null objects of the array to the list. */
    public void appendItems(JSONArray items) {
        // Only mode 2 fits here, since items is cast to ArrayList; entries that are not JSON
        // objects are skipped, and the list redraws even when the array is null.
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = items.optJSONObject(i);
                if (obj != null) {
                    ArrayList list = (ArrayList) this.items;
                    list.add(obj);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the items; a null array counts as empty.
     * @param items 承载业务逻辑的本体 JSON
     */
    public void setItems(JSONArray items) {
        // A null array becomes an empty one, so empty turns true and a mode-0 list shows its empty
        // row.
        if (items == null) items = new JSONArray();
        this.items = items;
        this.empty = (items.length() == 0);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                // One row stands in for the whole list while empty is true, whatever the array
                // holds.
                if (empty) return 1;
                return ((JSONArray) items).length();
            case 1:
                int l1 = ((JSONArray) items).length();
                boolean adRow = empty;
                // With 5 entries and empty true the count is 6, the sixth being the footer; with 0
                // entries no footer is added.
                if (adRow) {
                    l1 += (((JSONArray) items).length() > 0 ? 1 : 0);
                }
                return l1;
            default:
                int i = ((ArrayList) items).size();
                // The footer adds one row past the messages: 10 messages with empty true give 11
                // rows.
                i += (empty ? 1 : 0);
                return i;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                // The empty-state row has nothing to bind.
                if (holder instanceof EmptyViewHolder) { return; }
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
                JSONObject item = ((JSONArray) this.items).optJSONObject(position);
                if (item == null) { return; }

                String title = item.optString("title");
                notificationViewHolder.titleView.setText(title);
                String contentStr = item.optString("body");
                notificationViewHolder.bodyView.setText(contentStr);

                String createdAt = item.optString("createdAt");
                String timeText = "";
                if (createdAt != null && !createdAt.isEmpty()) {
                    // Shown as is when neither date format parses.
                    timeText = createdAt;
                    // The first try reads a UTC timestamp with a T separator and a literal Z; the
                    // fallback below switches to the device time zone and a space-separated
                    // pattern.
                    SimpleDateFormat sdf =
                            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date = null;
                    try {
                        date = sdf.parse(createdAt);
                    }
                    catch (ParseException e) {
                    }

                    if (date == null) {
                        sdf.setTimeZone(TimeZone.getDefault());
                        try {
                            sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
                            date = sdf.parse(createdAt);
                        }
                        catch (ParseException e2) {
                        }
                    }
                    if (date != null) {
                        // Whole minutes since the timestamp pick the label: 45 gives 45分钟前, 150
                        // gives 2小时前, 3000 gives 50 hours and so 2天前, and 7 days or more show
                        // month and day. A future timestamp gives a negative count and shows 刚刚.
                        long diffMins = (System.currentTimeMillis() - date.getTime()) / 60000;
                        if (diffMins < 1) {
                            timeText = "刚刚";
                        } else if (diffMins < 60) {
                            timeText = diffMins + "分钟前";
                        } else {
                            long hours = diffMins / 60;
                            if (hours < 24) {
                                timeText = hours + "小时前";
                            } else {
                                long days = hours / 24;
                                if (days < 7) {
                                    timeText = days + "天前";
                                } else {
                                    timeText = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
                                }
                            }
                        }
                    }
                }
                notificationViewHolder.timeView.setText(timeText);

                // Only isRead equal to 1 counts as read; the dot stays visible either way and only
                // its tint tells read from unread.
                boolean isRead = item.optInt("isRead", 0) == 1;
                android.content.res.ColorStateList knapTint;
                View vDot = notificationViewHolder.unreadDot;
                vDot.setVisibility(View.VISIBLE);
                if (isRead) {
                    knapTint = ColorStateList.valueOf(-4143924);
                } else {
                    knapTint = ColorStateList.valueOf(-1096636);
                }
                ViewCompat.setBackgroundTintList(vDot, knapTint);

                // The type falls back from iconType to category, then to system.
                String iconType = item.optString("iconType", item.optString("category", "system"));
                String summaryStr = item.optString("body");
                if (iconType == null) iconType = "";

                // Without a specific type, the type is guessed from keywords in title and body.
                String renderType = iconType;
                if (renderType.isEmpty() || "system".equals(renderType)) {
                    String safeTitle = title == null ? "" : title;
                    String safeBody = summaryStr == null ? "" : summaryStr;
                    safeBody = safeTitle + safeBody;
                    // The first matching group wins, checked in the order consult, coin, activity,
                    // order: text containing both 签到 and 订单 becomes coin.
                    if (safeBody.contains("咨询") || safeBody.contains("律师")) renderType = "consult";
                    else if (safeBody.contains("积分") || safeBody.contains("签到") || safeBody.contains("奖励")) renderType = "coin";
                    else if (safeBody.contains("活动") || safeBody.contains("直播") || safeBody.contains("报名")) renderType = "activity";
                    else if (safeBody.contains("订单") || safeBody.contains("兑换") || safeBody.contains("物流") || safeBody.contains("支付")) renderType = "order";
                    else {
                        // With no keyword match, an empty type becomes system and system stays
                        // system.
                        if (renderType.isEmpty()) renderType = "system";
                    }
                }

                int bgRes;
                int iconRes;
                // Several type names share one look, and any unlisted type gets the system
                // drawables.
                switch (renderType) {
                    case "consult":
                        bgRes = R.drawable.bg_notice_consult;
                        iconRes = R.drawable.icon_notice_consult;
                        break;
                    case "coin":
                    case "point":
                    case "points":
                    case "reward":
                    case "checkin":
                    case "award":
                        bgRes = R.drawable.bg_notice_coin;
                        iconRes = R.drawable.icon_notice_coin;
                        break;
                    case "activity":
                    case "gift":
                        bgRes = R.drawable.bg_notice_activity;
                        iconRes = R.drawable.icon_notice_activity;
                        break;
                    case "order":
                    case "package":
                        bgRes = R.drawable.bg_notice_order;
                        iconRes = R.drawable.icon_notice_order;
                        break;
                    case "system":
                    default:
                        bgRes = R.drawable.bg_notice_system;
                        iconRes = R.drawable.icon_notice_system;
                        break;
                }

                notificationViewHolder.background.setBackgroundResource(bgRes);
                ImageView imgView = notificationViewHolder.icon;
                imgView.setImageResource(iconRes);
                // Every type's icon gets the same fixed tint over its own background.
                ImageViewCompat.setImageTintList(imgView, ColorStateList.valueOf(-1));

                View vLine = notificationViewHolder.divider;
                if (vLine != null) {
                    // The last row hides its divider so the list ends without a line.
                    vLine.setVisibility(position == ((JSONArray) items).length() - 1 ? View.GONE : View.VISIBLE);
                }

                // The click listener receives this row's JSON object.
                notificationViewHolder.itemView.setOnClickListener(new ActivityClickListener(this, item));
                break;
            }
            case 1: {
                // Footer rows are LoadingViewHolder instances and stay unbound.
                if (holder instanceof ListItemViewHolder) {
                    ListItemViewHolder favH = (ListItemViewHolder) holder;
                    JSONObject favItem = ((JSONArray) items).optJSONObject(position);
                    if (favItem == null) { return; }
                    favH.titleView.setText(favItem.optString("title"));
                    String meta = favItem.optString("meta");
                    favH.dateView.setText(meta);
                    // The meta line collapses when the item has none.
                    favH.dateView.setVisibility(meta == null || meta.isEmpty() ? View.GONE : View.VISIBLE);

                    // viewedAt is taken as epoch milliseconds and compared straight with the
                    // clock; 0 or a missing value leaves the time blank, otherwise the same
                    // minute, hour and day buckets as mode 0 apply.
                    long viewedAt = favItem.optLong("viewedAt", 0);
                    String timeText = "";
                    if (viewedAt > 0) {
                        long diffMins = (System.currentTimeMillis() - viewedAt) / 60000;
                        if (diffMins < 1) timeText = "刚刚";
                        else if (diffMins < 60) timeText = diffMins + "分钟前";
                        else {
                            long hours = diffMins / 60;
                            if (hours < 24) timeText = hours + "小时前";
                            else {
                                long days = hours / 24;
                                if (days < 7) timeText = days + "天前";
                                else timeText = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(viewedAt));
                            }
                        }
                    }
                    favH.countView.setText(timeText);
                    favH.itemView.setOnClickListener(new NavigationClickListener(23, this, favItem));
                }
                break;
            }
            default: {
                NotificationViewHolder messageHolder = (NotificationViewHolder) holder;
                int theType = getItemViewType(position);
                if (theType == 1) {
                    // 空状态不需要绑定数据
                } else {
                    // Message rows read straight from the ArrayList; the position is below its
                    // size here, since only the footer sits at index size.
                    JSONObject messageJson = (JSONObject) ((ArrayList) items).get(position);
                    messageHolder.titleView.setText(messageJson.optString("title", "通知"));
                    String rawTime = messageJson.optString("createdAt", "");
                    String finalTime;
                    if (rawTime == null || rawTime.isEmpty()) {
                        finalTime = "";
                    } else {
                        // A timestamp of 16 or more characters keeps characters 5 through 15, so
                        // the form yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm; shorter strings show
                        // whole.
                        finalTime = rawTime.length() >= 16 ? rawTime.substring(5, 16) : rawTime;
                    }
                    messageHolder.timeView.setText(finalTime);
                    String execute = messageJson.optString("summary", "");
                    // The summary is preferred, and an empty one falls back to the body.
                    if (execute.isEmpty()) {
                        execute = messageJson.optString("body", "");
                    }
                    messageHolder.bodyView.setText(execute);
                    // Unlike mode 0, the dot here is hidden for read messages rather than
                    // retinted.
                    messageHolder.unreadDot.setVisibility(messageJson.optInt("isRead", 0) == 1 ? View.GONE : View.VISIBLE);
                    String iconType = messageJson.optString("iconType", messageJson.optString("category", "system"));
                    String t = messageJson.optString("title", "");
                    if (iconType == null) {
                        iconType = "";
                    }
                    // Without a specific type, the type is guessed from keywords in title and summary.
                    String renderType = iconType;
                    if (renderType.isEmpty() || "system".equals(renderType)) {
                        String safeTitle = t == null ? "" : t;
                        String safeBody = execute != null ? execute : "";
                        safeBody = safeTitle + safeBody;
                        // Same order as mode 0, but the points group is named "points"; both names
                        // reach the coin drawables.
                        if (safeBody.contains("咨询") || safeBody.contains("律师")) renderType = "consult";
                        else if (safeBody.contains("积分") || safeBody.contains("签到") || safeBody.contains("奖励")) renderType = "points";
                        else if (safeBody.contains("活动") || safeBody.contains("直播") || safeBody.contains("报名")) renderType = "activity";
                        else if (safeBody.contains("订单") || safeBody.contains("兑换") || safeBody.contains("物流") || safeBody.contains("支付")) renderType = "order";
                        else renderType = "system";
                    }

                    int bgRes;
                    int iconRes;
                    switch (renderType) {
                        case "consult":
                            bgRes = R.drawable.bg_notice_consult;
                            iconRes = R.drawable.icon_notice_consult;
                            break;
                        case "points":
                        case "checkin":
                        case "reward":
                        case "coin":
                        case "award":
                        case "point":
                            bgRes = R.drawable.bg_notice_coin;
                            iconRes = R.drawable.icon_notice_coin;
                            break;
                        case "activity":
                        case "gift":
                            bgRes = R.drawable.bg_notice_activity;
                            iconRes = R.drawable.icon_notice_activity;
                            break;
                        case "order":
                        case "package":
                            bgRes = R.drawable.bg_notice_order;
                            iconRes = R.drawable.icon_notice_order;
                            break;
                        default:
                            bgRes = R.drawable.bg_notice_system;
                            iconRes = R.drawable.icon_notice_system;
                            break;
                    }
                    messageHolder.background.setBackgroundResource(bgRes);
                    messageHolder.icon.setImageResource(iconRes);
                    messageHolder.itemView.setOnClickListener(new DialogClickListener(3, this, messageJson));
                }
                break;
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (mode) {
            case 0: {
                // Mode 0 uses type 1 for its single empty-state row.
                if (empty) return 1;
                return 0;
            }

            case 1: {
                int lenOfItems = ((JSONArray) items).length();
                // Positions at or past the array length are the footer.
                if (position < lenOfItems) return 0;
                return 1;
            }

            default: {
                if (empty) {
                    int lenOfItems = ((ArrayList) items).size();
                    // Only the row at index size, present while empty is true, is the "no more"
                    // footer.
                    if (position == lenOfItems) return 1;
                }
                return 0;
            }

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                if (viewType == 1) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_empty, parent, false);
                    return new EmptyViewHolder(view);
                }
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_maintainar, parent, false);
                return new NotificationViewHolder(view);
            }

            case 1: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Type 1 is the footer row.
                if (viewType == 1) {
                    View view = inflater.inflate(R.layout.item_listbox, parent, false);
                    return new LoadingViewHolder(view);
                }
                View view = inflater.inflate(R.layout.item_listing, parent, false);
                return new ListItemViewHolder(view);
            }
            default: {
                if (viewType == 1) {
                    // The footer is built in code as a centred hint-coloured TextView; its holder
                    // finds none of the row ids, so its fields stay null and binding skips it by
                    // view type.
                    TextView tv = new TextView(parent.getContext());
                    tv.setText("没有更多消息");
                    tv.setTextColor(parent.getResources().getColor(R.color.color_text_hint));
                    tv.setTextSize(13);
                    tv.setGravity(Gravity.CENTER);
                    // Padding converts 8 dp above and 20 dp below to pixels: at density 2.0 that
                    // is 16 and 40.
                    tv.setPadding(0, Math.round(8 * parent.getResources().getDisplayMetrics().density),
                                  0, Math.round(20 * parent.getResources().getDisplayMetrics().density));
                    tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return new NotificationViewHolder(tv);
                }
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.l_profile_empty_block, parent, false);
                return new NotificationViewHolder(view);
            }

        }
    }

}
