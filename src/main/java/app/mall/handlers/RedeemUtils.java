/*
 * Static helpers for redeem and order screens. buildSteps rebuilds a horizontal three-step
 * progress bar inside a given layout, sizing it through dpToPx. The other methods read an order's
 * status, redeemCode, redeemStatus and deliveryType fields and return display text.
 * orderStatusDescription and orderStatusShort check cancellation first, then a redeem code, then
 * the plain status.
 */
package app.mall.handlers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

import org.json.JSONObject;

public abstract class RedeemUtils {
    /**
     * Step labels in display order; buildSteps indexes this array with its loop counter, so it
     * must keep at least three entries.
     */
    public static final int[] stepLabelIds = {R.string.redeem_step_submit, R.string.redeem_step_shipping, R.string.redeem_step_done};

    /**
     * i is the 1-based current step: steps before it are drawn as done with a check, step i is
     * highlighted, and later steps are outlined. For i = 2, step 1 is checked, step 2 is current
     * and step 3 is outlined; 0 marks none done, and 4 or more marks all done.
     */
    public static void buildSteps(LinearLayout linearLayout, int i) {
        Context context = linearLayout.getContext();
        // Existing children are removed first, so repeated calls redraw the bar instead of
        // appending to it.
        linearLayout.removeAllViews();
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        for (int i2 = 0; i2 < 3; i2++) {
            int i3 = i2 + 1;
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
            FrameLayout frameLayout = new FrameLayout(context);
            int iDpToPx = dpToPx(context, 24);
            frameLayout.setLayoutParams(new LinearLayout.LayoutParams(iDpToPx, iDpToPx));
            boolean z = i3 < i;
            boolean z2 = i3 == i;
            frameLayout.setBackgroundResource(z ? R.drawable.giftcard_validation_dot_filled : z2 ? R.drawable.giftcard_validation_dot_current : R.drawable.giftcard_validation_dot_outline);
            if (z) {
                ImageView imageView = new ImageView(context);
                int iDpToPx2 = dpToPx(context, 14);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iDpToPx2, iDpToPx2);
                // 17 is Gravity.CENTER, which centres the check inside its dot.
                layoutParams.gravity = 17;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.ic_check);
                imageView.setColorFilter(context.getColor(R.color.fw_text_inverse));
                frameLayout.addView(imageView);
            } else {
                TextView textView = new TextView(context);
                textView.setText(String.valueOf(i3));
                textView.setTextSize(13.0f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                int i4 = R.color.fw_text_hint;
                if (z2) {
                    i4 = R.color.fw_text_inverse;
                }
                textView.setTextColor(context.getColor(i4));
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.gravity = 17;
                textView.setLayoutParams(layoutParams2);
                frameLayout.addView(textView);
            }
            TextView textView2 = new TextView(context);
            textView2.setText(stepLabelIds[i2]);
            textView2.setTextSize(13.0f);
            textView2.setPadding(dpToPx(context, 6), 0, 0, 0);
            if (z) {
                textView2.setTextColor(context.getColor(R.color.fw_success));
            } else if (z2) {
                textView2.setTextColor(context.getColor(R.color.fw_text_primary));
                textView2.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView2.setTextColor(context.getColor(R.color.fw_text_hint));
            }
            linearLayout2.addView(frameLayout);
            linearLayout2.addView(textView2);
            linearLayout.addView(linearLayout2);
            if (i2 < 2) {
                // The connector after step i2+1 takes the success colour once that step is done:
                // for i = 2 the first connector is success-coloured and the second is
                // divider-coloured.
                boolean z3 = (i2 + 2) - 1 < i;
                View view = new View(context);
                // Zero width with weight 1 makes the two connectors split the leftover width
                // equally.
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, dpToPx(context, 2), 1.0f);
                layoutParams3.setMargins(dpToPx(context, 6), 0, dpToPx(context, 6), 0);
                view.setLayoutParams(layoutParams3);
                view.setBackgroundColor(context.getColor(z3 ? R.color.fw_success : R.color.fw_divider));
                linearLayout.addView(view);
            }
        }
    }

    public static int dpToPx(Context context, int i) {
        // Multiplies dp by the display density and rounds: 24 dp at density 2.75 gives 66 px.
        return Math.round(i * context.getResources().getDisplayMetrics().density);
    }

    public static boolean hasRedeemCode(JSONObject jSONObject) {
        String strOptString = jSONObject.optString("redeemCode", "");
        // A missing code defaults to empty, and the literal "null" also counts as no code.
        return !strOptString.isEmpty() && !"null".equals(strOptString);
    }

    public static String verifyHint(String str) {
        // Only online_verify and offline_verify have specific wording; any other type, null
        // included, gets the generic hint.
        if ("online_verify".equals(str)) {
            return "请联系客服，提供兑换码或二维码完成线上核销";
        }
        if ("offline_verify".equals(str)) {
            return "请到合作门店或服务现场出示兑换码或二维码完成线下核销";
        }
        return "请联系客服，出示兑换码或二维码完成核销";
    }

    public static boolean isRedeemed(JSONObject jSONObject) {
        // Only "used" counts as redeemed; a missing redeemStatus falls back to "none".
        return "used".equals(jSONObject.optString("redeemStatus", "none"));
    }

    public static String verifyLabel(String str) {
        // Makes the same three-way choice as verifyHint but returns a short label.
        if ("online_verify".equals(str)) {
            return "线上核销";
        }
        if ("offline_verify".equals(str)) {
            return "线下核销";
        }
        return "权益核销";
    }

    public static String orderStatusDescription(JSONObject jSONObject) {
        // A missing status is treated as "paid", which lands in the default preparing-to-ship
        // text.
        String strOptString = jSONObject.optString("status", "paid");
        if ("cancelled".equals(strOptString)) {
            return "订单已取消，积分已退回";
        }
        if (hasRedeemCode(jSONObject)) {
            if (isRedeemed(jSONObject)) {
                return "权益已完成核销，可在本页查看凭证";
            }
            // deliveryType defaults to "virtual", which receives the generic hint from verifyHint.
            return verifyHint(jSONObject.optString("deliveryType", "virtual"));
        }
        strOptString.getClass();
        return switch (strOptString) {
            case "completed" -> "交易已完成，感谢使用";
            case "created" -> "请尽快确认兑换";
            case "shipped" -> "快递运输中，请注意查收";
            default -> "商家准备中，预计 1-3 日内发货";
        };
    }

    public static String orderStatusShort(JSONObject jSONObject) {
        // Uses the same precedence as orderStatusDescription: cancelled, then redeem state, then
        // status; "paid" or any unknown status gives the awaiting-shipment label.
        String strOptString = jSONObject.optString("status", "paid");
        if ("cancelled".equals(strOptString)) {
            return "已取消";
        }
        if (hasRedeemCode(jSONObject)) {
            return isRedeemed(jSONObject) ? "已核销" : "待核销";
        }
        strOptString.getClass();
        return switch (strOptString) {
            case "shipped" -> "待收货";
            case "created" -> "待付款";
            case "completed" -> "已完成";
            default -> "待发货";
        };
    }
}
