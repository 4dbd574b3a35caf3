/*
 * Shows a list of point transactions, one JSONObject per row, with an optional footer row after
 * the last item. Positions below items.size() get view type 1 and a PointTransactionViewHolder.
 * The single position equal to items.size() gets type 2 and a LoadingViewHolder. setFooterVisible
 * keeps getItemCount and RecyclerView's change notifications in step as the footer appears,
 * changes or goes away.
 */
package app.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PointTransactionAdapter extends RecyclerView.Adapter {
    /**
     * JSONObjects in display order; the adapter itself only sends notifications for footer
     * changes.
     */
    public final ArrayList items = new ArrayList();
    /**
     * 0 hides the footer and any other value shows it; binding never reads the value itself.
     */
    public int footerState = 0;

    /**
     * The footer sits at position items.size(). With 8 items, going from 0 to 1 inserts at 8, from
     * 1 to 2 changes 8, and from 2 to 0 removes 8; going from 0 to 0 sends nothing.
     */
    public final void setFooterVisible(int state) {
        boolean wasVisible = this.footerState != 0;
        boolean isVisible = state != 0;
        this.footerState = state;
        if (wasVisible && isVisible) {
            notifyItemChanged(this.items.size());
        } else if (!wasVisible && isVisible) {
            notifyItemInserted(this.items.size());
        } else if (wasVisible) {
            notifyItemRemoved(this.items.size());
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size() + (this.footerState == 0 ? 0 : 1);
    }

    @Override
    public final int getItemViewType(int position) {
        // Decides by position alone, so the footer can only be the one position past the items.
        return position < this.items.size() ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointTransactionViewHolder) {
            PointTransactionViewHolder transactionHolder = (PointTransactionViewHolder) holder;
            JSONObject jsonObject = (JSONObject) this.items.get(position);
            transactionHolder.getClass();
            int amount = jsonObject.optInt("changeAmount", 0);
            int balance = jsonObject.optInt("balanceAfter", 0);
            String title = jsonObject.optString("note", "");
            String scene = jsonObject.optString("scene", "");
            // An empty note is replaced by a fixed label for each known scene code; otherwise the
            // raw scene is used, or a generic label when the scene is empty too.
            if (title.isEmpty()) {
                switch (scene) {
                    case "checkin":
                        title = "\u6bcf\u65e5\u7b7e\u5230";
                        break;
                    case "seed_rank":
                        title = "\u79ef\u5206\u521d\u59cb\u5316";
                        break;
                    case "quiz":
                        title = "\u5b66\u6cd5\u7b54\u9898";
                        break;
                    case "register_reward":
                        title = "\u6ce8\u518c\u5956\u52b1";
                        break;
                    case "mall_exchange":
                        title = "\u79ef\u5206\u5151\u6362";
                        break;
                    default:
                        title = scene.isEmpty() ? "\u79ef\u5206\u53d8\u52a8" : scene;
                        break;
                }
            }
            transactionHolder.titleView.setText(title);
            String createdAt = jsonObject.optString("createdAt", "");
            // The literal "null" counts as missing. A value of 16 or more characters keeps only
            // its first 16, with 'T' turned into a space; shorter values are shown whole.
            if (createdAt != null && !createdAt.isEmpty() && !"null".equals(createdAt)) {
                if (createdAt.length() >= 16) {
                    createdAt = createdAt.substring(0, 16).replace('T', ' ');
                }
            } else {
                createdAt = "";
            }
            transactionHolder.dateView.setText(createdAt + " \u00b7 \u4f59\u989d " + balance);
            // Only positive amounts get an explicit plus sign, since negatives already carry a
            // minus. Zero shows as "0" and takes the same colour as gains, because the colour test
            // is amount >= 0.
            String sign = amount > 0 ? "+" : "";
            transactionHolder.amountView.setText(sign + amount);
            TextView textView = transactionHolder.amountView;
            Context context = transactionHolder.itemView.getContext();
            textView.setTextColor(context.getColor(amount >= 0 ? 2131100454 : 2131099710));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Any viewType other than 2 gets a transaction row.
        return viewType == 2 ? new LoadingViewHolder(layoutInflater.inflate(2131558573, parent, false)) : new PointTransactionViewHolder(layoutInflater.inflate(2131558572, parent, false));
    }
}
