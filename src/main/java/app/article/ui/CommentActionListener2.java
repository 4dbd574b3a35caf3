/*
 * Callback for reply taps on a comment row, with an integer and the comment.
 */
package app.article.ui;

import org.json.JSONObject;

public interface CommentActionListener2 {
    void onAction(int action, JSONObject commentObject);
}
