/*
 * Builds a single screen whose content depends on a "mode" string passed in the launching Intent,
 * covering quizzes, article lists, consultations, the points mall, orders, messages, favorites,
 * addresses, search and profile editing. onCreate builds a fixed header and a scrollable content
 * area, then selects a branch by mode; each branch either builds a form straight away or shows a
 * loading card and sends a GET through the shared ApiClient with a callback object. The static
 * helpers and the instance helpers all replace or add to contentLayout, so the callbacks can
 * redraw the page after onCreate returns. Quiz state lives in public fields that the quiz helpers
 * read and update.
 */
package com.fenlarex.legal.ui.base;

import app.base.ActionClickListener;
import app.base.FavoritesCallback;
import app.base.FeatureClickListener;
import app.base.ListRenderer;
import app.base.ProfileSaveClickListener;
import app.base.ResponseHandler;
import app.callback.ActionCallback;
import app.callback.ClickAction;
import app.callback.MultiActionClickListener;
import app.callback.NavigationClickListener;
import app.legal.ui.BaseActivity;
import app.ui.JsonCallback;
import app.widget.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.transition.ReadOnlyRowHandler;

import com.fenlarex.legal.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeatureActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    /**
     * One client per screen; every request in this class goes through it.
     */
    public final ApiClient api = new ApiClient();
    /**
     * Chosen page kind, taken from the "mode" extra; null when the Intent has none, which onCreate
     * treats as "" when choosing a branch.
     */
    public String mode;
    /**
     * Record id from the "id" extra, used to build detail endpoints such as "/consults/" + itemId;
     * 0 when the extra is missing.
     */
    public long itemId;
    public long extraId;
    /**
     * Zero-based position of the shown question within quizQuestions; showQuizQuestion displays it
     * plus one.
     */
    public int quizIndex;
    public JSONArray quizQuestions;
    /** When the quiz attempt started and when its current question was shown, in ms. */
    public long quizStartedAt;
    /**
     * Reset by showQuizQuestion each time a question is drawn.
     */
    public long questionShownAt;
    /**
     * Whole-screen vertical container: header first, then the scroll area.
     */
    public LinearLayout rootLayout;
    /**
     * Only container that the loaders and renderers clear and refill, so the header survives every
     * redraw.
     */
    public LinearLayout contentLayout;

    /**
     * The extras written here are the ones onCreate reads back; a null or empty title makes
     * onCreate pick one from the mode.
     */
    public static Intent createIntent(Context context, String mode, String title) {
        Intent intent = new Intent(context, FeatureActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * The id is stored as a long, which matches the getLongExtra call in onCreate; an int extra
     * under "id" would be read back as the default 0.
     */
    public static Intent createIntentWithId(long id, Context context, String mode, String title) {
        Intent intent = createIntent(context, mode, title);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * Tries the keys in order and returns the first usable text, or "" when none has one. Example:
     * for {"title":"", "name":"Civil Code"} with keys title, name, the title is empty and not a
     * number, so the loop moves on and returns "Civil Code".
     */
    public static String firstNonEmptyValue(JSONObject object, String... keys) {
        for (String key : keys) {
            String value = object.optString(key, "");
            // Rejects the literal text "null" as well, which is what optString yields for a JSON
            // null.
            if (!value.isEmpty() && !"null".equals(value)) {
                return value;
            }
            // Fall back to numeric values stored under the key
            if (object.has(key) && object.optInt(key, Integer.MIN_VALUE) != Integer.MIN_VALUE) {
                return String.valueOf(object.optInt(key));
            }
        }
        return "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getStringExtra("mode");
        // getLongExtra falls back to 0 when no long "id" extra was given.
        itemId = getIntent().getLongExtra("id", 0);
        String title = getIntent().getStringExtra("title");
        // A title from the Intent wins; only a missing or empty one is replaced by the mode's
        // default, and unknown modes, "article" among them, get the generic default.
        if (title == null || title.isEmpty()) {
            String text = mode == null ? "" : mode;
            switch (text) {
                case "quiz":
                    title = "学法答题";
                    break;
                case "news":
                    title = "热门资讯";
                    break;
                case "cases":
                    title = "案例解读";
                    break;
                case "consults":
                    title = "我的咨询";
                    break;
                case "consult-home":
                    title = "法律咨询";
                    break;
                case "consult-detail":
                    title = "咨询详情";
                    break;
                case "consult-form":
                    title = "提交咨询";
                    break;
                case "mall":
                    title = "积分商城";
                    break;
                case "product-detail":
                    title = "商品详情";
                    break;
                case "orders":
                    title = "我的订单";
                    break;
                case "order-detail":
                    title = "订单详情";
                    break;
                case "messages":
                    title = "消息通知";
                    break;
                case "message-detail":
                    title = "消息详情";
                    break;
                case "favorites":
                    title = "我的收藏";
                    break;
                case "addresses":
                    title = "收货地址";
                    break;
                case "leaderboard":
                    title = "积分排行";
                    break;
                case "wrong-answers":
                    title = "错题解析";
                    break;
                case "profile-edit":
                    title = "编辑资料";
                    break;
                case "search":
                    title = "搜索";
                    break;
                default:
                    title = "法小助";
                    break;
            }
        }

        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundResource(2131230953);
        rootLayout.setPadding(ImageLoader.dp(this, 12), 0, ImageLoader.dp(this, 12), ImageLoader.dp(this, 20));
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Subtitles exist for just five modes; for the rest it stays "" and the second header line
        // is skipped below.
        String safeTitle = title;
        String subtitle = "";
        switch(mode == null ? "" : mode) {
            case "quiz":
                subtitle = "题集、答题、积分结算";
                break;
            case "mall":
                subtitle = "积分、库存、订单闭环";
                break;
            case "messages":
                subtitle = "分类、已读、业务跳转闭环";
                break;
            case "consult-home":
                subtitle = "律师匹配与咨询进度";
                break;
            case "search":
                subtitle = "历史、推荐与综合结果";
                break;
        }

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(0, ImageLoader.dp(this, 10), 0, ImageLoader.dp(this, 8));
        header.setMinimumHeight(ImageLoader.dp(this, 56));

        ImageButton back = new ImageButton(this);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setBackgroundResource(2131231005);
        back.setColorFilter(getColor(2131100460));
        // The back button and the address screen's default button share this listener class and
        // differ only in the second argument.
        back.setOnClickListener(new FeatureClickListener(this, 1));
        header.addView(back, new LinearLayout.LayoutParams(ImageLoader.dp(this, 36), ImageLoader.dp(this, 36)));

        LinearLayout titleBox = new LinearLayout(this);
        titleBox.setOrientation(LinearLayout.VERTICAL);
        titleBox.setPadding(ImageLoader.dp(this, 10), 0, 0, 0);
        titleBox.addView(ImageLoader.createText(this, safeTitle, 20, getColor(2131100491), 1));
        if (!subtitle.isEmpty()) {
            titleBox.addView(ImageLoader.createText(this, subtitle, 12, getColor(2131100492), 0));
        }
        // Zero width with weight 1 makes the title box take whatever space remains beside the back
        // button.
        header.addView(titleBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        rootLayout.addView(header);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setFillViewport(false);
        // contentLayout must exist before the mode branch below, because showStatus, clearContent
        // and loadList all write into it.
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout);
        // Zero height with weight 1 gives the scroll area all height the header leaves over.
        rootLayout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        setContentView(rootLayout);

        // Each case returns right after starting its work; only an unmatched mode reaches the
        // default error card.
        String route = mode == null ? "" : mode;
        switch (route) {
            case "quiz":
                // The loading card is shown first; the response handler takes over the content
                // area once the request finishes.
                showStatus("正在加载题集...", false);
                api.get("/quiz/home", new ResponseHandler(this, 2));
                return;
            case "news":
                loadList("/articles?type=news", new ListRenderer(this, 4));
                return;
            case "cases":
                loadList("/articles?type=case", new ListRenderer(this, 5));
                return;
            case "consults":
                loadList("/consults?limit=50", new ListRenderer(this, 3));
                return;
            case "consult-home":
                showStatus("正在加载咨询服务...", false);
                api.get("/service/home", new ResponseHandler(this, 10));
                return;
            case "consult-detail":
                showStatus("正在加载咨询详情...", false);
                api.get("/consults/" + itemId, new ResponseHandler(this, 0));
                return;
            case "consult-form":
                // Forms are built at once without a request, so any leftover content is cleared
                // first.
                clearContent();
                LinearLayout formBox = ImageLoader.createCard(this);
                EditText typeInput = createInputField("咨询类型，如劳动争议");
                EditText contentInput = createInputField("请描述你的问题、时间线和诉求");
                EditText contactInput = createInputField("手机号");
                formBox.addView(typeInput);
                formBox.addView(contentInput);
                formBox.addView(contactInput);
                contentLayout.addView(formBox);
                View submitBtn = ImageLoader.createPrimaryButton(this, "提交咨询");
                // The three inputs are handed to the listener so it can read their text when the
                // button is pressed.
                submitBtn.setOnClickListener(new MultiActionClickListener(this, typeInput, contentInput, contactInput, 1));
                contentLayout.addView(submitBtn);
                return;
            case "mall":
                loadList("/products?limit=50", new ListRenderer(this, 1));
                return;
            case "product-detail":
                showStatus("正在加载商品...", false);
                api.get("/products/" + itemId, new ResponseHandler(this, 5));
                return;
            case "orders":
                loadList("/orders?limit=50", new ListRenderer(this, 2));
                return;
            case "order-detail":
                showStatus("正在加载订单...", false);
                api.get("/orders/" + itemId, new ResponseHandler(this, 9));
                return;
            case "messages":
                loadList("/notifications?limit=50", new ListRenderer(this, 0));
                return;
            case "message-detail":
                showStatus("正在加载详情...", false);
                api.get("/notifications/" + itemId, new androidx.activity.DetailPageCallback(this, "item", true, 1));
                return;
            case "favorites":
                clearContent();
                LinearLayout filterBox = ImageLoader.createCard(this);
                filterBox.addView(ImageLoader.createText(this, "收藏分类", 17, getColor(2131100491), 1));
                // labels and types are parallel arrays: index i pairs a button caption with the
                // type sent for it, so both must keep the same length and order.
                String[] labels = {"全部", "法律", "课程", "资讯", "案例"};
                String[] types = {"all", "law", "course", "news", "case"};
                for (int i = 0; i < types.length; i++) {
                    String type = types[i];
                    View filterBtn = ImageLoader.createOptionButton(this, labels[i]);
                    filterBtn.setOnClickListener(new NavigationClickListener(14, this, type));
                    LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageLoader.dp(this, 42));
                    btnParams.setMargins(0, ImageLoader.dp(this, 8), 0, 0);
                    filterBox.addView(filterBtn, btnParams);
                }
                contentLayout.addView(filterBox);
                // The first load always uses type "all", whatever filter the user picks later.
                api.get("/profile/favorites?type=all", new FavoritesCallback(this, "all", 0));
                return;
            case "addresses":
                loadAddresses();
                return;
            case "leaderboard":
                loadList("/points/leaderboard", new ReadOnlyRowHandler(8));
                return;
            case "wrong-answers":
                loadList("/quiz/wrong-answers", new ReadOnlyRowHandler(8));
                return;
            case "profile-edit":
                clearContent();
                LinearLayout editBox = ImageLoader.createCard(this);
                EditText nicknameInput = createInputField("昵称");
                EditText occupationInput = createInputField("职业");
                EditText locationInput = createInputField("所在地");
                EditText bioInput = createInputField("个人简介");
                editBox.addView(nicknameInput);
                editBox.addView(occupationInput);
                editBox.addView(locationInput);
                editBox.addView(bioInput);
                contentLayout.addView(editBox);
                View saveBtn = ImageLoader.createPrimaryButton(this, "保存资料");
                // The four fields start empty here and are passed to the listener, which reads
                // them on save.
                saveBtn.setOnClickListener(new ProfileSaveClickListener(this, nicknameInput, occupationInput, locationInput, bioInput));
                contentLayout.addView(saveBtn);
                return;
            case "article":
                showStatus("正在加载详情...", false);
                api.get("/articles/" + itemId, new androidx.activity.DetailPageCallback(this, "", false, 1));
                return;
            case "search":
                clearContent();
                LinearLayout searchBox = ImageLoader.createCard(this);
                EditText queryInput = new EditText(this);
                queryInput.setSingleLine(true);
                queryInput.setHint("搜索法律、课程、律师、资讯");
                queryInput.setBackgroundResource(2131230998);
                queryInput.setPadding(ImageLoader.dp(this, 14), 0, ImageLoader.dp(this, 14), 0);
                searchBox.addView(queryInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageLoader.dp(this, 44)));
                View searchBtn = ImageLoader.createPrimaryButton(this, "搜索");
                searchBox.addView(searchBtn);
                contentLayout.addView(searchBox);
                // Results go into this separate box so a new search replaces only the results and
                // keeps the input card.
                LinearLayout resultBox = new LinearLayout(this);
                resultBox.setOrientation(LinearLayout.VERTICAL);
                contentLayout.addView(resultBox);
                searchBtn.setOnClickListener(new ClickAction(this, queryInput, resultBox, 5));
                // Runs an initial search from the "query" extra; without one the request is sent
                // with an empty query.
                loadSearchResults(resultBox, getIntent().getStringExtra("query"));
                return;
            default:
                // With a null mode the message ends in the text "null", since string concatenation
                // prints it that way.
                showStatus("页面未配置：" + mode, true);
        }
    }

    /**
     * Removes only the content area's children; the header and rootLayout stay as they are.
     */
    public final void clearContent() {
        contentLayout.removeAllViews();
    }

    /**
     * Replaces everything in the content area with one centred card; isError selects both the
     * heading text and its colour.
     */
    public final void showStatus(String message, boolean isError) {
        clearContent();
        LinearLayout statusBox = ImageLoader.createCard(this);
        statusBox.setGravity(Gravity.CENTER);
        TextView titleText = ImageLoader.createText(this, isError ? "加载失败" : "加载中", 18, getColor(isError ? 2131099710 : 2131100460), 1);
        TextView msgText = ImageLoader.createText(this, message, 14, getColor(2131100492), 0);
        msgText.setGravity(Gravity.CENTER);
        msgText.setPadding(0, ImageLoader.dp(this, 8), 0, 0);
        statusBox.addView(titleText);
        statusBox.addView(msgText);
        contentLayout.addView(statusBox);
    }

    /**
     * Always draws the loading card before sending the request, and wraps the caller's renderer in
     * an ActionCallback instead of passing it to the client directly.
     */
    public final void loadList(String endpoint, JsonCallback callback) {
        showStatus("正在加载数据...", false);
        ActionCallback actionCallback = new ActionCallback(16, this, callback);
        api.get(endpoint, actionCallback);
    }

    /**
     * The layout params are set on the view itself, so a plain addView(input) keeps the full width
     * and the bottom margin.
     */
    public final EditText createInputField(String hint) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setTextSize(14.0f);
        input.setMinHeight(ImageLoader.dp(this, 48));
        input.setBackgroundResource(2131230857);
        input.setPadding(ImageLoader.dp(this, 12), 0, ImageLoader.dp(this, 12), 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, ImageLoader.dp(this, 10));
        input.setLayoutParams(params);
        return input;
    }

    /**
     * The default-address button is added before the request is sent, so it is already on screen
     * while the address list loads.
     */
    public final void loadAddresses() {
        clearContent();
        View defaultBtn = ImageLoader.createPrimaryButton(this, "使用默认体验地址");
        defaultBtn.setOnClickListener(new FeatureClickListener(this, 0));
        contentLayout.addView(defaultBtn);
        api.get("/addresses", new ResponseHandler(this, 7));
    }

    /**
     * Clears only the given results box. Null becomes "", and Uri.encode escapes the rest, so
     * "labor law" is sent as "/search?q=labor%20law".
     */
    public final void loadSearchResults(LinearLayout parent, String query) {
        String currentQuery = query == null ? "" : query;
        parent.removeAllViews();
        String endpoint = "/search?q=" + Uri.encode(currentQuery);
        api.get(endpoint, new ActionCallback(17, this, parent));
    }

    /**
     * Adds nothing for null, empty or "null" values, so callers can pass optional fields without
     * checking them first.
     */
    public final void addInfoRow(LinearLayout parent, String label, String value) {
        if (value != null && !value.isEmpty() && !"null".equals(value)) {
            TextView row = ImageLoader.createText(this, label + "：" + value, 14, getColor(2131100492), 0);
            row.setPadding(0, ImageLoader.dp(this, 10), 0, 0);
            parent.addView(row);
        }
    }

    /**
     * A null or empty array gives a single placeholder row; entries that are not JSON objects are
     * skipped without a row.
     */
    public static void addListSection(FeatureActivity activity, LinearLayout parent, String title, JSONArray items) {
        LinearLayout section = ImageLoader.createCard(activity);
        section.addView(ImageLoader.createText(activity, title, 17, activity.getColor(2131100491), 1));
        if (items == null || items.length() == 0) {
            activity.addInfoRow(section, "", "暂无内容");
        } else {
            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = items.optJSONObject(i);
                if (obj != null) {
                    // When none of the three keys has a value the row shows only the bullet.
                    String itemText = firstNonEmptyValue(obj, "title", "keyword", "name");
                    TextView itemRow = ImageLoader.createText(activity, "• " + itemText, 14, activity.getColor(2131100492), 0);
                    itemRow.setPadding(0, ImageLoader.dp(activity, 10), 0, 0);
                    section.addView(itemRow);
                }
            }
        }
        parent.addView(section);
    }

    /**
     * Replaces all content with a centred icon and caption card, the same way showStatus does.
     */
    public static void showEmptyState(FeatureActivity activity) {
        activity.clearContent();
        LinearLayout emptyBox = ImageLoader.createCard(activity);
        emptyBox.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(activity);
        icon.setImageResource(2131231327);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        icon.setBackgroundResource(2131230932);
        icon.setClipToOutline(true);
        icon.setLayoutParams(new LinearLayout.LayoutParams(ImageLoader.dp(activity, 56), ImageLoader.dp(activity, 56)));
        emptyBox.addView(icon);
        TextView titleText = ImageLoader.createText(activity, "暂无数据", 16, activity.getColor(2131100491), 1);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(0, ImageLoader.dp(activity, 12), 0, 0);
        emptyBox.addView(titleText);
        activity.contentLayout.addView(emptyBox);
    }

    /**
     * Each info row tries several field names so one layout fits consultations, products, orders
     * and articles; a row whose keys all lack values is left out by addInfoRow.
     */
    public static void showDetail(FeatureActivity activity, JSONObject detail) {
        activity.clearContent();
        LinearLayout detailBox = ImageLoader.createCard(activity);
        String title = firstNonEmptyValue(detail, "title", "name", "productName", "consultNo", "orderNo");
        // Falls back to a generic heading when none of the title keys has a value.
        detailBox.addView(ImageLoader.createText(activity, title.isEmpty() ? "详情" : title, 20, activity.getColor(2131100491), 1));
        // "status" is the last choice here and also the first choice for the status row, so a
        // record whose only filled field is status shows it in both rows.
        activity.addInfoRow(detailBox, "摘要", firstNonEmptyValue(detail, "summary", "description", "category", "status"));
        activity.addInfoRow(detailBox, "内容", firstNonEmptyValue(detail, "body", "content", "reply", "detail"));
        activity.addInfoRow(detailBox, "时间", firstNonEmptyValue(detail, "createdAt", "publishedAt", "paidAt", "finishedAt"));
        activity.addInfoRow(detailBox, "状态", firstNonEmptyValue(detail, "status", "trackingNo", "pointsSpent"));
        activity.contentLayout.addView(detailBox);
    }

    /**
     * quizQuestions must already be set, because its length is read for the counter; quizIndex 0
     * with five questions shows "第 1 / 5 题".
     */
    public static void showQuizQuestion(FeatureActivity activity, long quizId, JSONObject question) {
        activity.clearContent();
        // The time is taken before the card is built, so it marks when this question replaced the
        // previous one.
        activity.questionShownAt = System.currentTimeMillis();
        LinearLayout quizBox = ImageLoader.createCard(activity);
        TextView questionIndex = ImageLoader.createText(activity, "第 " + (activity.quizIndex + 1) + " / " + activity.quizQuestions.length() + " 题", 12, activity.getColor(2131100460), 1);
        questionIndex.setBackgroundResource(2131230933);
        questionIndex.setGravity(Gravity.CENTER);
        questionIndex.setPadding(ImageLoader.dp(activity, 10), 0, ImageLoader.dp(activity, 10), 0);
        questionIndex.setSingleLine(true);
        quizBox.addView(questionIndex);
        TextView questionTitle = ImageLoader.createText(activity, question.optString("question"), 18, activity.getColor(2131100491), 1);
        quizBox.addView(questionTitle);
        // optionsJson may arrive as a real array or as a string holding one; the string form is
        // parsed here.
        JSONArray options = question.optJSONArray("optionsJson");
        if (options == null) {
            // A missing key yields "[]", which parses to an empty array and so draws no option
            // buttons.
            String optionsString = question.optString("optionsJson", "[]");
            try {
                options = new JSONArray(optionsString);
            } catch (Exception e) {
                // Text that does not parse as a JSON array also ends with no option buttons rather
                // than an exception.
                options = new JSONArray();
            }
        }
        for (int i = 0; i < options.length(); i++) {
            String option = options.optString(i);
            View optionBtn = ImageLoader.createOptionButton(activity, option);
            LinearLayout.LayoutParams optParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageLoader.dp(activity, 46));
            optParams.setMargins(0, ImageLoader.dp(activity, 10), 0, 0);
            quizBox.addView(optionBtn, optParams);
            // Each button carries the quiz id, the question object and its own option text, so the
            // listener knows which answer was chosen.
            optionBtn.setOnClickListener(new ActionClickListener(activity, quizId, question, option));
        }
        activity.contentLayout.addView(quizBox);
    }
}
