/*
 * Callback for opening a comment's replies, given that comment's JSON object.
 */
package app.article.ui;

import org.json.JSONObject;

public interface CommentReplyListener {
    void onReply(JSONObject comment);
}
