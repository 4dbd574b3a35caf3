/*
 * Handles server replies for the profile editor, with kind naming the request. Kind 0 fills the
 * form from the loaded profile, kind 1 stores the uploaded avatar's address, and any other kind
 * confirms a save. Values pass through the activity's fields, which the save in
 * ProfileActionRunnable reads back into its payload. Errors show a toast, except for kind 0, where
 * a failed load leaves the form unchanged.
 */
package app.callback;

import android.content.Intent;
import android.support.v4.media.session.AppSession;
import android.widget.Toast;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.profile.ProfileEditActivity;

import org.json.JSONObject;

import app.home.ImageLoader;
import app.util.TextHelper;

public final class ProfileResponseCallback implements JsonObjectCallback {
  public final int kind;
  public final ProfileEditActivity activity;

  public ProfileResponseCallback(ProfileEditActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onObject(JSONObject json) {
    ProfileEditActivity a = activity;
    switch (kind) {
      case 0:
        a.nicknameInput.setText(json.optString("nickname", ""));
        String gender = json.optString("gender", "");
        // optString returns the literal "null" for a JSON null. Nickname excepted, these fields
        // skip both that value and empty text, so the current value stays.
        if (!gender.isEmpty() && !"null".equals(gender)) {
          a.birthdayText.setText(gender);
        }
        String avatarUrl = json.optString("avatarUrl", "");
        if (!avatarUrl.isEmpty() && !"null".equals(avatarUrl)) {
          a.birthday = avatarUrl;
        }
        ImageLoader.load(a.avatarView, a.birthday);
        String bday = json.optString("birthday", "");
        if (!bday.isEmpty() && !"null".equals(bday)) {
          // Only the first ten characters are kept, so "1990-03-15T00:00:00" becomes "1990-03-15".
          a.gender = bday.length() >= 10 ? bday.substring(0, 10) : bday;
          a.genderText.setText(ProfileEditActivity.formatBirthday(a.gender));
        }
        String occ = json.optString("occupation", "");
        // Unlike the fields above, occupation, location and bio accept an empty string and
        // overwrite the input with it.
        if (!"null".equals(occ)) {
          a.emailInput.setText(occ);
        }
        String loc = json.optString("location", "");
        if (!"null".equals(loc)) {
          String trimmedLoc = loc == null ? "" : loc.trim();
          if (trimmedLoc.isEmpty()) {
            a.updateRegionText();
          } else {
            // The location is split on runs of whitespace. "A B C" sets province, city and
            // district, while one or two parts leave them unchanged. Any non-empty text is still
            // shown as it is.
            String[] pp = trimmedLoc.split("\\s+");
            if (pp.length >= 3) {
              a.province = pp[0];
              a.city = pp[1];
              a.district = pp[2];
            }
            a.regionText.setText(trimmedLoc);
            a.regionText.setTextColor(a.getColor(R.color.text_primary));
          }
        }
        String bio = json.optString("bio", "");
        if (!"null".equals(bio)) {
          a.addressInput.setText(bio);
        }
        break;
      case 1:
        // The reply's url is used first, then storagePath. If both are missing, birthday becomes
        // empty and the preview keeps the locally picked image.
        a.birthday = json.optString("url", json.optString("storagePath", ""));
        if (!a.birthday.isEmpty()) {
          a.avatarView.setPadding(0, 0, 0, 0);
          ImageLoader.load(a.avatarView, a.birthday);
        }
        Toast.makeText(a, "头像已上传，保存后生效", Toast.LENGTH_SHORT).show();
        break;
      default:
        Toast.makeText(a, "资料已保存", Toast.LENGTH_SHORT).show();
        // The home header and the check-in card greet the user by the session's nickname.
        AppSession.prefs().edit().putString("nickname", TextHelper.textOf(a.nicknameInput)).apply();
        if (a.fromRegister) {
          a.startActivity(new Intent(a, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        a.finish();
        break;
    }
  }

  @Override
  public final void onError(String message) {
    switch (kind) {
      case 1:
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        break;
      case 0:
        break;
      default:
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        break;
    }
  }
}
