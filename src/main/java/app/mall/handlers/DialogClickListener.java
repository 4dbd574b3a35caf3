/*
 * One click handler class serves several screens, and mode decides how owner and payload are cast
 * and what happens. Mode 0 applies the region sheet's selections to the address form, mode 1
 * copies the payload string to the clipboard, mode 2 opens a product, mode 3 opens a notification
 * after marking it read, and any other mode opens a news or case article. The casts must match the
 * mode, otherwise onClick throws ClassCastException.
 */
package app.mall.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.common.ResultCallback;
import app.home.NotificationAdapter;
import app.content.adapter.ContentListAdapter;
import app.message.ui.MessagesHolder;
import app.news.ui.NewsActivityRefresher;

import com.fenlarex.legal.ui.casestudy.CaseDetailActivity;
import com.fenlarex.legal.ui.mall.AddressEditActivity;
import com.fenlarex.legal.ui.mall.MallActivity;
import com.fenlarex.legal.ui.mall.OrderDetailActivity;
import com.fenlarex.legal.ui.mall.ProductDetailActivity;
import com.fenlarex.legal.ui.message.MessageDetailActivity;
import com.fenlarex.legal.ui.message.MessagesActivity;
import com.fenlarex.legal.ui.news.NewsActivity;
import com.fenlarex.legal.ui.news.NewsDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONObject;

public final class DialogClickListener implements View.OnClickListener
{
    /**
     * owner is the screen or adapter the click belongs to, and payload carries the per-click data;
     * both are typed as Object, so each mode casts them itself.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public DialogClickListener(final int mode, final Object owner, final Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                final AddressEditActivity addressEditActivity = (AddressEditActivity)this.owner;
                // Values come from the pickers the sheet stored on the activity, and each one
                // passes through sanitizeValue before it replaces the form's region field.
                addressEditActivity.province = AddressEditActivity.sanitizeValue(AddressEditActivity.selectedPickerValue(addressEditActivity.provincePicker));
                addressEditActivity.city = AddressEditActivity.sanitizeValue(AddressEditActivity.selectedPickerValue(addressEditActivity.cityPicker));
                addressEditActivity.district = AddressEditActivity.sanitizeValue(AddressEditActivity.selectedPickerValue(addressEditActivity.districtPicker));
                addressEditActivity.updateRegionText();
                ((BottomSheetDialog)this.payload).dismiss();
                return;
            }
            case 1: {
                final int default_VALUE = OrderDetailActivity.DEFAULT_VALUE;
                final Context context = (OrderDetailActivity)this.owner;
                final ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService("clipboard");
                // getSystemService can return null; in that case the click does nothing, not even
                // the toast.
                if (clipboardManager == null) {
                    return;
                }
                clipboardManager.setPrimaryClip(ClipData.newPlainText("兑换码", (String)this.payload));
                Toast.makeText(context, "兑换码已复制", Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                // The adapter's listener is cast to MallRefreshCallback, whose activity starts the
                // detail screen; when no listener is set, the click is ignored.
                final MallRefreshCallback productListener = (MallRefreshCallback)((ContentListAdapter)this.owner).listener;
                if (productListener == null) {
                    return;
                }
                final int default_VALUE = MallActivity.DEFAULT_VALUE;
                final Context context = productListener.activity;
                // optLong gives 0 when the product has no id, and that 0 is passed on as
                // productId.
                final long productId = ((JSONObject)this.payload).optLong("id");
                final Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("productId", productId);
                context.startActivity(intent);
                return;
            }
            case 3: {
                final MessagesHolder messagesHolder = (MessagesHolder)((NotificationAdapter)this.owner).extra;
                if (messagesHolder == null) {
                    return;
                }
                final int default_VALUE = MessagesActivity.DEFAULT_VALUE;
                final MessagesActivity messagesActivity = messagesHolder.activity;
                // The notification object is changed in place, so the list redraws it as read
                // straight away, before the read request below is sent.
                final JSONObject notification = (JSONObject)this.payload;
                final long notificationId = notification.optLong("id");
                try {
                    notification.put("isRead", 1);
                }
                catch (final Exception ignored) {}
                messagesActivity.adapter.notifyDataSetChanged();
                // 标记通知为已读
                messagesActivity.apiClient.post("/notifications/" + notificationId + "/read", "{}", new ResultCallback(25));
                // The detail screen opens at once and does not wait for the read request to
                // finish.
                final Intent intent = new Intent(messagesActivity, MessageDetailActivity.class);
                intent.putExtra("notificationId", notificationId);
                messagesActivity.startActivity(intent);
                return;
            }
            default: {
                final NewsActivityRefresher newsListener = (NewsActivityRefresher)((ContentListAdapter)this.owner).listener;
                if (newsListener == null) {
                    return;
                }
                final NewsActivity newsActivity = newsListener.activity;
                final JSONObject item = (JSONObject)this.payload;
                // articleType "case" opens CaseDetailActivity, and any other value, null included,
                // opens NewsDetailActivity with the same id.
                if ("case".equals(newsActivity.articleType)) {
                    newsActivity.startActivity(CaseDetailActivity.newIntent(newsActivity, item.optLong("id")));
                }
                else {
                    newsActivity.startActivity(NewsDetailActivity.newIntent(newsActivity, item.optLong("id")));
                }
            }
        }
    }
}
