/*
 * Fills one region picker from loaded data, chosen by mode: 1 for provinces, 0 for cities and any
 * other mode for districts. The province and city fills also store subOptions on the activity and
 * then call the next level's load method. The district fill ends the chain.
 */
package app.mall.handlers;

import android.widget.NumberPicker;

import com.fenlarex.legal.ui.mall.AddressEditActivity;

public final class RegionPickerCallback {
    public final int mode;
    public final AddressEditActivity activity;

    public RegionPickerCallback(final AddressEditActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void refreshPicker(final String[] options, final String[] subOptions) {
        switch (this.mode) {
            default: {
                final AddressEditActivity activity = this.activity;
                final NumberPicker districtPicker = activity.districtPicker;
                // A null picker means the sheet has not built its pickers yet, so the data is
                // dropped.
                if (districtPicker == null) {
                    return;
                }
                String[] shown;
                // An empty list shows a single "-" row, so the picker never has zero entries.
                if (options.length == 0) {
                    shown = new String[] { "-" };
                }
                else {
                    shown = options;
                }
                // The preselected row is the saved district's index in options; Math.max turns a
                // negative index into 0, the first row.
                AddressEditActivity.setupPicker(districtPicker, shown, Math.max(AddressEditActivity.indexOfValue(options, activity.district), 0));
                return;
            }
            case 0: {
                final AddressEditActivity activity2 = this.activity;
                final NumberPicker cityPicker = activity2.cityPicker;
                if (cityPicker == null) {
                    return;
                }
                activity2.cityNames = subOptions;
                String[] shown;
                if (options.length == 0) {
                    shown = new String[] { "-" };
                }
                else {
                    shown = options;
                }
                AddressEditActivity.setupPicker(cityPicker, shown, Math.max(AddressEditActivity.indexOfValue(options, activity2.city), 0));
                activity2.loadCityChildren();
                return;
            }
            case 1: {
                final AddressEditActivity activity3 = this.activity;
                final NumberPicker provincePicker = activity3.provincePicker;
                if (provincePicker == null) {
                    return;
                }
                activity3.provinceNames = subOptions;
                String[] shown;
                if (options.length == 0) {
                    shown = new String[] { "-" };
                }
                else {
                    shown = options;
                }
                AddressEditActivity.setupPicker(provincePicker, shown, Math.max(AddressEditActivity.indexOfValue(options, activity3.province), 0));
                activity3.loadProvinceChildren();
            }
        }
    }
}
