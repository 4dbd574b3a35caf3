package common;

import com.fenlarex.legal.network.JsonObjectCallback;

import org.json.JSONObject;

/**
 * Responses whose result the app keeps quietly: kind 22 is /app/config (the feature switches),
 * kind 2 a recorded watch (POST /study/history), which needs nothing further.
 */
public final class ByteStringUtils implements JsonObjectCallback {
    public final int kind;

    public ByteStringUtils(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onObject(JSONObject response) {
        // Only kind 22 keeps anything. Other kinds, 2 included, end here. The flags come from
        // "features" when present, else the whole response.
        if (kind == 22) {
            JSONObject features = response.optJSONObject("features");
            ViewFinder.featureFlags = features != null ? features : response;
        }
    }

    /**
     * Failures are ignored. featureFlags keeps its last value, which is null if nothing has loaded
     * yet.
     */
    @Override
    public final void onError(String message) {
    }
}
