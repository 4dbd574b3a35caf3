/*
 * Reacts to turning a region picker. Mode 0, set on the province picker, calls
 * loadProvinceChildren, and any other mode, set on the city picker, calls loadCityChildren. The
 * old and new values are not used here.
 */
package app.mall.handlers;

import android.widget.NumberPicker;

import com.fenlarex.legal.ui.mall.AddressEditActivity;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int mode;
    public final AddressEditActivity activity;

    public PickerValueListener(final AddressEditActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onValueChange(final NumberPicker picker, final int oldValue, final int newValue) {
        final AddressEditActivity activity = this.activity;
        switch (mode) {
            default: {
                final int default_VALUE = AddressEditActivity.DEFAULT_VALUE;
                activity.loadCityChildren();
                return;
            }
            case 0: {
                final int default_VALUE2 = AddressEditActivity.DEFAULT_VALUE;
                activity.loadProvinceChildren();
            }
        }
    }
}
