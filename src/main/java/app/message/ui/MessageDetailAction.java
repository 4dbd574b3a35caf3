/*
 * Runs one of four message-detail actions picked by the code given at construction, so one
 * Runnable class serves several click targets: 0 closes the screen, 1 deletes the current
 * notification, 2 opens a popup menu, and any other code calls MessageDetailActivity.navigate.
 */
package app.message.ui;

import android.widget.PopupMenu;

import app.content.adapter.MenuItemClickHandler;

import com.fenlarex.legal.ui.message.MessageDetailActivity;

public final class MessageDetailAction implements Runnable {
    public final int action;
    public final MessageDetailActivity activity;

    public MessageDetailAction(MessageDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MessageDetailActivity detailActivity = this.activity;
        switch (action) {
            case 0:
                detailActivity.finish();
                return;
            case 1:
                // The path uses the activity's notificationId at click time; code 2 sends the
                // reply to ReadNotificationCallback's default branch, which toasts and closes the
                // screen.
                detailActivity.api.delete("/notifications/" + detailActivity.notificationId, "{}",
                        new ReadNotificationCallback(detailActivity, 2));
                return;
            case 2:
                PopupMenu menu = new PopupMenu(detailActivity, detailActivity.findViewById(2131362289));
                menu.getMenu().add("标为未读");
                menu.getMenu().add("复制内容");
                // The two items are added by title only, and their clicks go to
                // MenuItemClickHandler with code 1.
                menu.setOnMenuItemClickListener(new MenuItemClickHandler(detailActivity, 1));
                menu.show();
                return;
            default:
                // ReadNotificationCallback passes code 3 for its link buttons, and that code lands
                // here.
                MessageDetailActivity.navigate(detailActivity);
        }
    }
}
