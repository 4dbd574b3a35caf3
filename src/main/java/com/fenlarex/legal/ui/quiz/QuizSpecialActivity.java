/*
 * Lists special-quiz sets as cards, with status filters and paged rendering. onResume requests the
 * quiz home data through a TaggedDispatcher. applyFilter rebuilds filteredItems from allItems
 * using the static isCompleted and isInProgress rules, then calls renderPage, which appends cards
 * four at a time and keeps the end-of-list view last. createSetCard builds each card in code,
 * picks its style by category and state, and wires the card, its start button and its data and
 * wrong-answer buttons to listener objects that carry the set and attempt ids. startQuiz opens
 * QuizStartActivity in special mode only when the login check returns true.
 */
package com.fenlarex.legal.ui.quiz;

import app.callback.TaggedDispatcher;
import app.callback.TaggedListener;

import app.listener.QuizSpecialClickListener;
import app.listener.SpecialLayoutRunnable;
import app.listener.QuizSpecialActionRunnable;
import app.listener.StartCheckCallback;
import app.listener.QuizSpecialRangeClickListener;

import common.ImageLoader;

import app.util.TextHelper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import app.base.EdgeToEdgeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizSpecialActivity extends EdgeToEdgeActivity {
    public final ApiClient api = new ApiClient();
    public LinearLayout listContainer;
    public NestedScrollView scrollView;
    public View emptyView;
    public TextView loadMoreView;
    /**
     * allItems holds every set as received; filteredItems is the subset that matches the current
     * filter, and it is what renderPage pages through.
     */
    public JSONArray allItems = new JSONArray();
    public JSONArray filteredItems = new JSONArray();
    /**
     * Either "all" or one of the three status labels that applyFilter compares against.
     */
    public String filter = "all";
    /**
     * Number of filteredItems entries already turned into cards; it is reset to 0 whenever the
     * list is rebuilt from the top.
     */
    public int loadedCount;

    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_special);
        applyWindowStyle(findViewById(R.id.special_root), false);
        listContainer = findViewById(R.id.special_list);
        scrollView = findViewById(R.id.special_scroll);
        emptyView = findViewById(R.id.empty_view);
        loadMoreView = findViewById(R.id.load_more);

        setClickRunnable(findViewById(R.id.special_btn_back), new QuizSpecialActionRunnable(this, 1));

        setClickRunnable(findViewById(R.id.filter_all), new QuizSpecialActionRunnable(this, 2));
        setClickRunnable(findViewById(R.id.filter_running), new QuizSpecialActionRunnable(this, 3));
        setClickRunnable(findViewById(R.id.filter_done), new QuizSpecialActionRunnable(this, 4));
        setClickRunnable(findViewById(R.id.filter_todo), new QuizSpecialActionRunnable(this, 5));

        // Scroll changes go to a TaggedListener with code 2; scrollView must exist in the layout,
        // or this call throws.
        scrollView.setOnScrollChangeListener(new TaggedListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        TaggedDispatcher callback = new TaggedDispatcher(this, 3);
        // Runs on every resume, including the first one right after onCreate, so the request
        // repeats each time the screen comes back to the foreground.
        api.get("/quiz/home", callback);
    }

    /**
     * isInProgress already excludes completed items, so the three status filters split the sets
     * with no overlap: each non-null item matches exactly one of them.
     */
    public final void applyFilter(String value) {
        filter = value;
        setFilterStyle((TextView) findViewById(R.id.filter_all), "all".equals(filter));
        setFilterStyle((TextView) findViewById(R.id.filter_running), "进行中".equals(filter));
        setFilterStyle((TextView) findViewById(R.id.filter_done), "已完成".equals(filter));
        setFilterStyle((TextView) findViewById(R.id.filter_todo), "未开始".equals(filter));
        filteredItems = new JSONArray();
        for (int i = 0; i < allItems.length(); i++) {
            JSONObject item = allItems.optJSONObject(i);
            // Null entries are skipped, so filteredItems can be shorter than allItems even under
            // "all".
            if (item == null) {
                continue;
            }
            // Missing fields default to status "未开始" and 0 percent, which classifies the item as
            // not started.
            String sourceStatus = item.optString("userStatus", "未开始");
            int sourcePercent = item.optInt("progressPercent", 0);
            if ("all".equals(filter)
                    || ("进行中".equals(filter) && isInProgress(sourcePercent, sourceStatus))
                    || ("已完成".equals(filter) && isCompleted(sourcePercent, sourceStatus))
                    || ("未开始".equals(filter) && !isCompleted(sourcePercent, sourceStatus) && !isInProgress(sourcePercent, sourceStatus))) {
                filteredItems.put(item);
            }
        }
        renderPage(true);
    }

    /**
     * With reset, clears the cards and starts from the first item; without it, appends the next
     * page after the cards already shown.
     */
    public final void renderPage(boolean reset) {
        if (reset) {
            listContainer.removeAllViews();
            loadedCount = 0;
        }
        int total = filteredItems.length();
        // An empty result shows the empty view, hides the end view and returns before any paging.
        emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        if (total == 0) {
            updateLoadMore(false);
            return;
        }
        // Page size is four: with 10 items, successive calls render indices 0-3, then 4-7, then
        // 8-9.
        int end = Math.min(filteredItems.length(), loadedCount + 4);
        for (int i = loadedCount; i < end; i++) {
            JSONObject item = filteredItems.optJSONObject(i);
            if (item != null) {
                listContainer.addView(createSetCard(item));
            }
        }
        loadedCount = end;
        // The end view is attached only once every filtered item has a card.
        updateLoadMore(loadedCount >= total);

        // While items remain, a QuizSpecialActionRunnable with code 0 is queued on the scroll
        // view, so it runs after the current layout pass.
        if (scrollView != null && loadedCount < filteredItems.length()) {
            scrollView.post(new QuizSpecialActionRunnable(this, 0));
        }
    }

    /**
     * Detaches the end view from any parent first, because Android throws when a view that still
     * has a parent is added. Re-adding it also moves it behind the newest cards.
     */
    public final void updateLoadMore(boolean loadedAll) {
        if (loadMoreView == null) {
            return;
        }
        if (loadMoreView.getParent() != null) {
            ((ViewGroup) loadMoreView.getParent()).removeView(loadMoreView);
        }
        loadMoreView.setVisibility(loadedAll ? View.VISIBLE : View.GONE);
        if (loadedAll) {
            listContainer.addView(loadMoreView);
        }
    }

    /**
     * Builds one set card entirely in code: a header row with an icon column and an info column,
     * an optional data and wrong-answer row, a category-tinted shadow and click handlers. The
     * progressPercent value is read into userQuestionNum and drives every status decision.
     */
    private View createSetCard(JSONObject item) {
        // 解析数据
        long setId = item.optLong("id");
        String category = item.optString("category");
        String title = item.optString("title");
        int total = item.optInt("totalQuestions", 0);
        int userQuestionNum = item.optInt("progressPercent", 0);
        String userStatus = item.optString("userStatus", "未开始");
        int rewardPoints = item.optInt("rewardPoints", 0);
        boolean rewardClaimed = item.optBoolean("rewardClaimed", false);
        long activeAttemptId = item.optLong("activeAttemptId", 0);
        // Falls back to the active attempt id, so a set with only an in-progress attempt still
        // counts as having a record and shows the button row.
        long latestAttemptId = item.optLong("latestAttemptId", activeAttemptId);

        // 卡片
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundResource(R.drawable.shape_quiz_special_set_card);
        card.setPadding(dp(16), dp(16), dp(16), dp(16));
        card.setClipChildren(false);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardParams.bottomMargin = dp(12);
        card.setLayoutParams(cardParams);

        // 卡片内部内容布局
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.TOP);

        // 分类图标框
        LinearLayout iconLayout = new LinearLayout(this);
        iconLayout.setOrientation(LinearLayout.VERTICAL);
        iconLayout.setGravity(Gravity.CENTER);
        // 不同 分类 不同样式
        int bgRes = R.drawable.bg_quiz_icon_civil;
        int iconRes = R.drawable.ic_quiz_balance;
        String tag = "民法";
        if (category.contains("劳动")) {
            bgRes = R.drawable.bg_quiz_icon_labor;
            iconRes = R.drawable.ic_quiz_gongong;
            tag = "劳动";
        } else if (category.contains("婚姻")) {
            bgRes = R.drawable.bg_quiz_icon_marriage;
            iconRes = R.drawable.ic_quiz_hunyin;
            tag = "婚姻";
        } else if (category.contains("刑")) {
            bgRes = R.drawable.bg_quiz_icon_criminal;
            iconRes = R.drawable.ic_quiz_xingshi;
            tag = "刑法";
        }
        iconLayout.setBackgroundResource(bgRes);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(60), dp(60));
        iconParams.setMarginEnd(dp(12));

        // icon
        ImageView iconView = new ImageView(this);
        iconView.setImageResource(iconRes);
        iconLayout.addView(iconView, new LinearLayout.LayoutParams(dp(24), dp(24)));

        // 分类
        TextView categoryView = new TextView(this);
        categoryView.setText(tag);
        categoryView.setTextColor(getColor(R.color.tool_orange));
        categoryView.setTextSize(10);
        categoryView.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams categoryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        categoryParams.topMargin = dp(4);
        iconLayout.addView(categoryView, categoryParams);

        // 题目信息框
        LinearLayout infoLayout = new LinearLayout(this);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 lets the info column take the space left over after the 60dp
        // icon box.
        infoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // 题目标题框
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextColor(getColor(R.color.tab_navy));
        titleView.setTextSize(15);
        titleView.setTypeface(null, Typeface.BOLD);

        // 进度信息
        TextView progressInfoView = new TextView(this);
        boolean done = isCompleted(userQuestionNum, userStatus);
        String rewardText = TextHelper.concat(rewardPoints, rewardClaimed ? "已领取 +" : "完成可得 +", "积分");
        // For example, 20 questions at 40% with status "进行中" read as in progress at 40%, while 0%
        // with an unmatched status shows "未开始".
        progressInfoView.setText(total + "题 · " + (done ? TextHelper.concat(userQuestionNum, "已完成 ", "%") : isInProgress(userQuestionNum, userStatus) ? TextHelper.concat(userQuestionNum, "进行中 ", "%") : "未开始"));
        progressInfoView.setTextColor(getColor(R.color.text_secondary));
        progressInfoView.setTextSize(12);
        progressInfoView.setPadding(0, dp(5), 0, 0);

        // 积分彩框
        TextView rewardView = new TextView(this);
        rewardView.setText(rewardText);
        rewardView.setTextColor(getColor(rewardClaimed ? R.color.text_tertiary : R.color.quiz_accent_blue));
        rewardView.setTextSize(11);
        rewardView.setTypeface(null, Typeface.BOLD);
        rewardView.setBackgroundResource(rewardClaimed ? R.drawable.bg_quiz_neutral_outline : R.drawable.bg_quiz_blue_outline);
        rewardView.setGravity(Gravity.CENTER);
        rewardView.setIncludeFontPadding(false);
        rewardView.setPadding(dp(8), 0, dp(8), 0);

        // 已完成的题组没有开始/继续按钮
        TextView actionButton = null;
        if (!isCompleted(userQuestionNum, userStatus)) {
            actionButton = new TextView(this);
        }
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(dp(76), dp(34));
        actionParams.setMarginStart(dp(8));
        if (actionButton != null) {
            actionButton.setText(isCompleted(userQuestionNum, userStatus) ? "" : isInProgress(userQuestionNum, userStatus) ? "继续" : "开始"); // 按钮内容
            actionButton.setTextColor(getColor(isCompleted(userQuestionNum, userStatus) ? R.color.quiz_special_done : isInProgress(userQuestionNum, userStatus) ? R.color.quiz_accent_blue : R.color.quiz_special_accent)); // 按钮字体颜色
            actionButton.setTextSize(13);
            actionButton.setTypeface(null, Typeface.BOLD);
            actionButton.setBackgroundResource(isCompleted(userQuestionNum, userStatus) ? R.drawable.shape_quiz_special_done_button : isInProgress(userQuestionNum, userStatus) ? R.drawable.bg_quiz_blue_outline : R.drawable.bg_quiz_amber_outline);
            actionButton.setGravity(Gravity.CENTER);
            actionButton.setIncludeFontPadding(false);
        }

        // 进度条背景
        FrameLayout progressFrame = new FrameLayout(this);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(6));
        frameParams.topMargin = dp(5);
        View progressTrack = new View(this);
        progressTrack.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(6)));
        progressTrack.setBackgroundResource(R.drawable.bg_quiz_special_track);
        // 进度条前景
        View progressFill = new View(this);
        // The fill starts at zero width; the runnable posted at the end of this method receives
        // the frame, the fill, the status and the percent after the frame is laid out.
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(0, dp(6));
        progressFill.setLayoutParams(progressParams);
        // 不同答题状态 不同底色进度条
        int fillRes;
        if (isCompleted(userQuestionNum, userStatus)) {
            fillRes = R.drawable.bg_quiz_green_solid;
        } else if (!"未通过".equals(userStatus) && !"abandoned".equals(userStatus) && !"failed".equals(userStatus)) {
            fillRes = R.drawable.bg_quiz_amber_solid;
        } else {
            fillRes = R.drawable.bg_quiz_red_solid;
        }
        progressFill.setBackgroundResource(fillRes);
        progressFrame.addView(progressTrack);
        progressFrame.addView(progressFill);

        // 题目标题布局
        LinearLayout titleLayout = new LinearLayout(this);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.TOP);
        titleLayout.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (actionButton != null) {
            titleLayout.addView(actionButton, actionParams);
        }
        LinearLayout.LayoutParams rewardViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(24));
        rewardViewParams.topMargin = dp(6);
        infoLayout.addView(titleLayout);
        infoLayout.addView(rewardView, rewardViewParams);
        infoLayout.addView(progressInfoView);
        infoLayout.addView(progressFrame, frameParams);
        header.addView(iconLayout, iconParams);
        header.addView(infoLayout);

        // 按钮行
        LinearLayout actionsLayout = new LinearLayout(this);
        actionsLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams actionsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionsParams.topMargin = dp(12);
        actionsLayout.setLayoutParams(actionsParams);
        // 按钮
        LinearLayout dataButton = createActionButton("查看数据", R.drawable.ic_quiz_category, R.drawable.bg_quiz_blue_outline, R.color.quiz_accent_blue);
        LinearLayout.LayoutParams dataParams = new LinearLayout.LayoutParams(0, dp(34), 1); // (宽,高,权重)
        dataParams.setMarginEnd(dp(8));
        LinearLayout wrongButton = createActionButton("错题解析", R.drawable.ic_quiz_wrong_blue, R.drawable.bg_quiz_orange_outline, R.color.quiz_orange);
        LinearLayout.LayoutParams wrongParams = new LinearLayout.LayoutParams(0, dp(34), 1);
        actionsLayout.addView(dataButton, dataParams);
        actionsLayout.addView(wrongButton, wrongParams);

        // 有答题记录时才显示按钮行
        card.addView(header);
        if (latestAttemptId > 0) {
            card.addView(actionsLayout);
        }

        // 阴影
        int shadowColor = Color.argb(26, 27, 52, 93);
        if (category.contains("劳动")) {
            shadowColor = Color.argb(26, 217, 119, 6);
        } else if (category.contains("婚姻")) {
            shadowColor = Color.argb(20, 5, 150, 105);
        } else if (category.contains("刑")) {
            shadowColor = Color.argb(20, 239, 68, 68);
        }
        card.setElevation(dp(4));
        // Outline shadow colors exist only from API 28, so older devices keep the default shadow
        // color with the same 4dp elevation.
        if (Build.VERSION.SDK_INT >= 28) {
            card.setOutlineAmbientShadowColor(shadowColor);
            card.setOutlineSpotShadowColor(shadowColor);
        }

        // 事件
        if (!isCompleted(userQuestionNum, userStatus)) {
            card.setOnClickListener(new QuizSpecialRangeClickListener(this, setId, activeAttemptId, 0));
            actionButton.setOnClickListener(new QuizSpecialRangeClickListener(this, setId, activeAttemptId, 1));
        }
        // These listeners are set even when the row is not attached, so they only matter when
        // latestAttemptId is positive.
        dataButton.setOnClickListener(new QuizSpecialClickListener(this, latestAttemptId, 0));
        wrongButton.setOnClickListener(new QuizSpecialClickListener(this, latestAttemptId, 1));
        // 延迟到布局完成后执行
        progressFrame.post(new SpecialLayoutRunnable(this, progressFrame, progressFill, userStatus, userQuestionNum));
        return card;
    }

    public final void setFilterStyle(TextView view, boolean selected) {
        view.setBackgroundResource(selected ? R.drawable.fill_quiz_pink_soft : R.drawable.bg_quiz_neutral_outline);
        view.setTextColor(getColor(selected ? R.color.tool_orange : R.color.text_secondary));
        view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Never true for a completed set. For example, 100% with "未通过" is not completed, so it counts
     * as in progress through its positive percent.
     */
    public static boolean isInProgress(int userQuestionNum, String status) {
        return !isCompleted(userQuestionNum, status) && (userQuestionNum > 0 || "进行中".equals(status));
    }

    /**
     * A set is completed by status alone for "已完成", "passed" or "failed", or by reaching 100%
     * unless its status is "未通过" or "abandoned". For example, 100 with "abandoned" is not
     * completed.
     */
    public static boolean isCompleted(int userQuestionNum, String status) {
        return "已完成".equals(status) || "passed".equals(status) || "failed".equals(status) || (userQuestionNum >= 100 && !"未通过".equals(status) && !"abandoned".equals(status));
    }

    // 创建 查看数据 错题解析
    public final LinearLayout createActionButton(String text, int iconResId, int styleResId, int textColorResId) {
        LinearLayout button = new LinearLayout(this);
        button.setGravity(Gravity.CENTER);
        button.setOrientation(LinearLayout.HORIZONTAL);
        button.setBackgroundResource(styleResId);
        button.setPadding(dp(14), 0, dp(14), 0);

        // 添加icon
        ImageView icon = new ImageView(this);
        icon.setImageResource(iconResId);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(13), dp(13));
        iconParams.setMarginEnd(dp(4));
        button.addView(icon, iconParams);

        // 添加文字
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(getColor(textColorResId));
        textView.setTextSize(13);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setIncludeFontPadding(false);
        button.addView(textView);
        return button;
    }

    // 开始专项答题
    public final void startQuiz(long setId, long userProgressId) {
        // 检查通过后才跳转到开始页
        if (ImageLoader.requireLogin(this, new StartCheckCallback(this, setId, userProgressId))) {
            // Reached only when requireLogin returned true. The progress id goes solely to the
            // StartCheckCallback given to that check, not into this intent.
            Intent intent = QuizStartActivity.createIntent(this, setId, "special");
            startActivity(intent);
        }
    }

    /**
     * Rounds to the nearest pixel: with density 2.75, dp(16) gives 44, and dp(6) gives 16.5, which
     * rounds to 17.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }


}
