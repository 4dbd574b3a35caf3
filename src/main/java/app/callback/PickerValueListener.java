/*
 * Forwards value changes of the location pickers to the profile editor. Kind 0, set on the city
 * picker, calls onCitySelected. Any other kind, set on the province picker, calls
 * onProvinceSelected. The old and new values are not used.
 */
package app.callback;

import android.widget.NumberPicker;

import com.fenlarex.legal.ui.profile.ProfileEditActivity;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
  public final int kind;
  public final ProfileEditActivity activity;

  public PickerValueListener(ProfileEditActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
    switch (kind) {
      case 0:
        activity.onCitySelected();
        break;
      default:
        activity.onProvinceSelected();
        break;
    }
  }
}
