/*
 * Handles three kinds of click on an address row, chosen by kind; each acts through the adapter
 * host cast to AddressListCallback and does nothing when that host is null. Kind 0 hands the row's
 * id back to the caller, but only in select mode. Kind 1 opens the edit screen for that id. Any
 * other value asks for confirmation before passing the row to a ChoiceClickListener.
 */
package app.mall.handlers;

import app.callback.ChoiceClickListener;
import app.callback.LegalListAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenlarex.legal.ui.mall.AddressEditActivity;
import com.fenlarex.legal.ui.mall.AddressListActivity;

import org.json.JSONObject;

public final class AddressClickListener implements View.OnClickListener {
    public final LegalListAdapter holder;
    public final JSONObject data;
    /**
     * 0 selects, 1 edits, any other value deletes; it is fixed in the constructor.
     */
    public final int kind;

    public AddressClickListener(LegalListAdapter legalListAdapter, JSONObject jSONObject, int i) {
        this.kind = i;
        this.holder = legalListAdapter;
        this.data = jSONObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JSONObject jSONObject = this.data;
        LegalListAdapter legalListAdapter = this.holder;
        switch (this.kind) {
            case 0:
                // A host of another type makes this cast throw ClassCastException.
                AddressListCallback addressListCallback = (AddressListCallback) legalListAdapter.host;
                if (addressListCallback != null) {
                    AddressListActivity addressListActivity = addressListCallback.activity;
                    // Outside select mode a tap on the row does nothing.
                    if (addressListActivity.selectMode) {
                        Intent intent = new Intent();
                        intent.putExtra("addressId", jSONObject.optLong("id"));
                        // -1 is Activity.RESULT_OK; the id is 0 when the row has no "id", since
                        // optLong defaults to 0.
                        addressListActivity.setResult(-1, intent);
                        addressListActivity.finish();
                    }
                }
                break;
            case 1:
                AddressListCallback addressListCallback2 = (AddressListCallback) legalListAdapter.host;
                if (addressListCallback2 != null) {
                    long jOptLong = jSONObject.optLong("id");
                    int i = AddressEditActivity.DEFAULT_VALUE;
                    Context context = addressListCallback2.activity;
                    Intent intent2 = new Intent(context, AddressEditActivity.class);
                    intent2.putExtra("addressId", jOptLong);
                    context.startActivity(intent2);
                }
                break;
            default:
                AddressListCallback addressListCallback3 = (AddressListCallback) legalListAdapter.host;
                if (addressListCallback3 != null) {
                    int i2 = AddressListActivity.DEFAULT_VALUE;
                    AddressListActivity addressListActivity2 = addressListCallback3.activity;
                    addressListActivity2.getClass();
                    // The cancel button only dismisses the dialog; the positive button hands the
                    // activity and the row JSON to ChoiceClickListener with code 2.
                    new AlertDialog.Builder(addressListActivity2).setTitle("删除地址").setMessage("确认删除该收货地址吗？").setNegativeButton("取消", null).setPositiveButton("删除", new ChoiceClickListener(2, addressListActivity2, jSONObject)).show();
                }
                break;
        }
    }
}
