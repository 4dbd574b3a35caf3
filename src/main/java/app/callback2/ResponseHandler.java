/*
 * Turns JSON responses from the network layer and results from the one-tap login callback into
 * screen updates. Each instance carries a type code and a target object. onObject and onError
 * switch on the type, cast target to the screen or helper that type expects, and then write
 * fields, views or navigation on it. The home type issues a second request whose handler points
 * back at the first handler, so the notifications branch reaches the fragment through two target
 * hops. onFailed and onSuccess ignore the type and pass the login result to target as a
 * OneTapCallback.
 */
package app.callback2;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.media.session.AppSession;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.auth.RegisterSuccessActivity;
import com.fenlarex.legal.ui.auth.VerifyPhoneActivity;
import com.fenlarex.legal.ui.casestudy.CaseInterpretationActivity;
import com.fenlarex.legal.ui.common.JsonListActivity;
import com.fenlarex.legal.ui.leaderboard.LeaderboardActivity;
import com.fenlarex.legal.ui.mall.ExchangeAddressActivity;
import com.fenlarex.legal.ui.mall.ExchangeConfirmActivity;
import com.fenlarex.legal.ui.mall.OrderDetailActivity;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback.LegalListAdapter;
import app.base.EdgeToEdgeActivity;
import app.history.WatchHistoryHelper;
import app.home.NetworkResponseCallback;
import app.legal.ui.OneTapCallback;
import app.mall.handlers.DialogClickListener;
import app.mall.handlers.OrderDetailAction;
import app.mall.handlers.RedeemUtils;
import app.util.TextHelper;
import app.home.ImageLoader;
import app.legal.ui.BaseActivity;
import ui.casestudy.handlers.FilterTarget;

/**
 * 网络响应与一键登录回调处理器
 * 按类型把响应分发到登录、案例筛选、列表、首页通知、排行榜、兑换及订单详情等页面
 */
public final class ResponseHandler implements GyCallBack, JsonObjectCallback {

    /**
     * Selects the branch taken in onObject and onError. It is final, so a handler serves one kind
     * of response for its whole life. Any value without a case of its own, including values not
     * declared below, falls through to the order-detail branch.
     */
    public final int type;
    /**
     * Receiver of the update, typed only as Object. Each branch casts it to the class its type
     * expects, so pairing a type with the wrong target fails with ClassCastException when the
     * response arrives, not when the handler is built. In the ThreadFactory constructor it holds
     * the thread pool instead of a screen.
     */
    public Object target;

    // 类型常量
    private static final int TYPE_LOGIN = 2;                    // 登录响应
    private static final int TYPE_FILTER_OPTIONS = 3;           // 案例筛选项响应
    private static final int TYPE_CATEGORIES = 4;               // 案例分类响应
    private static final int TYPE_JSON_LIST = 5;                // 通用列表响应
    private static final int TYPE_NOTIFICATIONS = 6;            // 首页通知响应
    /**
     * The success path for this type does not read the response body. It only starts the
     * notifications request.
     */
    private static final int TYPE_HOME = 7;                     // 首页数据响应
    private static final int TYPE_LEADERBOARD = 9;              // 排行榜响应
    private static final int TYPE_EXCHANGE_ADDRESS = 10;        // 兑换地址页响应
    private static final int TYPE_EXCHANGE_CONFIRM = 11;        // 兑换确认页响应
    /**
     * Set only by the ThreadFactory constructor, where target becomes the pool rather than a
     * screen.
     */
    private static final int TYPE_EXECUTOR = 13;                // 线程池
    private static final int TYPE_SET = 14;                     // 有序集合
    private static final int TYPE_NONE = 15;                    // 无附加对象

    /**
     * Stores the pairing as given, without checking it. The target must be what the type's branch
     * casts to: a VerifyPhoneActivity for TYPE_LOGIN, a FilterTarget for TYPE_FILTER_OPTIONS, or
     * another ResponseHandler for TYPE_NOTIFICATIONS.
     */
    public ResponseHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /* Left out of the build (README): OkHttp's own route set and connection pool, copied in.
    public ResponseHandler(int type) {
        this.type = type;
        switch (type) {
            case TYPE_SET:
                target = new LinkedHashSet<>();
                break;
            case TYPE_NONE:
                break;
            default:
                target = new TimedCache(AppGlobals.DEFAULT, TimeUnit.MINUTES);
                break;
        }
    }
    */

    public ResponseHandler(java.util.concurrent.ThreadFactory handler) {
        this.type = TYPE_EXECUTOR;
        // Builds a pool with no core threads and no practical thread cap. The SynchronousQueue
        // holds no tasks, so each submit either hands off to an idle thread or starts a new one
        // from the given factory. Threads idle for 60 seconds end, which leaves zero threads when
        // the pool is unused.
        target = new ThreadPoolExecutor(
                0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                handler);
    }

    private void onNotice(String message) {
    }

    private void onHint(String message) {
    }

    /**
     * Fills the exchange-confirm screen from one response: the product text and image, the
     * delivery or address block, and the cost, balance and after-exchange figures. It then enables
     * submit only when the balance covers the cost. It is reached from the TYPE_EXCHANGE_CONFIRM
     * branch, so target must be an ExchangeConfirmActivity.
     */
    private void bindProductInfo(JSONObject data) {
        ExchangeConfirmActivity activity = (ExchangeConfirmActivity) target;
        JSONObject product = data.optJSONObject("product");
        JSONObject address = data.optJSONObject("address");
        JSONObject points = data.optJSONObject("points");
        boolean requiresAddress = data.optBoolean("requiresAddress", true);
        // A missing points object counts as a zero balance. With any positive cost, that leaves
        // submit disabled.
        int balance = points == null ? 0 : points.optInt("balance", 0);

        if (product != null) {
            // The cost is stored on the activity so that the figures and the submit check below
            // use it. When product is absent, the activity keeps whatever quantity it already
            // held.
            activity.quantity = product.optInt("pointsCost", 0);
            ((TextView) activity.findViewById(R.id.exchangeConfirmTitle)).setText(product.optString("name", ""));
            ((TextView) activity.findViewById(R.id.exchangeConfirmDescription)).setText(product.optString("description", ""));
            ImageLoader.load((ImageView) activity.findViewById(R.id.exchangeConfirmImage), product.optString("imageUrl", ""));
        }
        // requiresAddress defaults to true when the key is absent. When it is false, the name
        // field shows a fixed virtual-benefit label and the address field describes the delivery
        // type, with "virtual" used if product is missing. If an address is required but none came
        // back, the name, phone and address fields keep their previous text.
        if (!requiresAddress) {
            String deliveryType = product == null ? "virtual" : product.optString("deliveryType", "virtual");
            ((TextView) activity.findViewById(R.id.exchangeConfirmName)).setText("虚拟权益");
            ((TextView) activity.findViewById(R.id.exchangeConfirmPhone)).setText("");
            ((TextView) activity.findViewById(R.id.exchangeConfirmAddress)).setText(RedeemUtils.verifyLabel(deliveryType) + "，无需收货地址；" + RedeemUtils.verifyHint(deliveryType));
        } else if (address != null) {
            ((TextView) activity.findViewById(R.id.exchangeConfirmName)).setText(address.optString("name", ""));
            TextView phone = (TextView) activity.findViewById(R.id.exchangeConfirmPhone);
            String phoneStr = address.optString("phone", "");
            // An 11-character phone is masked to its first three and last four characters, so
            // 12345678901 becomes 123****8901. Any other length is shown unchanged.
            phone.setText(phoneStr != null && phoneStr.length() == 11 ? phoneStr.substring(0, 3) + "****" + phoneStr.substring(7) : phoneStr);
            ((TextView) activity.findViewById(R.id.exchangeConfirmAddress)).setText(
                    address.optString("province", "") + address.optString("city", "") + address.optString("district", "") + address.optString("detail", ""));
        }
        ((TextView) activity.findViewById(R.id.exchangeConfirmCost)).setText("-" + ExchangeConfirmActivity.formatPoints(activity.quantity) + " 分");
        ((TextView) activity.findViewById(R.id.exchangeConfirmAvailable)).setText(ExchangeConfirmActivity.formatPoints(balance) + " 分");
        ((TextView) activity.findViewById(R.id.exchangeConfirmAfter)).setText(ExchangeConfirmActivity.formatPoints(Math.max(balance - activity.quantity, 0)) + " 分");
        ((TextView) activity.findViewById(R.id.exchangeConfirmTotal)).setText(ExchangeConfirmActivity.formatPoints(activity.quantity) + " 分");
        View submit = activity.findViewById(R.id.exchangeConfirmSubmit);
        TextView submitText = (TextView) activity.findViewById(R.id.exchangeConfirmSubmitText);
        // Example: a balance of 100 and a cost of 120 give a disabled button at 60% opacity
        // reading 积分不足. The after-exchange line shows 0 because Math.max clamps the difference. A
        // cost of 0 is always covered.
        boolean enough = balance >= activity.quantity;
        submit.setEnabled(enough);
        submit.setAlpha(enough ? 1f : 0.6f);
        submitText.setText(enough ? "确认兑换" : "积分不足");
    }

    @Override
    public void onObject(JSONObject data) {
        // Dispatches one parsed response by type. Branches read keys through opt methods with
        // defaults, so a missing key yields empty text, zero or null instead of an exception.
        switch (type) {
            case TYPE_LOGIN: {
                // A response without a token is dropped silently: no session is saved, no message
                // is shown, and the verify screen stays open.
                if (!data.has("token")) {
                    return;
                }
                String token = data.optString("token");
                JSONObject user = data.optJSONObject("user");

                // Without a user object, the phone entered on the verify screen is used and the
                // user id becomes 0. A non-empty nickname set on the activity replaces the
                // server's nickname in every case.
                String phone = user != null ? user.optString("phone") : ((VerifyPhoneActivity) target).phone;
                String nickname = user != null ? user.optString("nickname") : "";
                if (!TextUtils.isEmpty(((VerifyPhoneActivity) target).nickname)) {
                    nickname = ((VerifyPhoneActivity) target).nickname;
                }
                long userId = user != null ? user.optLong("id") : 0L;

                // The session is saved before the history sync and the navigation, so it is
                // already stored when the success screen starts.
                AppSession.saveSession(token, phone, nickname, userId);
                // The sync uses the application context rather than the activity, which is
                // finished a few lines later.
                WatchHistoryHelper.syncHistory(((VerifyPhoneActivity) target).getApplicationContext(), null);

                ((VerifyPhoneActivity) target).startActivity(
                        new Intent((VerifyPhoneActivity) target, RegisterSuccessActivity.class)
                                .putExtra("nickname", nickname)
                                .putExtra("phone", phone)
                );
                ((VerifyPhoneActivity) target).finish();
                break;
            }

            // Collects display strings for one filter list, taking each item's label and falling
            // back to its code. Items where both are empty are skipped, so [{label:"", code:"A"},
            // {label:"B"}] gives [A, B].
            case TYPE_FILTER_OPTIONS: {
                ArrayList<String> values = new ArrayList<>();
                JSONArray items = data.optJSONArray("items");
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            String label = item.optString("label");
                            String value = item.optString("code");
                            if (!label.isEmpty()) {
                                values.add(label);
                            } else if (!value.isEmpty()) {
                                values.add(value);
                            }
                        }
                    }
                }
                FilterTarget filterTarget = (FilterTarget) target;
                // Mode 0 fills outcomes, mode 1 fills sort options, and any other mode fills time
                // options. In all three cases an empty result leaves the old list and views
                // untouched, and buildFilterViews is not called.
                switch (filterTarget.mode) {
                    case 0: {
                        CaseInterpretationActivity activity = filterTarget.activity;
                        if (!values.isEmpty()) {
                            activity.outcomes = values;
                            // A selection that is missing from the new list is cleared to empty,
                            // meaning no outcome filter. An already empty selection is left alone.
                            if (!activity.selectedOutcome.isEmpty() && !activity.outcomes.contains(activity.selectedOutcome)) {
                                activity.selectedOutcome = "";
                            }
                            activity.buildFilterViews();
                        }
                        break;
                    }
                    case 1: {
                        CaseInterpretationActivity activity = filterTarget.activity;
                        if (!values.isEmpty()) {
                            activity.sortOptions = values;
                            // Sort is tracked by position, so an index past the new list is reset
                            // to 0. For example, index 3 with three options becomes 0.
                            if (activity.sortIndex >= values.size()) {
                                activity.sortIndex = 0;
                            }
                            activity.buildFilterViews();
                        }
                        break;
                    }
                    default: {
                        CaseInterpretationActivity activity = filterTarget.activity;
                        if (!values.isEmpty()) {
                            activity.timeOptions = values;
                            // Time always keeps a concrete value. If the current value is no
                            // longer offered, the first new option is chosen instead of clearing
                            // it.
                            if (!values.contains(activity.selectedTime)) {
                                activity.selectedTime = (String) activity.timeOptions.get(0);
                            }
                            activity.buildFilterViews();
                        }
                        break;
                    }
                }
                break;
            }

            // Builds the category tabs with 全部 always first. Empty names and repeats are skipped,
            // so names A, A, "", B give [全部, A, B]. The array is replaced even when items is
            // missing, which leaves only 全部.
            case TYPE_CATEGORIES: {
                JSONArray items = data.optJSONArray("items");
                ArrayList<String> categories = new ArrayList<>();
                categories.add("全部");
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            String name = item.optString("name");
                            if (!name.isEmpty() && !categories.contains(name)) {
                                categories.add(name);
                            }
                        }
                    }
                }
                CaseInterpretationActivity activity = (CaseInterpretationActivity) target;
                activity.categories = categories.toArray(new String[0]);
                // 当前选中的分类超出范围时重置为全部
                if (activity.selectedTab >= activity.categories.length) {
                    // The index and the name are reset together, so the tab row and the category
                    // filter agree on 全部.
                    activity.selectedTab = 0;
                    activity.selectedCategory = "全部";
                }

                // Tabs are rebuilt before the filters, and articles are reloaded last with true
                // passed. The fetch therefore runs against the category state settled above.
                activity.buildCategoryTabs();
                activity.buildFilterViews();
                activity.loadArticles(true);
                break;
            }

            // A response with no items array but a question key is treated as one entry and
            // wrapped in a one-element array. With neither, an empty array is used so the adapter
            // never receives null. notifyDataSetChanged then redraws the list from the replaced
            // items.
            case TYPE_JSON_LIST: {
                JSONArray items = data.optJSONArray("items");
                if (items == null && data.has("question")) {
                    items = new JSONArray();
                    items.put(data);
                }
                LegalListAdapter adapter = ((JsonListActivity) target).adapter;
                if (items == null) {
                    items = new JSONArray();
                }
                adapter.items = items;
                adapter.notifyDataSetChanged();
                break;
            }

            case TYPE_NOTIFICATIONS: {
                // Here target is the TYPE_HOME handler that issued this request, and that
                // handler's target is the NetworkResponseCallback holding the fragment. That is
                // why it takes two hops to reach the adapter.
                ResponseHandler handler = (ResponseHandler) target;
                // The update is skipped when the fragment reports its UI is not alive, because the
                // request can finish after the view is gone.
                if (((NetworkResponseCallback) handler.target).fragment.isUiAlive()) {
                    JSONArray items = data.optJSONArray("items");
                    ((NetworkResponseCallback) handler.target).fragment.adapter.setItems(items);
                }
                break;
            }

            // Requests the two most recent notifications with a new handler whose target is this
            // handler. The request is only made while the fragment's UI is alive.
            case TYPE_HOME: {
                NetworkResponseCallback responseHandler = (NetworkResponseCallback) target;
                if (responseHandler.fragment.isUiAlive()) {
                    // 加载通知
                    responseHandler.fragment.api.get("/notifications?recent=1&limit=2", new ResponseHandler(this, TYPE_NOTIFICATIONS));
                }
                break;
            }

            case TYPE_LEADERBOARD: {
                // The period from the response takes priority, falling back to the activity's
                // current one. The tabs are redrawn only when the period changed. lastResponse
                // receives the rules object, or null when that key is absent.
                String period = data.optString("period", ((LeaderboardActivity) target).period);
                if (!period.equals(((LeaderboardActivity) target).period)) {
                    ((LeaderboardActivity) target).period = period;
                    ((LeaderboardActivity) target).updateTabs();
                }
                ((LeaderboardActivity) target).lastResponse = data.optJSONObject("rules");

                // 更新用户排名和积分
                if (AppSession.isSignedIn()) {
                    // Rank and points are written only for a signed-in user. A missing or zero
                    // myRank shows the not-ranked text. Points are grouped with Locale.CHINA, so
                    // 12345 becomes 12,345分.
                    int myRank = data.optInt("myRank", 0);
                    ((TextView) ((LeaderboardActivity) target).findViewById(R.id.statusMeta)).setText(
                            myRank > 0 ? TextHelper.concat(myRank, "我的排名：第 ", " 名") : "我的排名：暂未上榜");

                    int myPoints = data.optInt("myPoints", 0);
                    ((TextView) ((LeaderboardActivity) target).findViewById(R.id.statusAction))
                            .setText(String.format(Locale.CHINA, "%,d", myPoints) + "分");
                }

                JSONArray items = data.optJSONArray("items");
                // A missing or empty list shows a period-specific message and returns before
                // either container is cleared. No podium or rows are built from this response.
                if (items == null || items.length() == 0) {
                    ((LeaderboardActivity) target).showMessage("week".equals(((LeaderboardActivity) target).period) ? "本周暂无积分记录" : "暂无积分记录",
                            "week".equals(((LeaderboardActivity) target).period) ? "完成签到、答题后即可上榜" : "完成学习与答题即可积累积分");
                    return;
                }

                // 设置领奖台
                ((LeaderboardActivity) target).summaryContainer.removeAllViews();
                // 顺序：2，1，3 名 - 需要确保按排名数组索引取值。
                int[] podiumRanks = new int[]{1, 0, 2}; // 0基索引：第2名、第1名、第3名

                // Three columns are always built, left to right for second, first and third place,
                // which puts the tallest stand in the middle. r indexes items in API order. With
                // fewer than three items, optJSONObject returns null for the missing indexes, and
                // that column shows 用户 with empty points and an empty avatar URL.
                for (int podiumIndex = 0; podiumIndex < podiumRanks.length; podiumIndex++) {
                    // 注意：此处按领奖台顺序枚举，但始终按真实排名（API顺序）分配
                    int r = podiumRanks[podiumIndex]; // 排名：0=第1，1=第2，2=第3
                    JSONObject item = items.optJSONObject(r);

                    // 领奖台列
                    LinearLayout column = new LinearLayout(((LeaderboardActivity) target));
                    column.setOrientation(LinearLayout.VERTICAL);
                    column.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    column.setPadding(0, 0, 0, 0);

                    ViewGroup avatarWrapper = new FrameLayout(((LeaderboardActivity) target));

                    // 为金牌设置更大的头像
                    int avatarSizeDp = r == 0 ? 68 : 52;
                    // First place gets a 68dp avatar inside a 78dp wrapper; the others get 52dp
                    // inside 60dp. The spare space holds the medal badge, which is anchored at the
                    // wrapper's bottom end.
                    int avatarSize = ((LeaderboardActivity) target).dpToPx(avatarSizeDp);

                    // 添加头像
                    ImageView avatar = new ImageView(((LeaderboardActivity) target));
                    avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    avatar.setBackgroundResource(
                            r == 0 ? R.drawable.bg_leaderboard_avatar_gold :
                                    r == 1 ? R.drawable.bg_leaderboard_avatar_silver :
                                            R.drawable.bg_leaderboard_avatar_bronze);
                    // Clipping to the outline shapes the image by its background drawable. The 4dp
                    // or 3dp padding leaves a band of that background visible around the picture.
                    avatar.setClipToOutline(true);
                    avatar.setPadding(r == 0 ? ((LeaderboardActivity) target).dpToPx(4) : ((LeaderboardActivity) target).dpToPx(3),
                            r == 0 ? ((LeaderboardActivity) target).dpToPx(4) : ((LeaderboardActivity) target).dpToPx(3),
                            r == 0 ? ((LeaderboardActivity) target).dpToPx(4) : ((LeaderboardActivity) target).dpToPx(3),
                            r == 0 ? ((LeaderboardActivity) target).dpToPx(4) : ((LeaderboardActivity) target).dpToPx(3));
                    ImageLoader.loadAvatar(avatar, item == null ? "" : item.optString("avatarUrl", ""));
                    FrameLayout.LayoutParams avatarLp = new FrameLayout.LayoutParams(
                            avatarSize, avatarSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    avatarWrapper.addView(avatar, avatarLp);

                    // 添加奖牌角标
                    ImageView badge = new ImageView(((LeaderboardActivity) target));
                    badge.setContentDescription(r == 0 ? "金奖杯" : r == 1 ? "银奖杯" : "铜奖杯");
                    badge.setImageResource(r == 0 ? R.drawable.ic_medal_gold :
                            r == 1 ? R.drawable.ic_medal_silver : R.drawable.ic_medal_bronze);
                    badge.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    int badgeSize = r == 0 ? ((LeaderboardActivity) target).dpToPx(32) : ((LeaderboardActivity) target).dpToPx(26);
                    FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(
                            badgeSize, badgeSize, Gravity.END | Gravity.BOTTOM);
                    badgeLp.setMarginEnd(r == 0 ? ((LeaderboardActivity) target).dpToPx(8) : ((LeaderboardActivity) target).dpToPx(2));
                    avatarWrapper.addView(badge, badgeLp);

                    LinearLayout.LayoutParams avatarLp1 = new LinearLayout.LayoutParams(
                            r == 0 ? ((LeaderboardActivity) target).dpToPx(78) : ((LeaderboardActivity) target).dpToPx(60),
                            r == 0 ? ((LeaderboardActivity) target).dpToPx(78) : ((LeaderboardActivity) target).dpToPx(60));
                    avatarLp1.gravity = Gravity.CENTER_HORIZONTAL;
                    column.addView(avatarWrapper, avatarLp1);

                    // 昵称
                    String nickname = item == null ? "" : item.optString("nickname", "");
                    // A blank nickname shows 用户. First place's name is created with a larger size
                    // (15 rather than 13).
                    TextView name = ((LeaderboardActivity) target).createTextView(nickname.isEmpty() ? "用户" : nickname, r == 0 ? 15 : 13,
                            2131100494, true);
                    name.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    nameLp.topMargin = ((LeaderboardActivity) target).dpToPx(4);
                    nameLp.gravity = Gravity.CENTER_HORIZONTAL;
                    column.addView(name, nameLp);

                    // 积分文本
                    String pointsText;
                    if (item == null) {
                        pointsText = "";
                    } else {
                        // 优先使用 leaderboardPoints，然后尝试 totalPoints，最后尝试 pointsBalance
                        int points = item.optInt("leaderboardPoints", -1);
                        // -1 marks a key as missing, so a negative stored value also falls through
                        // to the next key. {totalPoints: 50} gives 50分, and an item with none of
                        // the three keys gives 0分.
                        if (points < 0) {
                            points = item.optInt("totalPoints", -1);
                            if (points < 0) {
                                points = item.optInt("pointsBalance", 0);
                            }
                        }
                        pointsText = String.format(Locale.CHINA, "%,d", points) + "分";
                    }
                    TextView points1 = ((LeaderboardActivity) target).createTextView(pointsText, r == 0 ? 13 : 11,
                            r == 0 ? R.color.home_brand : 2131100495,
                            r == 0);
                    points1.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams pointsLp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    pointsLp.topMargin = ((LeaderboardActivity) target).dpToPx(4);
                    pointsLp.gravity = Gravity.CENTER_HORIZONTAL;
                    column.addView(points1, pointsLp);

                    // 领奖台底座
                    FrameLayout stand = new FrameLayout(((LeaderboardActivity) target));
                    stand.setBackgroundResource(r == 0 ? R.drawable.leaderboard_podium_gold :
                            r == 1 ? R.drawable.leaderboard_podium_silver :
                                    R.drawable.leaderboard_podium_bronze);

                    // 在领奖台底座上添加绶带
                    ImageView ribbon = new ImageView(((LeaderboardActivity) target));
                    // The badge and the ribbon both carry content descriptions, so accessibility
                    // services can read each place as text.
                    ribbon.setContentDescription(r == 0 ? "第一名" : r == 1 ? "第二名" : "第三名");
                    ribbon.setImageResource(r == 0 ? R.drawable.ic_ribbon_gold :
                            r == 1 ? R.drawable.ic_ribbon_silver : R.drawable.ic_ribbon_bronze);
                    ribbon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    int ribbonWidth = r == 0 ? ((LeaderboardActivity) target).dpToPx(84) :
                            (r == 1 ? ((LeaderboardActivity) target).dpToPx(70) : ((LeaderboardActivity) target).dpToPx(62));
                    int ribbonHeight = r == 0 ? ((LeaderboardActivity) target).dpToPx(36) :
                            (r == 1 ? ((LeaderboardActivity) target).dpToPx(30) : ((LeaderboardActivity) target).dpToPx(26));
                    FrameLayout.LayoutParams ribbonLp = new FrameLayout.LayoutParams(
                            ribbonWidth, ribbonHeight, Gravity.CENTER);
                    stand.addView(ribbon, ribbonLp);

                    // 领奖台尺寸：第1名 88，第2名 60，第3名 44
                    int standHeightDp = r == 0 ? 88 : (r == 1 ? 60 : 44);
                    // Stand heights differ (88, 60 and 44 dp) while each column aligns its
                    // children to the bottom. The stands therefore form steps on a shared
                    // baseline.
                    LinearLayout.LayoutParams standLp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, ((LeaderboardActivity) target).dpToPx(standHeightDp));
                    column.addView(stand, standLp);

                    // A width of 0 with weight 1 splits the summary container into three equal
                    // columns.
                    LinearLayout.LayoutParams columnLp = new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                    ((LeaderboardActivity) target).summaryContainer.addView(column, columnLp);
                }

                // 填充第四名及以后的列表
                ((LeaderboardActivity) target).detailContainer.removeAllViews();
                // Rows start at index 3 because the first three items are on the podium. The shown
                // rank is the item's rank key or index + 1, so index 3 shows 4. Null items are
                // skipped.
                for (int i = 3; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item == null) continue;

                    // 列表行
                    LinearLayout row = new LinearLayout(((LeaderboardActivity) target));
                    // Each row holds a 28dp rank badge, a 36dp avatar, a nickname that takes the
                    // remaining width through weight 1, and a 64dp right-aligned points column.
                    // Rows are at least 58dp tall.
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setPadding(((LeaderboardActivity) target).dpToPx(16), 0, ((LeaderboardActivity) target).dpToPx(16), 0);

                    int rank = item.optInt("rank", i + 1);
                    TextView rankText = ((LeaderboardActivity) target).createTextView(String.valueOf(rank), 13, R.color.home_text_secondary, true);
                    rankText.setGravity(Gravity.CENTER);
                    rankText.setBackgroundResource(R.drawable.bg_leaderboard_rank_badge);
                    LinearLayout.LayoutParams rankLp = new LinearLayout.LayoutParams(
                            ((LeaderboardActivity) target).dpToPx(28), ((LeaderboardActivity) target).dpToPx(28));
                    row.addView(rankText, rankLp);

                    // 头像
                    ImageView avatar = new ImageView(((LeaderboardActivity) target));
                    avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadAvatar(avatar, item.optString("avatarUrl", ""));
                    LinearLayout.LayoutParams avatarLp = new LinearLayout.LayoutParams(
                            ((LeaderboardActivity) target).dpToPx(36), ((LeaderboardActivity) target).dpToPx(36));
                    avatarLp.setMarginStart(((LeaderboardActivity) target).dpToPx(12));
                    row.addView(avatar, avatarLp);

                    String nicknameText = item.optString("nickname", "");
                    TextView nicknameTv = ((LeaderboardActivity) target).createTextView(nicknameText.isEmpty() ? "用户" : nicknameText,
                            14, R.color.home_text_primary, false);
                    LinearLayout.LayoutParams nicknameLp = new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    nicknameLp.setMarginStart(((LeaderboardActivity) target).dpToPx(12));
                    row.addView(nicknameTv, nicknameLp);

                    // 优先使用 leaderboardPoints，然后尝试 totalPoints，最后尝试 pointsBalance
                    int points = item.optInt("leaderboardPoints", -1);
                    // This uses the same fallback order as the podium, but here the points text
                    // has a space before 分.
                    if (points < 0) {
                        points = item.optInt("totalPoints", -1);
                        if (points < 0) {
                            points = item.optInt("pointsBalance", 0);
                        }
                    }
                    TextView pointsTv = ((LeaderboardActivity) target).createTextView(
                            String.format(Locale.CHINA, "%,d", points) + " 分",
                            13, R.color.home_text_secondary, true);
                    pointsTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    LinearLayout.LayoutParams pointsLp2 = new LinearLayout.LayoutParams(
                            ((LeaderboardActivity) target).dpToPx(64), LinearLayout.LayoutParams.WRAP_CONTENT);
                    row.addView(pointsTv, pointsLp2);

                    // 设置最小高度
                    row.setMinimumHeight(((LeaderboardActivity) target).dpToPx(58));

                    ((LeaderboardActivity) target).detailContainer.addView(row);

                    // 添加分隔线（最后一项除外）
                    if (i < items.length() - 1) {
                        // A divider follows every row except the one at the last index. It is 1dp
                        // tall and starts 60dp in from the start edge.
                        View divider = new View(((LeaderboardActivity) target));
                        divider.setBackgroundColor(Color.parseColor("#99E5E7EB"));
                        LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, ((LeaderboardActivity) target).dpToPx(1));
                        dividerLp.setMarginStart(((LeaderboardActivity) target).dpToPx(60));
                        divider.setLayoutParams(dividerLp);
                        ((LeaderboardActivity) target).detailContainer.addView(divider);
                    }
                }
                break;
            }

            // Fills the address step of an exchange. autoSelect records whether the product needs
            // a delivery address (true when the key is absent) and decides which block is shown.
            // addressId is set to 0 whenever no address applies.
            case TYPE_EXCHANGE_ADDRESS: {
                ExchangeAddressActivity activity = (ExchangeAddressActivity) target;
                JSONObject product = data.optJSONObject("product");
                JSONObject address = data.optJSONObject("address");
                JSONObject points = data.optJSONObject("points");
                activity.autoSelect = data.optBoolean("requiresAddress", true);
                if (product != null) {
                    activity.quantity = product.optInt("pointsCost", 0);
                    ((TextView) activity.findViewById(2131362385)).setText(product.optString("name", ""));
                    ((TextView) activity.findViewById(2131362387)).setText(product.optString("description", ""));
                    ((TextView) activity.findViewById(2131362386)).setText(activity.quantity + " 积分");
                    ImageLoader.load((ImageView) activity.findViewById(2131362384), product.optString("imageUrl", ""));
                }
                // maxQuantity is overwritten only when points is present. Otherwise the activity
                // keeps its earlier value, which still feeds the remaining-points line below.
                if (points != null) {
                    activity.maxQuantity = points.optInt("balance", 0);
                }
                View addressCard = activity.findViewById(2131362379);
                TextView addressHint = (TextView) activity.findViewById(2131362376);
                TextView sectionTitle = (TextView) activity.findViewById(2131362390);
                // The same flag sets one view's visibility and switches the section title between
                // address wording and fulfilment wording.
                activity.findViewById(2131362373).setVisibility(activity.autoSelect ? View.VISIBLE : View.GONE);
                sectionTitle.setText(activity.autoSelect ? "收货地址" : "履约方式");
                if (!activity.autoSelect) {
                    activity.addressId = 0L;
                    addressCard.setVisibility(View.GONE);
                    addressHint.setVisibility(View.VISIBLE);
                    String deliveryType = product == null ? "virtual" : product.optString("deliveryType", "virtual");
                    addressHint.setText(RedeemUtils.verifyLabel(deliveryType) + "，无需填写收货地址；" + RedeemUtils.verifyHint(deliveryType));
                } else if (address != null) {
                    // A returned address supplies the id kept on the activity. The default tag
                    // shows only when isDefault equals 1, and the phone is masked the same way as
                    // on the confirm screen.
                    activity.addressId = address.optLong("id");
                    addressCard.setVisibility(View.VISIBLE);
                    addressHint.setVisibility(View.GONE);
                    ((TextView) activity.findViewById(2131362377)).setText(address.optString("name", ""));
                    TextView phone = (TextView) activity.findViewById(2131362378);
                    String phoneStr = address.optString("phone", "");
                    phone.setText(phoneStr != null && phoneStr.length() == 11 ? phoneStr.substring(0, 3) + "****" + phoneStr.substring(7) : phoneStr);
                    activity.findViewById(2131362374).setVisibility(address.optInt("isDefault", 0) == 1 ? View.VISIBLE : View.GONE);
                    ((TextView) activity.findViewById(2131362375)).setText(
                            address.optString("province", "") + address.optString("city", "") + address.optString("district", "") + address.optString("detail", ""));
                } else {
                    // An address is required but none was returned, so the card hides and the hint
                    // asks the user to add one.
                    activity.addressId = 0L;
                    addressCard.setVisibility(View.GONE);
                    addressHint.setVisibility(View.VISIBLE);
                    addressHint.setText("请先新增收货地址");
                }
                TextView remaining = (TextView) activity.findViewById(2131362388);
                // Remaining points are clamped at 0. A balance of 1500 and a cost of 200 show
                // 1,300 分, while 300 and 500 show 0 分.
                remaining.setText(String.format(Locale.CHINA, "%,d", Math.max(activity.maxQuantity - activity.quantity, 0)) + " 分");
                break;
            }

            case TYPE_EXCHANGE_CONFIRM:
                bindProductInfo(data);
                break;

            // Order detail, reached by any type without its own case. A response without an item
            // shows 订单不存在, closes the screen and returns before any view is touched.
            default: {
                JSONObject item = data.optJSONObject("item");
                if (item == null) {
                    Toast.makeText(((OrderDetailActivity) target), "订单不存在", Toast.LENGTH_SHORT).show();
                    ((OrderDetailActivity) target).finish();
                    return;
                }
                ((OrderDetailActivity) target).orderStatus = item.optString("status", "paid");
                ((OrderDetailActivity) target).loaded = RedeemUtils.hasRedeemCode(item);
                ((TextView) ((OrderDetailActivity) target).findViewById(R.id.orderStatusTag)).setText(RedeemUtils.orderStatusShort(item));
                ((TextView) ((OrderDetailActivity) target).findViewById(R.id.orderStatusTitle)).setText(RedeemUtils.orderStatusDescription(item));
                ((TextView) ((OrderDetailActivity) target).findViewById(R.id.orderDetailProductName)).setText(item.optString("productName", ""));
                ((TextView) ((OrderDetailActivity) target).findViewById(R.id.orderDetailProductDesc)).setText(item.optString("description", ""));
                ((TextView) ((OrderDetailActivity) target).findViewById(R.id.orderProductCost)).setText(item.optInt("pointsSpent", 0) + " 积分");
                // The two flags set above drive the rest of this branch. orderStatus defaults to
                // paid. loaded is true when RedeemUtils finds a redeem code, and it switches the
                // titles, the no-address text, the empty-timeline text and the action buttons
                // between redeem-code wording and shipping wording.
                ImageLoader.load((ImageView) ((OrderDetailActivity) target).findViewById(R.id.orderDetailProductImage), item.optString("imageUrl", ""));

                ((TextView) ((OrderDetailActivity) target).findViewById(R.id.orderAddressTitle)).setText(((OrderDetailActivity) target).loaded ? "履约信息" : "收货信息");
                ((TextView) ((OrderDetailActivity) target).findViewById(R.id.orderLogisticsTitle)).setText(((OrderDetailActivity) target).loaded ? "订单动态" : "物流进度");
                // The address snapshot stored with the order is shown as the name and masked
                // phone, then the joined address on a second line. Without a snapshot, the text
                // names the delivery type only when a redeem code exists.
                JSONObject address = item.optJSONObject("addressSnapshotJson");
                if (address != null) {
                    String phone = address.optString("phone", "");
                    if (phone != null && phone.length() == 11) {
                        phone = phone.substring(0, 3) + "****" + phone.substring(7);
                    }
                    ((TextView) ((OrderDetailActivity) target).findViewById(R.id.orderAddressText)).setText(
                            address.optString("name", "") +
                                    "  " + phone + "\n" +
                                    address.optString("province", "") +
                                    address.optString("city", "") +
                                    address.optString("district", "") +
                                    address.optString("detail", ""));
                } else {
                    String deliveryType = item.optString("deliveryType", "virtual");
                    ((TextView) ((OrderDetailActivity) target).findViewById(R.id.orderAddressText)).setText(((OrderDetailActivity) target).loaded ? RedeemUtils.verifyLabel(deliveryType) + "，无需收货地址" : "虚拟商品，无需收货地址");
                }

                String redeemCode = item.optString("redeemCode", "");
                View redeemBox = ((OrderDetailActivity) target).findViewById(R.id.redeemBox);
                // org.json's optString can return a JSON null as the text "null", so both that
                // text and an empty string count as no code. With a code, the box shows a 168dp QR
                // image of it. Once redeemStatus is used, the tip switches from the delivery hint
                // to a fixed archived note.
                if (!redeemCode.isEmpty() && !"null".equals(redeemCode)) {
                    redeemBox.setVisibility(View.VISIBLE);
                    String redeemStatus = item.optString("redeemStatus", "unused");
                    String deliveryType = item.optString("deliveryType", "virtual");
                    String verifyHint = RedeemUtils.verifyHint(deliveryType);
                    boolean used = "used".equals(redeemStatus);
                    ((TextView) ((OrderDetailActivity) target).findViewById(R.id.redeemSectionTitle)).setText(used ? "兑换凭证（已核销）" : "兑换二维码");
                    ((TextView) ((OrderDetailActivity) target).findViewById(R.id.redeemTip)).setText(used ? "该权益已完成核销，二维码仅作订单凭证留存" : verifyHint);
                    ((TextView) ((OrderDetailActivity) target).findViewById(R.id.redeemCode)).setText(redeemCode);
                    ((ImageView) ((OrderDetailActivity) target).findViewById(R.id.redeemQrImage)).setImageBitmap(AppSession.qrCode(((OrderDetailActivity) target).dpToPx(168), redeemCode));
                    ((TextView) ((OrderDetailActivity) target).findViewById(R.id.orderRedeemDetailAction))
                            .setOnClickListener(new DialogClickListener(1, ((OrderDetailActivity) target), redeemCode));
                } else {
                    redeemBox.setVisibility(View.GONE);
                }

                // Info rows are cleared and rebuilt on each response so repeated loads do not
                // stack. The order number falls back to FL plus orderId, so orderId 42 gives FL42.
                // Tracking number, redeemed time and remark rows appear only when the value is
                // non-empty and not "null".
                LinearLayout detail = ((LinearLayout) ((OrderDetailActivity) target).findViewById(R.id.orderDetailInfo));
                detail.removeAllViews();
                ((OrderDetailActivity) target).addInfoRow(detail, "订单编号", item.optString("orderNo", "FL" + ((OrderDetailActivity) target).orderId));
                ((OrderDetailActivity) target).addInfoRow(detail, "消耗积分", item.optInt("pointsSpent", 0) + " 积分");
                ((OrderDetailActivity) target).addInfoRow(detail, "下单时间", item.optString("createdAt", ""));
                String logistics = item.optString("trackingNo", "");
                if (!logistics.isEmpty() && !"null".equals(logistics)) {
                    ((OrderDetailActivity) target).addInfoRow(detail, "物流单号", logistics);
                }
                String redeemedAt = item.optString("redeemedAt", "");
                if (!redeemedAt.isEmpty() && !"null".equals(redeemedAt)) {
                    ((OrderDetailActivity) target).addInfoRow(detail, "核销时间", redeemedAt);
                }
                String remark = item.optString("remark", "");
                if (!remark.isEmpty() && !"null".equals(remark)) {
                    ((OrderDetailActivity) target).addInfoRow(detail, "订单备注", remark);
                }

                // 加载订单状态日志
                JSONArray logs = item.optJSONArray("logs");
                LinearLayout timeline = ((LinearLayout) ((OrderDetailActivity) target).findViewById(R.id.orderTimeline));
                // The timeline is cleared first for the same reason. Entries are drawn in array
                // order and the first one is emphasised with a 10dp active dot and bold primary
                // text. Later entries get 8dp dots and secondary colour.
                timeline.removeAllViews();
                if (logs != null && logs.length() > 0) {
                    for (int i = 0; i < logs.length(); i++) {
                        JSONObject log = logs.optJSONObject(i);
                        if (log == null) continue;
                        // last is judged by index. The final entry therefore drops the connecting
                        // line and its bottom padding.
                        boolean last = i == logs.length() - 1;

                        LinearLayout row = new LinearLayout(((OrderDetailActivity) target));
                        row.setOrientation(LinearLayout.HORIZONTAL);
                        row.setPadding(0, i == 0 ? 0 : ((OrderDetailActivity) target).dpToPx(2), 0, last ? 0 : ((OrderDetailActivity) target).dpToPx(2));

                        LinearLayout rail = new LinearLayout(((OrderDetailActivity) target));
                        rail.setGravity(Gravity.CENTER_HORIZONTAL);
                        rail.setOrientation(LinearLayout.VERTICAL);
                        // The 20dp rail column holds the dot and, for non-final entries, a 1x34dp
                        // line below it that reaches toward the next entry.
                        LinearLayout.LayoutParams railLp = new LinearLayout.LayoutParams(((OrderDetailActivity) target).dpToPx(20), ViewGroup.LayoutParams.MATCH_PARENT);
                        railLp.rightMargin = ((OrderDetailActivity) target).dpToPx(10);
                        rail.setLayoutParams(railLp);

                        View dot = new View(((OrderDetailActivity) target));
                        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(i == 0 ? ((OrderDetailActivity) target).dpToPx(10) : ((OrderDetailActivity) target).dpToPx(8), i == 0 ? ((OrderDetailActivity) target).dpToPx(10) : ((OrderDetailActivity) target).dpToPx(8));
                        dotLp.topMargin = ((OrderDetailActivity) target).dpToPx(4);
                        dot.setLayoutParams(dotLp);
                        dot.setBackgroundResource(i == 0 ? R.drawable.bg_order_timeline_dot_active : R.drawable.bg_order_timeline_dot);
                        rail.addView(dot);

                        if (!last) {
                            View line = new View(((OrderDetailActivity) target));
                            line.setBackgroundResource(R.drawable.bg_order_timeline_line);
                            LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(((OrderDetailActivity) target).dpToPx(1), ((OrderDetailActivity) target).dpToPx(34));
                            lineLp.topMargin = ((OrderDetailActivity) target).dpToPx(4);
                            rail.addView(line, lineLp);
                        }

                        LinearLayout content = new LinearLayout(((OrderDetailActivity) target));
                        content.setOrientation(LinearLayout.VERTICAL);
                        content.setPadding(0, 0, 0, last ? 0 : ((OrderDetailActivity) target).dpToPx(14));
                        content.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

                        TextView title = new TextView(((OrderDetailActivity) target));
                        String note = log.optString("note", "");
                        // An empty or "null" note falls back to the status code. Six known codes
                        // are mapped to labels, so shipped becomes 已发货, and any other code is
                        // shown as it is.
                        if (note.isEmpty() || "null".equals(note)) {
                            note = log.optString("status", "");
                            switch (note) {
                                case "created":
                                    note = "待付款";
                                    break;
                                case "paid":
                                    note = "兑换成功";
                                    break;
                                case "shipped":
                                    note = "已发货";
                                    break;
                                case "completed":
                                    note = "已完成";
                                    break;
                                case "redeemed":
                                    note = "已核销";
                                    break;
                                case "cancelled":
                                    note = "已取消";
                                    break;
                                default:
                                    break;
                            }
                        }
                        title.setText(note);
                        title.setTextColor(((OrderDetailActivity) target).getColor(i == 0 ? R.color.home_text_primary : R.color.home_text_secondary));
                        title.setTextSize(13);
                        title.setTypeface(null, i == 0 ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);

                        TextView time = new TextView(((OrderDetailActivity) target));
                        time.setText(log.optString("createdAt", ""));
                        time.setTextColor(((OrderDetailActivity) target).getColor(R.color.home_text_tertiary));
                        time.setTextSize(11);
                        time.setPadding(0, ((OrderDetailActivity) target).dpToPx(4), 0, 0);

                        content.addView(title);
                        content.addView(time);
                        row.addView(rail);
                        row.addView(content);
                        timeline.addView(row);
                    }
                } else {
                    // With no logs, a single placeholder line is shown, worded for orders with or
                    // without a redeem code.
                    TextView empty = new TextView(((OrderDetailActivity) target));
                    empty.setText(((OrderDetailActivity) target).loaded ? "暂无订单动态" : "暂无物流信息");
                    empty.setTextColor(((OrderDetailActivity) target).getColor(R.color.home_text_tertiary));
                    empty.setTextSize(13);
                    timeline.addView(empty);
                }

                View action1 = ((OrderDetailActivity) target).findViewById(R.id.orderDetailAction1);
                View action2 = ((OrderDetailActivity) target).findViewById(R.id.orderDetailAction2);
                TextView action1Text = (TextView) ((OrderDetailActivity) target).findViewById(R.id.orderAction1Text);
                TextView action2Text = (TextView) ((OrderDetailActivity) target).findViewById(R.id.orderAction2Text);
                ImageView action1Icon = (ImageView) ((OrderDetailActivity) target).findViewById(R.id.orderAction1Icon);
                ImageView action2Icon = (ImageView) ((OrderDetailActivity) target).findViewById(R.id.orderAction2Icon);

                // The buttons are chosen from loaded and orderStatus. Each click runnable is an
                // OrderDetailAction with its own code number, so a label, its icon and its code
                // must be changed together. With a redeem code, completed and cancelled orders
                // offer 再次兑换 and 返回商城; every other status gets 联系客服 and 查看商城.
                if (((OrderDetailActivity) target).loaded) {
                    if (!"completed".equals(((OrderDetailActivity) target).orderStatus) && !"cancelled".equals(((OrderDetailActivity) target).orderStatus)) {
                        action1Text.setText("联系客服");
                        action1Icon.setImageResource(R.drawable.ic_support_agent);
                        EdgeToEdgeActivity.setClickRunnable(action1, new OrderDetailAction(((OrderDetailActivity) target), 9));
                        action2Text.setText("查看商城");
                        action2Icon.setImageResource(R.drawable.ic_account_balance_wallet);
                        EdgeToEdgeActivity.setClickRunnable(action2, new OrderDetailAction(((OrderDetailActivity) target), 10));
                    } else {
                        action1Text.setText("再次兑换");
                        action1Icon.setImageResource(R.drawable.ic_add_shopping_cart);
                        EdgeToEdgeActivity.setClickRunnable(action1, new OrderDetailAction(((OrderDetailActivity) target), 5));
                        action2Text.setText("返回商城");
                        action2Icon.setImageResource(R.drawable.ic_account_balance_wallet);
                        EdgeToEdgeActivity.setClickRunnable(action2, new OrderDetailAction(((OrderDetailActivity) target), 8));
                    }
                } else {
                    // Without a redeem code, the status picks the pair: completed, created (cancel
                    // order), shipped (confirm receipt), and any other status, including the paid
                    // default, which gets the support pair. orderStatus is never null here because
                    // optString with a fallback produced it.
                    switch (((OrderDetailActivity) target).orderStatus) {
                        case "completed":
                            action1Text.setText("再次兑换");
                            action1Icon.setImageResource(R.drawable.ic_add_shopping_cart);
                            EdgeToEdgeActivity.setClickRunnable(action1, new OrderDetailAction(((OrderDetailActivity) target), 3));
                            action2Text.setText("返回商城");
                            action2Icon.setImageResource(R.drawable.ic_account_balance_wallet);
                            EdgeToEdgeActivity.setClickRunnable(action2, new OrderDetailAction(((OrderDetailActivity) target), 4));
                            break;
                        case "created":
                            action1Text.setText("取消订单");
                            action1Icon.setImageResource(R.drawable.ic_cancel);
                            EdgeToEdgeActivity.setClickRunnable(action1, new OrderDetailAction(((OrderDetailActivity) target), 11));
                            action2Text.setText("查看商城");
                            action2Icon.setImageResource(R.drawable.ic_account_balance_wallet);
                            EdgeToEdgeActivity.setClickRunnable(action2, new OrderDetailAction(((OrderDetailActivity) target), 12));
                            break;
                        case "shipped":
                            action1Text.setText("联系客服");
                            action1Icon.setImageResource(R.drawable.ic_support_agent);
                            EdgeToEdgeActivity.setClickRunnable(action1, new OrderDetailAction(((OrderDetailActivity) target), 1));
                            action2Text.setText("确认收货");
                            action2Icon.setImageResource(R.drawable.ic_check_circle);
                            EdgeToEdgeActivity.setClickRunnable(action2, new OrderDetailAction(((OrderDetailActivity) target), 2));
                            break;
                        default:
                            action1Text.setText("联系客服");
                            action1Icon.setImageResource(R.drawable.ic_support_agent);
                            EdgeToEdgeActivity.setClickRunnable(action1, new OrderDetailAction(((OrderDetailActivity) target), 6));
                            action2Text.setText("查看商城");
                            action2Icon.setImageResource(R.drawable.ic_account_balance_wallet);
                            EdgeToEdgeActivity.setClickRunnable(action2, new OrderDetailAction(((OrderDetailActivity) target), 7));
                            break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onError(String message) {
        // Reports a failed request by type. Filter-option and category failures are ignored, so
        // the current lists stay. Login errors are localized through BaseActivity before the
        // toast, and most other types toast the raw message.
        switch (type) {
            case TYPE_LOGIN:
                ((VerifyPhoneActivity) target).showToast(BaseActivity.localizeError((VerifyPhoneActivity) target, message));
                break;
            case TYPE_FILTER_OPTIONS:
            case TYPE_CATEGORIES:
                break;
            case TYPE_JSON_LIST:
                Toast.makeText(((JsonListActivity) target), message, Toast.LENGTH_SHORT).show();
                break;
            case TYPE_NOTIFICATIONS: {
                // Uses the same two-hop path as the success case. On failure the list is emptied
                // instead of keeping old items, but only while the UI is alive.
                ResponseHandler handler = (ResponseHandler) target;
                if (((NetworkResponseCallback) handler.target).fragment.isUiAlive()) {
                    ((NetworkResponseCallback) handler.target).fragment.adapter.setItems(new JSONArray());
                }
                break;
            }
            // A failed home request empties the adapter directly, and no notifications request is
            // made.
            case TYPE_HOME: {
                NetworkResponseCallback handler = (NetworkResponseCallback) target;
                if (handler.fragment.isUiAlive()) {
                    handler.fragment.adapter.setItems(new JSONArray());
                }
                break;
            }
            // The error text is not shown; a fixed failure prompt replaces it.
            case TYPE_LEADERBOARD:
                ((LeaderboardActivity) target).showMessage("榜单加载失败", "请稍后重试");
                break;
            case TYPE_EXCHANGE_ADDRESS:
                Toast.makeText(((ExchangeAddressActivity) target), message, Toast.LENGTH_SHORT).show();
                break;
            case TYPE_EXCHANGE_CONFIRM:
                Toast.makeText(((ExchangeConfirmActivity) target), message, Toast.LENGTH_SHORT).show();
                break;
            // Order-detail errors only show a toast. Unlike a missing item on success, the screen
            // stays open.
            default:
                Toast.makeText(((OrderDetailActivity) target), message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onFailed(GYResponse response) {
        // Called when pre-fetching the number for one-tap login fails. It logs the response and
        // forwards it to target as a OneTapCallback. A null target only skips the forwarding,
        // while a target of another class throws on the cast.
        Log.w("OneTapAuth", "预取号失败: " + response);
        OneTapCallback callback = (OneTapCallback) target;
        if (callback != null) callback.onFailed(response);
    }

    /**
     * The success counterpart: it logs and then forwards the GYResponse unchanged to the same
     * callback, with the same null check.
     */
    @Override
    public void onSuccess(GYResponse gyResponse) {
        Log.d("OneTapAuth", "预取号成功");
        OneTapCallback callback = (OneTapCallback) target;
        if (callback != null) callback.onSuccess(gyResponse);
    }
}
