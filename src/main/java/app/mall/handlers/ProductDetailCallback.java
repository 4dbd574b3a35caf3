/*
 * Receives JSON responses for the product detail screen, with action choosing how a response is
 * read. Action 0 fills the screen from the "item" object: name, description, stock, category tag,
 * notice, image pager and spec rows, then the exchange button. A missing item shows a toast and
 * closes the screen. Any other action reads "balance" and shows it with thousands separators. Both
 * modes set fields on the activity (points, exchanged, selectedIndex) before calling
 * updateExchangeButton.
 */
package app.mall.handlers;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.EdgeToEdgeActivity;
import app.callback.ActionRunnable2;
import app.chat.MessageAdapter;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.mall.ProductDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductDetailCallback implements JsonObjectCallback {
    public final int action;
    public final ProductDetailActivity activity;

    public ProductDetailCallback(ProductDetailActivity productDetailActivity, int i) {
        this.action = i;
        this.activity = productDetailActivity;
    }

    @Override
    public final void onError(String str) {
        // Action 0 shows the raw error text; the balance mode instead puts a dash placeholder in
        // the balance field.
        switch (this.action) {
            case 0:
                Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
                break;
            default:
                ((TextView) this.activity.findViewById(R.id.tv_balance)).setText("-- \u5206");
                break;
        }
    }

    @Override
    public final void onObject(JSONObject jSONObject) {
        String string2;
        switch (this.action) {
            case 0:
                JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("item");
                ProductDetailActivity productDetailActivity = this.activity;
                // A response without an item object shows the off-shelf toast and finishes the
                // activity, skipping every view update.
                if (jSONObjectOptJSONObject == null) {
                    Toast.makeText(productDetailActivity, "商品已下架", Toast.LENGTH_SHORT).show();
                    productDetailActivity.finish();
                } else {
                    int i = ProductDetailActivity.DEFAULT_VALUE;
                    productDetailActivity.getClass();
                    String strOptString = jSONObjectOptJSONObject.optString("name", "");
                    String strOptString2 = jSONObjectOptJSONObject.optString("description", "");
                    int iOptInt = jSONObjectOptJSONObject.optInt("stock", 0);
                    productDetailActivity.points = jSONObjectOptJSONObject.optInt("pointsCost", 0);
                    // exchanged is true when stock is 0 or less or soldOut equals 1: stock 5 with
                    // soldOut 1 gives true, and stock 3 with soldOut 0 gives false.
                    productDetailActivity.exchanged = iOptInt <= 0 || jSONObjectOptJSONObject.optInt("soldOut", 0) == 1;
                    ((TextView) productDetailActivity.findViewById(R.id.tv_product_name)).setText(strOptString);
                    ((TextView) productDetailActivity.findViewById(R.id.tv_product_desc)).setText(strOptString2);
                    ((TextView) productDetailActivity.findViewById(R.id.tv_points)).setText(String.valueOf(productDetailActivity.points));
                    ((TextView) productDetailActivity.findViewById(R.id.tv_stock)).setText("库存：" + iOptInt + " 件");
                    TextView textView = (TextView) productDetailActivity.findViewById(R.id.tv_tag);
                    String strOptString3 = jSONObjectOptJSONObject.optString("category", "");
                    strOptString3.getClass();
                    // Only the four listed categories are shown as they are; any other value,
                    // including an empty one, shows the fixed fallback tag.
                    switch (strOptString3) {
                        case "健康关怀":
                        case "学习提升":
                        case "法律服务":
                        case "生活权益":
                            string2 = strOptString3;
                            break;
                        default:
                            string2 = "精选好物";
                            break;
                    }
                    textView.setText(string2);
                    String strOptString4 = jSONObjectOptJSONObject.optString("notice", "");
                    // An empty notice, or the text "null", is replaced by a default built from
                    // deliveryType. Virtual types get the redeem-code text with the verifyHint
                    // wording, and all others get the address reminder.
                    if (strOptString4.isEmpty() || "null".equals(strOptString4)) {
                        String strOptString5 = jSONObjectOptJSONObject.optString("deliveryType", "express");
                        if (ProductDetailActivity.isVirtualType(strOptString5)) {
                            strOptString4 = "兑换成功后请在“我的订单”查看兑换码或二维码，" + RedeemUtils.verifyHint(strOptString5) + "；权益一经核销不可退还。";
                        } else {
                            strOptString4 = "积分兑换后无法退还，请确认收货地址后再操作。";
                        }
                    }
                    ((TextView) productDetailActivity.findViewById(R.id.tv_notice)).setText(strOptString4);
                    // Images are taken in this order: valid entries of imagesJson, else imageUrl,
                    // else one empty string; empty and "null" strings are skipped at each stage.
                    ArrayList arrayList = new ArrayList();
                    JSONArray jSONArrayOptJSONArray = jSONObjectOptJSONObject.optJSONArray("imagesJson");
                    if (jSONArrayOptJSONArray != null) {
                        for (int i2 = 0; i2 < jSONArrayOptJSONArray.length(); i2++) {
                            String strOptString6 = jSONArrayOptJSONArray.optString(i2);
                            if (strOptString6 != null && !strOptString6.isEmpty() && !"null".equals(strOptString6)) {
                                arrayList.add(strOptString6);
                            }
                        }
                    }
                    String strOptString7 = jSONObjectOptJSONObject.optString("imageUrl", "");
                    if (arrayList.isEmpty() && !strOptString7.isEmpty() && !"null".equals(strOptString7)) {
                        arrayList.add(strOptString7);
                    }
                    if (arrayList.isEmpty()) {
                        arrayList.add("");
                    }
                    MessageAdapter messageAdapter = productDetailActivity.pagerAdapter;
                    // The adapter's own list is cleared and refilled in place, then
                    // notifyDataSetChanged redraws it; the cast requires items to be an ArrayList.
                    ArrayList arrayList2 = (ArrayList) messageAdapter.items;
                    arrayList2.clear();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        // This second filter also drops whitespace-only strings, which the first
                        // pass kept.
                        if (str != null && !str.trim().isEmpty() && !"null".equals(str)) {
                            arrayList2.add(str);
                        }
                    }
                    messageAdapter.notifyDataSetChanged();
                    // Resets the indicator to page 0 to match the refilled pager.
                    productDetailActivity.updatePageIndicator(0);
                    JSONObject jSONObjectOptJSONObject2 = jSONObjectOptJSONObject.optJSONObject("specsJson");
                    String strOptString8 = jSONObjectOptJSONObject.optString("deliveryType", "express");
                    LinearLayout linearLayout = (LinearLayout) productDetailActivity.findViewById(R.id.layout_specs);
                    // Clearing first keeps a repeated response from stacking duplicate spec rows.
                    linearLayout.removeAllViews();
                    if (jSONObjectOptJSONObject2 != null) {
                        // Each key of specsJson becomes one row, in the order keys() yields them;
                        // values are read as strings and are empty when absent.
                        Iterator<String> itKeys = jSONObjectOptJSONObject2.keys();
                        while (itKeys.hasNext()) {
                            String next = itKeys.next();
                            productDetailActivity.addInfoRow(linearLayout, next, jSONObjectOptJSONObject2.optString(next, ""));
                        }
                    }
                    // The delivery row always comes after the spec rows. Virtual types show the
                    // verifyLabel text plus a redeem-code suffix, and any other type shows a fixed
                    // courier text.
                    productDetailActivity.addInfoRow(linearLayout, "履约方式", ProductDetailActivity.isVirtualType(strOptString8) ? RedeemUtils.verifyLabel(strOptString8).concat("（兑换码核销）") : "顺丰快递（3-5个工作日）");
                    productDetailActivity.updateExchangeButton();
                    // The button's action receives the product name read above.
                    EdgeToEdgeActivity.setClickRunnable(productDetailActivity.findViewById(R.id.btn_exchange), new ActionRunnable2(21, productDetailActivity, strOptString));
                }
                break;
            default:
                ProductDetailActivity productDetailActivity2 = this.activity;
                // The balance is kept in selectedIndex; Locale.CHINA with %,d groups the digits,
                // so 12345 shows as "12,345 分".
                productDetailActivity2.selectedIndex = jSONObject.optInt("balance", 0);
                ((TextView) productDetailActivity2.findViewById(R.id.tv_balance)).setText(String.format(Locale.CHINA, "%,d", Integer.valueOf(productDetailActivity2.selectedIndex)) + " 分");
                productDetailActivity2.updateExchangeButton();
                break;
        }
    }
}
