/*
 * Callback for a like tap, receiving the tapped comment's JSON object.
 */
package app.article.ui;

import org.json.JSONObject;

public interface CommentLikeListener {
    void onLike(JSONObject comment);
}
