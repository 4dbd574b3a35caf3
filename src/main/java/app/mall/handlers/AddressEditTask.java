/*
 * Runs one of three actions on the address edit screen, chosen by mode: mode 0 closes the screen,
 * mode 1 opens a bottom sheet with three region pickers, and any other mode validates the form and
 * saves it. The save posts the fields to /addresses and hands the reply to AddressSaveCallback in
 * mode 1, which shows a saved toast and closes the screen. The sheet stores its pickers on the
 * activity so that PickerValueListener, RegionPickerCallback and DialogClickListener can fill and
 * read them later.
 */
package app.mall.handlers;

import app.callback.ProfileDismissListener;
import app.callback.SheetCancelListener;
import app.util.TextHelper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.ui.mall.AddressEditActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONObject;

public final class AddressEditTask implements Runnable {
    /**
     * mode selects the branch in run() and is fixed at construction, so one instance always runs
     * the same action.
     */
    public final int mode;
    public final AddressEditActivity activity;

    public AddressEditTask(final AddressEditActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddressEditActivity addressEditActivity = this.activity;
        switch (mode) {
            // Save path. The checks run in order, and the first failure shows a toast and returns
            // without sending any request; for example a one-character name stops here before the
            // phone is looked at.
            default: {
                final String name = TextHelper.textOf(addressEditActivity.nameInput);
                final String phone = TextHelper.textOf(addressEditActivity.phoneInput);
                final String detail = TextHelper.textOf(addressEditActivity.addressInput);
                final String postalCode = TextHelper.textOf(addressEditActivity.postalCodeInput);
                if (name.length() < 2 || name.length() > 20) {
                    Toast.makeText(addressEditActivity, "请输入 2-20 字的收货人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked: "1380013800" (10 characters) is rejected, while any
                // 11 characters pass.
                if (phone.length() != 11) {
                    Toast.makeText(addressEditActivity, "请输入正确的 11 位手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(addressEditActivity.province) && TextUtils.isEmpty(addressEditActivity.city) && TextUtils.isEmpty(addressEditActivity.district)) {
                    Toast.makeText(addressEditActivity, "请选择所在地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (detail.length() < 5) {
                    Toast.makeText(addressEditActivity, "请输入至少 5 个字的详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The postal code is optional: empty passes, otherwise exactly 6 characters are
                // required, so "12345" is rejected.
                if (!postalCode.isEmpty() && postalCode.length() != 6) {
                    Toast.makeText(addressEditActivity, "邮政编码需为 6 位数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                final JSONObject object = new JSONObject();
                try {
                    // An id is sent only when addressId is above 0; at 0 or below the body carries
                    // no id field.
                    if (addressEditActivity.addressId > 0L) {
                        object.put("id", addressEditActivity.addressId);
                    }
                    object.put("name", name);
                    object.put("phone", phone);
                    object.put("province", addressEditActivity.province);
                    object.put("city", addressEditActivity.city);
                    object.put("district", addressEditActivity.district);
                    object.put("detail", detail);
                    object.put("postalCode", postalCode);
                    object.put("isDefault", addressEditActivity.defaultSwitch.isChecked());
                }
                catch (final Exception ex) {}
                // Mode 1 lands in AddressSaveCallback's default branch, so a successful save shows
                // a toast and finishes this screen, while a failure shows the error text.
                addressEditActivity.apiClient.post("/addresses", object.toString(), new AddressSaveCallback(this.activity, 1));
                return;
            }
            // Region sheet. The view tree is built in code: a header row, a divider and a row of
            // three pickers inside a vertical layout.
            case 1: {
                final int default_VALUE = AddressEditActivity.DEFAULT_VALUE;
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(addressEditActivity);
                final LinearLayout linearLayout = new LinearLayout(addressEditActivity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setBackgroundColor(-1);
                final LinearLayout linearLayout2 = new LinearLayout(addressEditActivity);
                linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout2.setPadding(addressEditActivity.dpToPx(16), addressEditActivity.dpToPx(14), addressEditActivity.dpToPx(16), addressEditActivity.dpToPx(14));
                final TextView headerView = addressEditActivity.createHeaderView(2131100493, "取消");
                final TextView headerView2 = addressEditActivity.createHeaderView(2131100491, "选择所在地区");
                headerView2.setGravity(Gravity.CENTER);
                final TextView headerView3 = addressEditActivity.createHeaderView(2131100467, "确定");
                headerView.setOnClickListener(new SheetCancelListener(bottomSheetDialog, 2));
                linearLayout2.addView(headerView);
                // The title gets zero width and weight 1, so it takes all the space between the
                // cancel and confirm labels.
                linearLayout2.addView(headerView2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                linearLayout2.addView(headerView3);
                linearLayout.addView(linearLayout2);
                final View view = new View(addressEditActivity);
                view.setBackgroundColor(addressEditActivity.getColor(2131099691));
                // Height 1 is in pixels, giving a hairline divider across the full width.
                linearLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                final LinearLayout linearLayout3 = new LinearLayout(addressEditActivity);
                linearLayout3.setPadding(addressEditActivity.dpToPx(8), addressEditActivity.dpToPx(8), addressEditActivity.dpToPx(8), addressEditActivity.dpToPx(16));
                // The pickers are stored on the activity rather than kept locally because later
                // callbacks find them there; RegionPickerCallback returns early while a picker
                // field is still null.
                addressEditActivity.provincePicker = new NumberPicker(addressEditActivity);
                addressEditActivity.cityPicker = new NumberPicker(addressEditActivity);
                addressEditActivity.districtPicker = new NumberPicker(addressEditActivity);
                linearLayout3.addView(addressEditActivity.provincePicker, new LinearLayout.LayoutParams(0, addressEditActivity.dpToPx(180), 1.0f));
                linearLayout3.addView(addressEditActivity.cityPicker, new LinearLayout.LayoutParams(0, addressEditActivity.dpToPx(180), 1.0f));
                linearLayout3.addView(addressEditActivity.districtPicker, new LinearLayout.LayoutParams(0, addressEditActivity.dpToPx(180), 1.0f));
                linearLayout.addView(linearLayout3);
                // Placeholder rows keep each picker non-empty until region data arrives.
                AddressEditActivity.setupPicker(addressEditActivity.provincePicker, new String[] { "加载中" }, 0);
                AddressEditActivity.setupPicker(addressEditActivity.cityPicker, new String[] { "-" }, 0);
                AddressEditActivity.setupPicker(addressEditActivity.districtPicker, new String[] { "-" }, 0);
                // Turning the province picker goes through mode 0 and turning the city picker
                // through mode 1; no listener is set on the district picker.
                addressEditActivity.provincePicker.setOnValueChangedListener(new PickerValueListener(addressEditActivity, 0));
                addressEditActivity.cityPicker.setOnValueChangedListener(new PickerValueListener(addressEditActivity, 1));
                // Confirm copies the three current selections into province, city and district,
                // refreshes the region text and dismisses the sheet.
                headerView3.setOnClickListener(new DialogClickListener(0, addressEditActivity, bottomSheetDialog));
                bottomSheetDialog.setOnDismissListener(new ProfileDismissListener(addressEditActivity, 1));
                // Loading starts only after the pickers exist, so the mode 1 callback can fill the
                // province picker and then call loadProvinceChildren.
                addressEditActivity.loadRegions("", new RegionPickerCallback(addressEditActivity, 1));
                bottomSheetDialog.setContentView(linearLayout);
                bottomSheetDialog.show();
                return;
            }
            // Mode 0 only closes the screen, without saving.
            case 0: {
                addressEditActivity.finish();
            }
        }
    }
}
