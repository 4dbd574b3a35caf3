/*
 * Turns the date picked in the dialog into a zero-padded year-month-day string, stores it in the
 * activity's gender field and shows it through formatBirthday.
 */
package app.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fenlarex.legal.ui.profile.ProfileEditActivity;

public final class BirthdayDateListener implements DatePickerDialog.OnDateSetListener {
  public final ProfileEditActivity activity;

  public BirthdayDateListener(ProfileEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker picker, int y, int m, int d) {
    ProfileEditActivity a = activity;
    // DatePicker months are zero-based, hence m + 1. For example, 1990, 2, 5 becomes "1990-03-05".
    a.gender = y + "-" + String.format("%02d", m + 1) + "-" + String.format("%02d", d);
    a.genderText.setText(ProfileEditActivity.formatBirthday(a.gender));
  }
}
