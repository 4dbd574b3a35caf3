/*
 * Single-method callback that hands one JSONObject, such as a picked course, to its receiver.
 */
package app.article.ui;

import org.json.JSONObject;

public interface JsonResultCallback {

    void accept(JSONObject object);
}
