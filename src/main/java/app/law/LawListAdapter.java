/*
 * Feeds a RecyclerView of law rows, using each row's own type field as its view type. Type 3
 * becomes a group card, type 1 becomes an inflated title row with a subtitle, and any other type
 * becomes a bare TextView styled by whether it is 0. Expanded flags are kept per group title in a
 * map that outlives setItems, so a new row list keeps each group's state. The hosts are assigned
 * from outside and may be null, in which case ItemClickListener ignores taps.
 */
package app.law;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.ColorResolver;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class LawListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items = new ArrayList();
    /**
     * Maps a group title to its expanded flag, so groups that share a title share one flag.
     */
    public final HashMap expandedStates = new HashMap();
    public LawListPresenter primaryHost;
    public LawListPresenter secondaryHost;

    // Converts dp to pixels using the view's display density
    public static int toPx(int dp, View view) {
        // For example, 20dp at density 2.75 gives 55 pixels after rounding.
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    /**
     * The argument must be an ArrayList of ListRow, since it is cast to one. Flags are written
     * onto the groups before the rows are stored, and a title missing from the map reads as false.
     */
    public final void setItems(List list) {
        this.items.clear();
        Iterator it = ((ArrayList) list).iterator();
        while (it.hasNext()) {
            LawGroup lawGroup = ((ListRow) it.next()).group;
            if (lawGroup != null) {
                lawGroup.expanded = ((Boolean) this.expandedStates.getOrDefault(lawGroup.title, Boolean.FALSE)).booleanValue();
            }
        }
        this.items.addAll(list);
        // The whole list is redrawn, since no finer change events are sent.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return ((ListRow) this.items.get(position)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str;
        ListRow listRow = (ListRow) this.items.get(position);
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            LawItem lawItem = listRow.item;
            if (lawItem != null) {
                titleViewHolder.titleView.setText(lawItem.displayTitle);
                LawItem lawItem2 = listRow.item;
                // The level type is used when the category is empty. For example, with an empty
                // category, level type L, office O and 5 articles, the pieces passed are "L · ", O
                // and " · 5条". With 0 articles the last piece is empty.
                String str2 = lawItem2.category.isEmpty() ? lawItem2.levelType : lawItem2.category;
                if (lawItem2.articleCount > 0) {
                    str = " · " + lawItem2.articleCount + "条";
                } else {
                    str = "";
                }
                titleViewHolder.subtitleView.setText(TextHelper.concat(new StringBuilder(str2).append(" · "), lawItem2.office, str));
                titleViewHolder.itemView.setOnClickListener(new ItemClickListener(this, listRow, 0));
                return;
            }
        }
        // A title holder whose row has no item falls through to here and ends up with nothing
        // bound.
        if ((holder instanceof GroupViewHolder2) && listRow.group != null) {
            GroupViewHolder2 groupViewHolder2 = (GroupViewHolder2) holder;
            LawGroup lawGroup = listRow.group;
            groupViewHolder2.bind(lawGroup, this.primaryHost, this.secondaryHost);
            return;
        }
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            int i = listRow.type;
            String str3 = listRow.title;
            if (i == 0) {
                TextView textView = textViewHolder.textView;
                StringBuilder s = new StringBuilder().append(str3);
                String str4 = listRow.note;
                // Type 0 rows append the note after two spaces when it is present.
                s.append(str4 != null ? "  " + str4 : "");
                textView.setText(s.toString());
            } else {
                textViewHolder.textView.setText(str3);
            }
            // Kind 1 acts only on rows of type 2.
            textViewHolder.textView.setOnClickListener(new ItemClickListener(this, listRow, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each group card is vertical, with a 16dp gap below it.
        if (viewType == 3) {
            LinearLayout linearLayout = new LinearLayout(viewGroup.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackgroundResource(2131230920);
            ViewGroup.MarginLayoutParams n = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            n.bottomMargin = toPx(16, viewGroup);
            linearLayout.setLayoutParams(n);
            // Each group holder gets the adapter's own map, not a copy.
            return new GroupViewHolder2(linearLayout, this.expandedStates);
        }
        if (viewType == 1) {
            return new TitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558563, viewGroup, false));
        }
        TextView textView = new TextView(viewGroup.getContext());
        int px = toPx(32, viewGroup);
        // Type 0 rows are bold 16sp with 18dp vertical padding, and every other type is regular
        // 15sp with 10dp.
        int px2 = toPx(viewType == 0 ? 18 : 10, viewGroup);
        textView.setPadding(px, px2, px, px2);
        textView.setTextSize(viewType == 0 ? 16.0f : 15.0f);
        textView.setTypeface(Typeface.DEFAULT, viewType == 0 ? 1 : 0);
        textView.setTextColor(ColorResolver.getColor(viewGroup.getContext(), viewType == 0 ? 2131100491 : 2131100460));
        return new TextViewHolder(textView);
    }
}
