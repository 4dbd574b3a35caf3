/*
 * Links the messages screen's pull-to-refresh gesture to a reload of its list.
 */
package app.message.ui;

import com.fenlarex.legal.ui.message.MessagesActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Each onRefresh() call reloads the messages with loadMessages(true).
 */
public final class MessagesHolder implements SwipeRefreshLayout.OnRefreshListener {
    public final MessagesActivity activity;

    public MessagesHolder(MessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // This is the same call the read-all reply makes, so both paths reload the list the same
        // way.
        activity.loadMessages(true);
    }
}
