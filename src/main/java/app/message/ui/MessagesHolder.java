package app.message.ui;

import com.fenlarex.legal.ui.message.MessagesActivity;

import d0.j_2;

/**
 * Each a() call reloads the messages with loadMessages(true).
 */
public final class MessagesHolder implements j_2 {
    public final MessagesActivity activity;

    public MessagesHolder(MessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadMessages(true);
    }
}
