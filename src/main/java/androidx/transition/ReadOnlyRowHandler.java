package androidx.transition;

import app.ui.JsonCallback;

import org.json.JSONObject;

/**
 * Row handler for FeatureActivity lists whose rows open nothing (kind 8: leaderboard and wrong
 * answers).
 */
public final class ReadOnlyRowHandler implements JsonCallback {
    /**
     * kind is stored but not read.
     */
    public final int kind;

    public ReadOnlyRowHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(JSONObject data) {
        // Rows of these lists are for reading only.
    }
}
