/*
 * Callback for expanding a comment, receiving the comment's JSON object.
 */
package app.article.ui;

import org.json.JSONObject;

public interface CommentExpandListener {
    void onExpand(JSONObject commentObject);
}
