/*
 * Handles the exchange confirm screen: mode 0 closes it, and any other mode submits the order
 * once. The submit posts the product, address, remark and a request key to /orders and hands the
 * result, together with the submit button, to ActionCallback with code 24.
 */
package app.mall.handlers;

import android.view.View;

import app.callback.ActionCallback;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.mall.ExchangeConfirmActivity;

import org.json.JSONObject;

public final class ExchangeConfirmTask implements Runnable {
  public final int mode;

  public final ExchangeConfirmActivity activity;

  public ExchangeConfirmTask(final ExchangeConfirmActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        activity.finish();
        return;
      default:
        final ExchangeConfirmActivity exchangeConfirmActivity = activity;
        // termsAccepted acts as a one-shot guard: it is set before the post, so a second tap
        // returns here and this path sends no second request.
        if (exchangeConfirmActivity.termsAccepted) {
          return;
        }

        exchangeConfirmActivity.termsAccepted = true;
        final View view = exchangeConfirmActivity.findViewById(R.id.exchangeConfirmSubmit);
        // The submit button is disabled and dimmed while the request is in flight; the callback gets
        // the view.
        view.setEnabled(false);
        view.setAlpha(0.6f);
        final JSONObject jsonObject = new JSONObject();
        try {
          jsonObject.put("productId", exchangeConfirmActivity.productId);
          jsonObject.put("addressId", exchangeConfirmActivity.addressId);
          final String remark = exchangeConfirmActivity.remark;
          jsonObject.put(
              "remark", remark == null ? "" : remark);
          jsonObject.put("requestKey", exchangeConfirmActivity.orderRef);
        } catch (final Exception ignored) {
        }
        exchangeConfirmActivity.apiClient.post(
            "/orders", jsonObject.toString(), new ActionCallback(24, exchangeConfirmActivity, view));
    }
  }
}
