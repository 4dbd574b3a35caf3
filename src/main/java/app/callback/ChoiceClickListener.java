/*
 * Handles a tapped dialog item in one of two ways, chosen by kind. Kind 0 writes the chosen String
 * from the array into the profile editor's birthdayText. Any other kind sends a DELETE for an
 * address item and hands the reply to AddressListCallback kind 3.
 */
package app.callback;

import android.content.DialogInterface;


import com.fenlarex.legal.ui.mall.AddressListActivity;
import com.fenlarex.legal.ui.profile.ProfileEditActivity;

import org.json.JSONObject;

import app.mall.handlers.AddressListCallback;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object first;
  public final Object second;

  public ChoiceClickListener(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(DialogInterface d, int w) {
    // first and second are untyped, so each kind relies on its caller passing the matching types.
    // A mismatch fails with ClassCastException.
    switch (kind) {
      case 0:
        ((ProfileEditActivity) first).birthdayText.setText(((String[]) second)[w]);
        break;
      default:
        {
          AddressListActivity a = (AddressListActivity) first;
          JSONObject item = (JSONObject) second;
          // The id comes from optLong, so an item without an id deletes /addresses/0.
          a.apiClient.delete(
              "/addresses/" + item.optLong("id"),
              "{}",
              new AddressListCallback(a, 3));
          break;
        }
    }
  }
}
