/*
 * Shows the user's consultations as a paged list of cards inside a scroll view. Each resume calls
 * loadConsults(true), which clears consultList, redraws it and sends a GET; the response goes to a
 * ResponseDispatcher that holds this activity and the reset flag. The loading and ended flags
 * decide whether a later call sends a request at all. renderList rebuilds every card from
 * consultList, choosing badge text, colours and card content from each item's status.
 * updateFooterVisibility shows the end-of-list footer from ended and the list size.
 */
package com.fenlarex.legal.ui.consult;

import app.base.EdgeToEdgeActivity;
import app.callback.ResponseDispatcher;
import app.callback.TaggedListener;
import app.consult.callback.ConsultHomeClickAction;
import app.consult.callback.ConsultItemListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/** 咨询首页：分页展示咨询列表。 */
public class ConsultHomeActivity extends EdgeToEdgeActivity {
    public static final int DEFAULT_OFFSET = 0;

    public final ApiClient apiClient = new ApiClient();

    /**
     * Cleared in place rather than replaced, so every reader keeps the same array object;
     * renderList draws only what is in it.
     */
    public final JSONArray consultList = new JSONArray();

    /**
     * Used as the offset query parameter of the next page request; a reset sets it back to
     * DEFAULT_OFFSET.
     */
    public int offset = DEFAULT_OFFSET;

    /**
     * Count reported with the list; when it is positive it replaces the local item count in
     * countView.
     */
    public int total;

    /**
     * Set before a request is sent; while true, loadConsults returns at once, so requests never
     * overlap.
     */
    public boolean loading;

    /**
     * Once true, a non-reset load only refreshes the footer and sends nothing, until a reset
     * clears it.
     */
    public boolean ended;

    public NestedScrollView scrollView;

    public LinearLayout listContainer;

    public TextView countView;

    public View emptyView;

    public TextView footerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_home);
        applyWindowStyle(findViewById(R.id.consult_home_root), true);

        scrollView = findViewById(R.id.consult_home_scroll);
        listContainer = findViewById(R.id.consult_list_container);
        countView = findViewById(R.id.consult_count_text);
        emptyView = findViewById(R.id.consult_empty_state);
        footerView = findViewById(R.id.consult_list_footer);

        setClickRunnable(findViewById(R.id.back_button), new ConsultHomeClickAction(this, 0));
        setClickRunnable(findViewById(R.id.new_consult_button), new ConsultHomeClickAction(this, 1));
        setClickRunnable(findViewById(R.id.consult_empty_button), new ConsultHomeClickAction(this, 2));
        // The scroll listener is registered last, after every view field it may touch has been
        // assigned.
        scrollView.setOnScrollChangeListener(new TaggedListener(this, 23));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming always restarts from the first page, so the list reflects changes made on other
        // screens.
        loadConsults(true);
    }

    public final void loadConsults(boolean reset) {
        if (loading) {
            return;
        }
        if (reset) {
            offset = DEFAULT_OFFSET;
            total = 0;
            ended = false;
            // Removing from the end empties the array without shifting the remaining elements.
            while (consultList.length() > 0) {
                consultList.remove(consultList.length() - 1);
            }
            // Runs while loading is still false, so the cleared list shows the empty state until
            // the response arrives.
            renderList();
        } else if (ended) {
            // The footer is refreshed so the end marker stays correct even though no request is
            // sent.
            updateFooterVisibility();
            return;
        }
        loading = true;
        updateFooterVisibility();
        // The page size is fixed at 20 here; for example, offset 20 gives
        // "/consults?limit=20&offset=20".
        String url = "/consults?limit=20&offset=" + offset;
        // The reset flag is handed to the response handler, so it can treat a first page
        // differently from an appended one.
        apiClient.get(url, new ResponseDispatcher(8, this, reset));
    }

    public final void renderList() {
        listContainer.removeAllViews();
        int count = consultList.length();
        // With total 0 and 3 loaded items this shows "3条"; with total 45 it shows "45条", whatever
        // the loaded count.
        countView.setText((total > 0 ? total : count) + "条");
        // The empty state appears only when nothing is loaded and no request is marked as running.
        emptyView.setVisibility(!loading && count == 0 ? View.VISIBLE : View.GONE);
        
        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < consultList.length(); i++) {
            JSONObject item = consultList.optJSONObject(i);
            if (item == null) continue;
            
            View card = inflater.inflate(R.layout.item_consult_card, listContainer, false);
            
            // A missing status counts as "submitted", which falls to the default badge and the
            // waiting style.
            String status = item.optString("status", "submitted");
            // "completed" is styled like "replied", but the badge text still tells them apart.
            boolean replied = "replied".equals(status) || "completed".equals(status);
            boolean cancelled = "cancelled".equals(status);
            
            ((TextView) card.findViewById(R.id.consult_no_view)).setText("咨询编号：" + item.optString("consultNo", ""));
            
            TextView statusView = card.findViewById(R.id.consult_status_badge);
            String statusName;
            switch (status) {
                case "replying": statusName = "回复中"; break;
                case "replied":  statusName = "已回复";  break;
                case "accepted": statusName = "已接单"; break;
                case "completed": statusName = "已完成"; break;
                case "cancelled": statusName = "已撤销"; break;
                default:         statusName = "等待回复";    break;
            }
            statusView.setText(statusName);
            if (cancelled) {
                statusView.setBackgroundResource(R.drawable.bg_consult_status_badge_cancelled);
                statusView.setTextColor(getColor(R.color.consult_cancelled_red));
            } else {
                statusView.setBackgroundResource(replied ? R.drawable.bg_consult_status_badge_replied : R.drawable.bg_consult_status_badge_waiting);
                statusView.setTextColor(getColor(replied ? R.color.consult_green : R.color.consult_orange));
            }

            TextView replyBtn = card.findViewById(R.id.consult_view_reply_btn);
            // optLong returns 0 when "id" is missing, so such a card is still built with id 0.
            long id = item.optLong("id");
            replyBtn.setOnClickListener(new ConsultItemListener(this, id, 0));

            LinearLayout cardBox = card.findViewById(R.id.consult_item_card);
            TextView cardTitle = card.findViewById(R.id.consult_card_question_title);
            TextView cardBody = card.findViewById(R.id.consult_question_view);
            ImageView cardIcon = card.findViewById(R.id.consult_question_icon);
            
            if (replied) {
                cardBox.setBackgroundResource(R.drawable.bg_consult_card_frame_reply);
                cardTitle.setText("律师回复");
                cardTitle.setTextColor(getColor(R.color.consult_blue));
                cardIcon.setColorFilter(getColor(R.color.consult_blue));
                String reply = item.optString("reply", "");
                // A replied item with an empty reply shows a placeholder message instead of a
                // blank body.
                cardBody.setText(reply.isEmpty() ? "律师已接单，正在整理回复内容。" : "律师回复：".concat(reply));
                
                replyBtn.setBackgroundResource(R.drawable.bg_consult_view_reply_btn_reply);
                replyBtn.setTextColor(getColor(R.color.consult_blue));
            } else if (cancelled) {
                cardBox.setBackgroundResource(R.drawable.bg_consult_status_badge_cancelled);
                cardTitle.setText("咨询已撤销");
                cardTitle.setTextColor(getColor(R.color.consult_cancelled_red));
                cardIcon.setImageResource(R.drawable.ic_arrow_back);
                cardIcon.setColorFilter(getColor(R.color.consult_cancelled_red));
                cardBody.setText("该咨询已撤销，律师将不再继续处理。");
                
                replyBtn.setBackgroundResource(R.drawable.bg_consult_status_badge_cancelled);
                replyBtn.setTextColor(getColor(R.color.consult_cancelled_red));
            } else {
                cardBox.setBackgroundResource(R.drawable.bg_consult_card_frame_waiting);
                // Any status that is neither replied, completed nor cancelled lands here,
                // including unknown values; only "replying" changes the title.
                cardTitle.setText("replying".equals(status) ? "律师处理中" : "我的问题");
                cardTitle.setTextColor(getColor(R.color.consult_orange));
                cardIcon.setImageResource(R.drawable.ic_consult_waiting);
                cardIcon.setColorFilter(getColor(R.color.consult_orange));
                cardBody.setText(item.optString("content", ""));
                
                replyBtn.setBackgroundResource(R.drawable.bg_consult_status_badge_waiting);
                replyBtn.setTextColor(getColor(R.color.consult_orange));
            }

            ((TextView) card.findViewById(R.id.consult_card_fee)).setText("免费咨询");
            TextView timeView = card.findViewById(R.id.consult_time_view);
            String time = item.optString("createdAt", "");
            if (time == null || time.isEmpty()) {
                timeView.setText("");
            } else {
                // For a "yyyy-MM-dd HH:mm:ss" string this keeps characters 5 to 15, the "MM-dd
                // HH:mm" part; shorter strings are shown whole.
                timeView.setText(time.length() >= 16 ? time.substring(5, 16) : time);
            }

            // The card and its reply button share the item id but pass different third arguments
            // (1 and 0) to ConsultItemListener.
            card.setOnClickListener(new ConsultItemListener(this, id, 1));
            listContainer.addView(card);
        }
        // The footer depends on the list size, so it is refreshed after every rebuild.
        updateFooterVisibility();
    }

    public final void updateFooterVisibility() {
        if (footerView == null) {
            return;
        }
        // The end-of-list footer is shown only once paging has ended and at least one item is
        // loaded.
        footerView.setVisibility(ended && consultList.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
