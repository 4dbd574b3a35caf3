/*
 * Draws one law group as a card built entirely in code. The card has a header row with the title
 * and an arrow, then up to ten item rows with dividers, then a trailing row when the group has
 * more children. bind clears the container first, so the same holder can be rebound to any group
 * as RecyclerView recycles it. Header clicks go to a MultiActionClickListener of kind 3, item rows
 * to a NavigationClickListener of kind 24 with the primary host, and the trailing row to kind 25
 * with the secondary host. The expanded flag read here is the one LawListAdapter.setItems copies
 * from its shared map.
 */
package app.law;

import app.callback.MultiActionClickListener;
import app.callback.NavigationClickListener;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.ColorResolver;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupViewHolder2 extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    /**
     * This is the same map instance the adapter owns, keyed by group title. bind reads the flag
     * from the group itself, not from this map.
     */
    public final HashMap<String, Boolean> expandedStates;

    public GroupViewHolder2(LinearLayout linearLayout, HashMap<String, Boolean> map) {
        super(linearLayout);
        this.container = linearLayout;
        this.expandedStates = map;
    }

    /**
     * Every child view is rebuilt from scratch on each call, and nothing from a previous bind
     * survives.
     */
    public final void bind(LawGroup group, LawListPresenter primaryHost, LawListPresenter secondaryHost) {
        TextView titleTv;
        ImageView arrow;
        LinearLayout container = this.container;
        Context context = container.getContext();
        // Without this, the views of the group this holder showed before recycling would stay
        // above the new ones.
        container.removeAllViews();

        LinearLayout headerRow = new LinearLayout(context);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setPadding(LawListAdapter.toPx(20, container), 0, LawListAdapter.toPx(20, container), 0);
        // The header height is fixed at 56dp whatever the title length.
        container.addView(headerRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LawListAdapter.toPx(56, container)));

        titleTv = new TextView(context);
        titleTv.setText(group.title);
        titleTv.setTextColor(ColorResolver.getColor(context, 2131099783));
        titleTv.setTextSize(16.0f);
        titleTv.setTypeface(Typeface.DEFAULT, 1);
        // Zero width with weight 1.0 makes the title fill the space left beside the 18dp arrow.
        headerRow.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        ArrayList<LawItem> children = group.children;
        arrow = new ImageView(context);

        boolean expanded = group.expanded;
        // The icon and the content description both switch on the group's expanded flag.
        arrow.setImageResource(expanded ? 2131231178 : 2131231179);
        arrow.setContentDescription(expanded ? "展开" : "收起");
        arrow.setColorFilter(ColorResolver.getColor(context, 2131100493));
        arrow.setScaleType(ImageView.ScaleType.FIT_CENTER);
        headerRow.addView(arrow, new LinearLayout.LayoutParams(LawListAdapter.toPx(18, container), LawListAdapter.toPx(18, container)));
        headerRow.setOnClickListener(new MultiActionClickListener(this, group, primaryHost, secondaryHost, 3));
        // When the flag is true only the header is drawn; the child rows appear only when it is
        // false.
        if (group.expanded) return;

        // At most ten entries are listed; the rest are reached through the "more" row
        int showCount = Math.min(10, children.size());
        for (int i = 0; i < showCount; i++) {
            LawItem item = children.get(i);
            LinearLayout itemRow = new LinearLayout(context);
            itemRow.setGravity(Gravity.CENTER_VERTICAL);

            itemRow.setPadding(LawListAdapter.toPx(20, container), 0, LawListAdapter.toPx(20, container), 0);

            TextView itemTv = new TextView(context);
            itemTv.setText(item.displayTitle);
            itemTv.setTextColor(ColorResolver.getColor(context, 2131100491));
            itemTv.setTextSize(16.0f);
            String displayTitle = item.displayTitle;
            // Titles over 24 characters get a taller 76dp row to fit the two lines allowed below,
            // and others get 52dp. A null title counts as short.
            boolean longTitle = displayTitle != null && displayTitle.length() > 24;
            itemTv.setMaxLines(2);
            itemTv.setEllipsize(TextUtils.TruncateAt.END);
            itemRow.addView(itemTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(itemRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LawListAdapter.toPx(longTitle ? 76 : 52, container)));
            itemRow.setOnClickListener(new NavigationClickListener(24, primaryHost, item));

            // A divider follows every shown item except the last, unless a more row follows. For
            // example, 12 children give ten rows and ten dividers, while 3 children give three
            // rows and two dividers.
            if (i < showCount - 1 || children.size() > showCount) {
                View divider = new View(context);
                divider.setBackgroundColor(ColorResolver.getColor(context, 2131099782));
                // The height is one raw pixel, not one dp, with a 20dp inset on each side.
                LinearLayout.LayoutParams differ = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                differ.leftMargin = LawListAdapter.toPx(20, divider);
                differ.rightMargin = LawListAdapter.toPx(20, divider);
                divider.setLayoutParams(differ);
                container.addView(divider);
            }
        }

        // This row is added only when the group has more than ten children.
        if (children.size() > showCount) {
            LinearLayout moreRow = new LinearLayout(context);
            moreRow.setGravity(Gravity.CENTER_VERTICAL);
            moreRow.setOrientation(LinearLayout.HORIZONTAL);
            moreRow.setPadding(LawListAdapter.toPx(20, container), 0, LawListAdapter.toPx(20, container), 0);

            TextView moreTitle = new TextView(context);
            moreTitle.setText(group.title + "···");
            moreTitle.setTextColor(ColorResolver.getColor(context, 2131100493));
            moreTitle.setTextSize(15.0f);
            moreTitle.setSingleLine(true);
            moreTitle.setEllipsize(TextUtils.TruncateAt.END);
            moreTitle.setGravity(Gravity.CENTER_VERTICAL);
            moreTitle.setIncludeFontPadding(false);
            moreRow.addView(moreTitle, new LinearLayout.LayoutParams(0, LawListAdapter.toPx(54, container), 1.0f));

            TextView countView = new TextView(context);
            // This shows the total child count, not the number hidden, so 12 children display 12.
            countView.setText(String.valueOf(children.size()));
            countView.setTextColor(ColorResolver.getColor(context, 2131100493));
            countView.setTextSize(15.0f);
            countView.setGravity(Gravity.CENTER_VERTICAL);
            countView.setIncludeFontPadding(false);
            LinearLayout.LayoutParams countDiffer = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LawListAdapter.toPx(54, container));
            countDiffer.rightMargin = LawListAdapter.toPx(14, container);
            moreRow.addView(countView, countDiffer);

            ImageView arrow2 = new ImageView(context);
            arrow2.setImageResource(2131231235);
            arrow2.setColorFilter(ColorResolver.getColor(context, 2131100493));
            arrow2.setScaleType(ImageView.ScaleType.CENTER);
            moreRow.addView(arrow2, new LinearLayout.LayoutParams(LawListAdapter.toPx(18, container), LawListAdapter.toPx(54, container)));
            // Unlike the item rows, this listener gets the secondary host and the whole group.
            moreRow.setOnClickListener(new NavigationClickListener(25, secondaryHost, group));
            container.addView(moreRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LawListAdapter.toPx(54, container)));
        }
    }
}
