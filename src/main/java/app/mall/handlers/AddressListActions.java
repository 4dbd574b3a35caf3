/*
 * Runs one of two actions on the address list screen by mode: mode 0 closes it, and any other mode
 * opens AddressEditActivity with addressId 0, the value for which AddressEditTask's save sends no
 * id.
 */
package app.mall.handlers;

import android.content.Intent;

import com.fenlarex.legal.ui.mall.AddressEditActivity;
import com.fenlarex.legal.ui.mall.AddressListActivity;

public final class AddressListActions implements Runnable {
  public final int mode;

  public final AddressListActivity activity;

  public AddressListActions(final AddressListActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void run() {
    final AddressListActivity addressListActivity = activity;
    switch (mode) {
      default:
        final int default_VALUE = AddressListActivity.DEFAULT_VALUE;
        final int editDefaultValue = AddressEditActivity.DEFAULT_VALUE;
        final Intent intent = new Intent(addressListActivity, AddressEditActivity.class);
        intent.putExtra("addressId", 0L);
        addressListActivity.startActivity(intent);
        return;
      case 0:
        addressListActivity.finish();
    }
  }
}
