/*
 * Fills the exchange result screen from JSON responses, with the branch fixed by the mode given at
 * construction. Mode 0 reads the order under "item" and shows its number and points spent, then
 * either a delivery address or, when a redeem code is present, the code, a QR image and fulfilment
 * text from RedeemUtils. Any other mode shows the points balance. Every value is written straight
 * into views looked up on the held activity, so the callback relies on that activity's layout
 * holding those views.
 */
package app.mall.handlers;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.mall.ExchangeSuccessActivity;

import java.util.Locale;

import org.json.JSONObject;

public final class ExchangeSuccessCallback implements JsonObjectCallback {
    public final ExchangeSuccessActivity activity;
    /**
     * Picks the branch in onObject: 0 handles an order result, and any other value handles a
     * balance result.
     */
    public final int mode;

    public ExchangeSuccessCallback(ExchangeSuccessActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // com.fenlarex.legal.network.JsonObjectCallback
    public void onObject(JSONObject jSONObject) {
        ExchangeSuccessActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // When "item" is missing or is not an object, nothing on the screen changes.
                JSONObject optJSONObject = jSONObject.optJSONObject("item");
                if (optJSONObject != null) {
                    // The order number falls back to "FL" plus the activity's orderId. Points are
                    // grouped with commas, e.g. pointsSpent 12500 shows as "-12,500 分".
                    int i = ExchangeSuccessActivity.DEFAULT_VALUE;
                    ((TextView) activity.findViewById(2131362362)).setText(optJSONObject.optString("orderNo", "FL" + activity.orderId));
                    ((TextView) activity.findViewById(2131362357)).setText("-" + String.format(Locale.CHINA, "%,d", optJSONObject.optInt("pointsSpent", 0)) + " 分");
                    String optString = optJSONObject.optString("redeemCode", "");
                    // An absent code (the empty default) and the literal text "null" both count as
                    // no code, so the order is shown as a physical delivery with address labels.
                    if (optString.isEmpty() || "null".equals(optString)) {
                        ((TextView) activity.findViewById(2131362360)).setText("收货地址");
                        ((TextView) activity.findViewById(2131362359)).setText("预计送达");
                        JSONObject optJSONObject2 = optJSONObject.optJSONObject("addressSnapshotJson");
                        // The address is province, city, district and detail joined with no
                        // separator. Without the snapshot, the address view keeps its earlier
                        // text.
                        if (optJSONObject2 != null) {
                            ((TextView) activity.findViewById(2131362352)).setText(optJSONObject2.optString("province", "") + optJSONObject2.optString("city", "") + optJSONObject2.optString("district", "") + optJSONObject2.optString("detail", ""));
                        }
                    } else {
                        // deliveryType defaults to "virtual" and is mapped by RedeemUtils to the
                        // label and hint shown below.
                        String optString2 = optJSONObject.optString("deliveryType", "virtual");
                        String verifyLabel = RedeemUtils.verifyLabel(optString2);
                        String verifyHint = RedeemUtils.verifyHint(optString2);
                        activity.findViewById(2131362363).setVisibility(View.VISIBLE);
                        ((TextView) activity.findViewById(2131362364)).setText(optString);
                        ImageView imageView = (ImageView) activity.findViewById(2131362365);
                        // The QR size is 168 dp converted to pixels, e.g. 168 × 2.75 density = 462
                        // px. A null bitmap hides the image view rather than leaving it empty.
                        Bitmap f = android.support.v4.media.session.AppSession.qrCode(Math.round(168 * activity.getResources().getDisplayMetrics().density), optString);
                        if (f != null) {
                            imageView.setImageBitmap(f);
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        ((TextView) activity.findViewById(2131362369)).setText("兑换成功");
                        ((TextView) activity.findViewById(2131362368)).setText("兑换码已生成，请在订单中查看兑换凭证并完成".concat(verifyLabel));
                        ((TextView) activity.findViewById(2131362360)).setText("履约方式");
                        ((TextView) activity.findViewById(2131362352)).setText(verifyLabel.concat("（无需收货地址）"));
                        ((TextView) activity.findViewById(2131362359)).setText("兑换须知");
                        ((TextView) activity.findViewById(2131362355)).setText(verifyHint);
                        ((TextView) activity.findViewById(2131362371)).setText("查看兑换凭证");
                    }
                    return;
                }
                return;
            default:
                ((TextView) activity.findViewById(2131362366)).setText(String.format(Locale.CHINA, "%,d", jSONObject.optInt("balance", 0)) + " 分");
                return;
        }
    }

    @Override // com.fenlarex.legal.network.JsonObjectCallback
    public void onError(String str) {
        switch (this.mode) {
        }
    }

    private void logInfo(String str) {
    }

    private void logError(String str) {
    }
}
