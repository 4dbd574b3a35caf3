/*
 * Callback that receives the JSON object of an item the user opened.
 */
package app.history;

import org.json.JSONObject;

public interface ItemOpenCallback {
	void onItemOpen(JSONObject item);
}
