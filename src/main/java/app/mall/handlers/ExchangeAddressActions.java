/*
 * Runs the actions of the exchange address screen by mode. Mode 0 closes it, mode 1 opens
 * AddressEditActivity for a new address, and mode 2 opens AddressListActivity in select mode for a
 * result. Any other mode validates and moves on to ExchangeConfirmActivity with the product,
 * address and remark.
 */
package app.mall.handlers;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.mall.AddressEditActivity;
import com.fenlarex.legal.ui.mall.AddressListActivity;
import com.fenlarex.legal.ui.mall.ExchangeAddressActivity;
import com.fenlarex.legal.ui.mall.ExchangeConfirmActivity;

public final class ExchangeAddressActions implements Runnable {
    public final int mode;
    public final ExchangeAddressActivity activity;

    public ExchangeAddressActions(final ExchangeAddressActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final ExchangeAddressActivity exchangeAddressActivity = this.activity;
        switch (mode) {
            default: {
                // The address check applies only when autoSelect is true; otherwise an addressId
                // of 0 is passed on unchanged.
                if (exchangeAddressActivity.autoSelect && exchangeAddressActivity.addressId <= 0L) {
                    Toast.makeText(exchangeAddressActivity, "请先选择或新增收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This blocks when quantity exceeds maxQuantity, for example quantity 3 with
                // maxQuantity 2; equal values pass.
                if (exchangeAddressActivity.maxQuantity < exchangeAddressActivity.quantity) {
                    Toast.makeText(exchangeAddressActivity, "积分不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The remark is passed exactly as typed, including when it is empty.
                final String text = ((EditText)exchangeAddressActivity.findViewById(R.id.orderRemarkInput)).getText().toString();
                final long productId = exchangeAddressActivity.productId;
                final long addressId = exchangeAddressActivity.addressId;
                final Intent intent = new Intent(exchangeAddressActivity, ExchangeConfirmActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("addressId", addressId);
                intent.putExtra("remark", text);
                exchangeAddressActivity.startActivity(intent);
                return;
            }
            case 1: {
                final int default_VALUE = ExchangeAddressActivity.DEFAULT_VALUE;
                final int editDefaultValue = AddressEditActivity.DEFAULT_VALUE;
                final Intent intent = new Intent(exchangeAddressActivity, AddressEditActivity.class);
                // addressId 0 marks a new address, because the edit screen's save only sends an id
                // above 0.
                intent.putExtra("addressId", 0L);
                exchangeAddressActivity.startActivity(intent);
                return;
            }
            case 2: {
                final Intent intent = new Intent(exchangeAddressActivity, AddressListActivity.class);
                intent.putExtra("selectMode", true);
                // The list is opened through addressPickerLauncher rather than startActivity, so
                // the chosen address comes back to this screen as an activity result.
                exchangeAddressActivity.addressPickerLauncher.launch(intent);
                return;
            }
            case 0: {
                exchangeAddressActivity.finish();
            }
        }
    }
}
