/*
 * Callback that receives a single parsed JSON object as its result.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(JSONObject data);
}
