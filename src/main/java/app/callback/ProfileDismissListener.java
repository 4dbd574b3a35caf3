/*
 * Clears the three region pickers when a region sheet closes. Kind 0 clears them on the profile
 * editor and any other kind on the address editor. For the profile editor, these nulls make
 * AvatarPickCallback skip replies that arrive after the sheet is gone.
 */
package app.callback;

import android.content.DialogInterface;

import com.fenlarex.legal.ui.mall.AddressEditActivity;
import com.fenlarex.legal.ui.profile.ProfileEditActivity;

import app.base.EdgeToEdgeActivity;

public final class ProfileDismissListener implements DialogInterface.OnDismissListener {
  public final int kind;
  public final EdgeToEdgeActivity owner;

  public ProfileDismissListener(EdgeToEdgeActivity owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    switch (kind) {
      case 0:
        {
          // The cast must match kind. Passing the other activity type throws ClassCastException.
          ProfileEditActivity a = (ProfileEditActivity) owner;
          a.provincePicker = null;
          a.cityPicker = null;
          a.districtPicker = null;
          break;
        }
      default:
        {
          AddressEditActivity a = (AddressEditActivity) owner;
          a.provincePicker = null;
          a.cityPicker = null;
          a.districtPicker = null;
          break;
        }
    }
  }
}
