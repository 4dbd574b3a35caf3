/*
 * Handles JSON responses for the block list screen, with mode picking the request: mode 0 is
 * loading the blocked list and any other mode is the reply to removing a block. A successful
 * removal shows a toast and then issues a fresh GET with a new mode-0 callback, so the list always
 * reloads after an unblock. Errors either show the message in the list's empty view for mode 0 or
 * a message popup otherwise, each with fixed fallback text when the server sends none.
 */
package app.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.profile.BlockListActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import common.ViewFinder;

public final class BlockListCallback implements JsonObjectCallback {

    public final BlockListActivity activity;
    /**
     * 0 means the list load; any other value means an unblock request.
     */
    public final int mode;

    public BlockListCallback(BlockListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onObject(JSONObject jsonObject) {
        BlockListActivity blockListActivity = this.activity;
        switch (this.mode) {
            case 0:
                JSONArray optJSONArray = jsonObject.optJSONArray("items");
                LegalListAdapter legalListAdapter = blockListActivity.blockAdapter;
                // Falls back to an empty array when "items" is missing or not an array, so the
                // adapter never holds null and the empty view shows.
                if (optJSONArray == null) {
                    legalListAdapter.getClass();
                    optJSONArray = new JSONArray();
                }
                legalListAdapter.items = optJSONArray;
                legalListAdapter.notifyDataSetChanged();
                // Shows the empty view only when the stored list has no entries.
                blockListActivity.emptyView.setVisibility(((JSONArray) blockListActivity.blockAdapter.items).length() == 0 ? View.VISIBLE : View.GONE);
                return;
            default:
                Toast.makeText(blockListActivity, "已取消屏蔽", Toast.LENGTH_SHORT).show();
                int i = BlockListActivity.ZERO;
                blockListActivity.getClass();
                // Reloads the list through a mode-0 callback so the removed user disappears from
                // the screen.
                BlockListCallback blockListCallback = new BlockListCallback(blockListActivity, 0);
                blockListActivity.api.get("/profile/blocks", blockListCallback);
                return;
        }
    }

    @Override
    public final void onError(String str) {
        switch (this.mode) {
            case 0:
                BlockListActivity blockListActivity = this.activity;
                blockListActivity.emptyView.setVisibility(View.VISIBLE);
                TextView textView = blockListActivity.emptyView;
                // Uses fixed fallback text when the error string is null or empty.
                if (TextUtils.isEmpty(str)) {
                    str = "加载失败";
                }
                textView.setText(str);
                return;
            default:
                if (TextUtils.isEmpty(str)) {
                    str = "操作失败，请稍后重试";
                }
                ViewFinder.showMessage(this.activity, str);
                return;
        }
    }
}
