/*
 * Routes taps on a favorites row to the adapter's FavoriteItemListener, carrying the JSONObject
 * the row was bound with. The adapter's listener and editMode are read when the tap happens, so
 * toggling edit mode changes what a tap on an already bound row does. With no listener set, a tap
 * does nothing.
 */
package app.favorites;

import android.view.View;

import org.json.JSONObject;

// kind 0 and 1 open the item (or remove it in edit mode); any other kind is the remove button.
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FavoritesAdapter adapter;
    public final JSONObject item;

    public ItemClickListener(FavoritesAdapter adapter, JSONObject item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                FavoriteItemListener listener = adapter.listener;
                if (listener != null) {
                    // In edit mode, a tap on the row body also removes the item instead of opening
                    // it.
                    if (adapter.editMode) {
                        listener.onItemRemove(item);
                    } else {
                        listener.onItemClick(item);
                    }
                }

                break;
            case 1:
                FavoriteItemListener clickListener = adapter.listener;
                if (clickListener != null) {
                    if (adapter.editMode) {
                        clickListener.onItemRemove(item);
                    } else {
                        clickListener.onItemClick(item);
                    }
                }

                break;
            default:
                FavoriteItemListener removeListener = adapter.listener;
                if (removeListener != null) {
                    removeListener.onItemRemove(item);
                }
                break;
        }
    }
}
