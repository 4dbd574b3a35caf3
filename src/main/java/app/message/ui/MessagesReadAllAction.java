/*
 * Runnable for the messages screen, picked by the code passed in: 0 closes the screen, and any
 * other code posts a read-all request for every notification.
 */
package app.message.ui;

import com.fenlarex.legal.ui.message.MessagesActivity;

public final class MessagesReadAllAction implements Runnable {
    public final int action;
    public final MessagesActivity activity;

    public MessagesReadAllAction(MessagesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MessagesActivity messagesActivity = this.activity;
        switch (action) {
            case 0:
                messagesActivity.finish();
                return;
            default:
                // Code 1 sends the reply to MessagesCategoryCallback's default branch, which
                // reloads the list after the POST returns.
                MessagesCategoryCallback callback = new MessagesCategoryCallback(messagesActivity, 1);
                messagesActivity.apiClient.post("/notifications/read-all", "{}", callback);
        }
    }
}
