package com.fenlarex.legal.ui.law;

import app.callback.ResultCallback;
import app.callback.ActivityClickListener;
import app.callback.NavigationClickListener;

import common.ViewFinder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import app.legal.ui.BaseActivity;

import java.util.ArrayList;

import app.law.LawItem;

import app.files.ColorResolver;

/**
 * Lists the articles of one section in a single card: a header with the section name and count,
 * then one row per article.
 */
public class LawSectionActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public final ApiClient apiClient = new ApiClient();

    public final ArrayList<LawItem> articles = new ArrayList<LawItem>();

    public String sectionName;

    public LinearLayout sectionLayout;

    public TextView emptyView;

    public static void renderSection(LawSectionActivity activity) {
        activity.sectionLayout.removeAllViews();
        // The empty view is shown alone when there are no articles, and no card is built.
        activity.emptyView.setVisibility(activity.articles.isEmpty() ? View.VISIBLE : View.GONE);

        if (!activity.articles.isEmpty()) {
            LinearLayout listLayout = new LinearLayout(activity);
            listLayout.setOrientation(LinearLayout.VERTICAL);
            listLayout.setBackgroundResource(R.drawable.bg_card);
            LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.sectionLayout.addView(listLayout, listParams);

            LinearLayout headerLayout = new LinearLayout(activity);
            headerLayout.setGravity(Gravity.CENTER_VERTICAL);
            headerLayout.setPadding(activity.dp(20), 0, activity.dp(20), 0);
            LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.dp(56));
            listLayout.addView(headerLayout, headerParams);

            TextView sectionNameView = new TextView(activity);
            sectionNameView.setText(activity.sectionName);
            sectionNameView.setTextColor(ColorResolver.getColor(activity, R.color.cyan_blue));
            sectionNameView.setTextSize(16.0f);
            sectionNameView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            LinearLayout.LayoutParams sectionNameParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            headerLayout.addView(sectionNameView, sectionNameParams);

            TextView articleCountView = new TextView(activity);
            articleCountView.setText(activity.articles.size() + " 条");
            articleCountView.setTextColor(ColorResolver.getColor(activity, R.color.gray_500));
            articleCountView.setTextSize(13.0f);
            headerLayout.addView(articleCountView);

            for (int position = 0; position < activity.articles.size(); ++position) {
                LawItem article = (LawItem)activity.articles.get(position);
                LinearLayout articleLayout = new LinearLayout(activity);
                articleLayout.setGravity(Gravity.CENTER_VERTICAL);
                articleLayout.setPadding(activity.dp(20), 0, activity.dp(20), 0);
                TextView titleView = new TextView(activity);
                titleView.setText(article.displayTitle);
                titleView.setTextColor(ColorResolver.getColor(activity, R.color.gray));
                titleView.setTextSize(16.0f);
                titleView.setMaxLines(2);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                articleLayout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                articleLayout.setOnClickListener(new
                        NavigationClickListener(29, activity, article));

                // 标题较长时使用更高的行
                int articleHeight = 52;
                if (article.displayTitle != null && article.displayTitle.length() > 24) {
                    articleHeight = 76;
                }
                LinearLayout.LayoutParams articleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.dp(articleHeight));
                listLayout.addView(articleLayout, articleParams);

                // Dividers go only between rows, so n articles get n-1 dividers.
                if (position < activity.articles.size() - 1) {
                    View dividerView = new View(activity);
                    dividerView.setBackgroundColor(ColorResolver.getColor(activity, R.color.gray_vlight));
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    dividerParams.leftMargin = activity.dp(20);
                    dividerParams.rightMargin = activity.dp(20);
                    dividerView.setLayoutParams(dividerParams);
                    listLayout.addView(dividerView);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_section);
        ViewFinder.applyWindowInsets(this, findViewById(R.id.law_section_root));


        sectionName = getIntent().getStringExtra("section_name");
        // A missing or blank extra falls back to the default title.
        if (sectionName == null || sectionName.trim().isEmpty()) {
            sectionName = "法律法规";
        }
        TextView titleView = findViewById(R.id.law_section_title);
        titleView.setText(sectionName);

        findViewById(R.id.law_section_back).setOnClickListener(new ActivityClickListener(this, 10));
        sectionLayout = findViewById(R.id.law_section_scroll);
        emptyView = findViewById(R.id.law_section_empty);

        // Up to 500 laws are requested from offset 0.
        apiClient.loadLaws(500, 0, new ResultCallback(
                this,
                0,
                5
        ));
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }


}
