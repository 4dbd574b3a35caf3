/*
 * Serves two roles for the profile editor. As a region-list receiver, kind chooses which location
 * picker gets the labels and the selection. As an activity-result callback, it takes a picked
 * image Uri, reads its bytes and shows a preview. It then posts a JSON payload with name, MIME
 * type, size and Base64 data to /uploads. ProfileResponseCallback kind 1 handles the reply.
 */
package app.callback;

import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.fenlarex.legal.ui.mall.AddressEditActivity;
import com.fenlarex.legal.ui.profile.ProfileEditActivity;

import org.json.JSONObject;

public final class AvatarPickCallback implements ActivityResultCallback {
  public final int kind;
  public final ProfileEditActivity activity;

  public AvatarPickCallback(ProfileEditActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  /**
   * Kind 1 fills the province picker, kind 2 the district picker and any other kind the city
   * picker. Each branch is skipped when its picker is null, which is the state
   * ProfileDismissListener leaves after the sheet closes, so a late reply changes nothing.
   */
  public void onPickerOptions(String[] labels, String[] values) {
    switch (kind) {
      case 1:
        {
          ProfileEditActivity a = activity;
          if (a.provincePicker != null) {
            a.provinceNames = values;
            // An empty label list shows a single "-" row. Math.max clamps a negative result from
            // indexOfValue to 0, so a saved province that is not in the list selects the first
            // row.
            String[] items = labels.length == 0 ? new String[] {"-"} : labels;
            AddressEditActivity.setupPicker(a.provincePicker, items, Math.max(AddressEditActivity.indexOfValue(labels, a.province), 0));
            a.onProvinceSelected();
          }
          break;
        }
      case 2:
        {
          ProfileEditActivity a = activity;
          if (a.districtPicker != null) {
            String[] items = labels.length == 0 ? new String[] {"-"} : labels;
            AddressEditActivity.setupPicker(a.districtPicker, items, Math.max(AddressEditActivity.indexOfValue(labels, a.district), 0));
          }
          break;
        }
      default:
        {
          ProfileEditActivity a = activity;
          if (a.cityPicker != null) {
            a.cityNames = values;
            String[] items = labels.length == 0 ? new String[] {"-"} : labels;
            AddressEditActivity.setupPicker(a.cityPicker, items, Math.max(AddressEditActivity.indexOfValue(labels, a.city), 0));
            a.onCitySelected();
          }
          break;
        }
    }
  }

  @Override
  public void onActivityResult(Object result) {
    Uri uri = (Uri) result;
    ProfileEditActivity a = activity;
    if (uri == null) {
      return;
    }
    String fileName = "avatar.jpg";
    long fileSize = 0;
    // Display name and size come from the OpenableColumns query. If there is no row or column, or
    // the query throws, the defaults "avatar.jpg" and 0 stay.
    try (Cursor cursor = a.getContentResolver().query(uri, null, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        int nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
        int sizeIndex = cursor.getColumnIndex(android.provider.OpenableColumns.SIZE);
        if (nameIndex >= 0) {
          fileName = cursor.getString(nameIndex);
        }
        if (sizeIndex >= 0) {
          fileSize = cursor.getLong(sizeIndex);
        }
      }
    } catch (Exception ignored) {
    }
    JSONObject payload = new JSONObject();
    try {
      byte[] bytes = a.readImageBytes(uri);
      if (bytes == null || bytes.length == 0) {
        Toast.makeText(a, "头像文件读取失败", Toast.LENGTH_SHORT).show();
        return;
      }
      // The provider's size is replaced by the real byte count, so the payload matches the data
      // sent even when SIZE was missing.
      fileSize = bytes.length;
      payload.put("originalName", fileName);
      payload.put("mime", a.getContentResolver().getType(uri));
      payload.put("size", fileSize);
      // NO_WRAP keeps the Base64 text on one line inside the JSON string.
      payload.put("dataBase64", Base64.encodeToString(bytes, Base64.NO_WRAP));
      a.avatarView.setPadding(0, 0, 0, 0);
      a.avatarView.setImageURI(uri);
    } catch (IllegalArgumentException exception) {
      Toast.makeText(a, exception.getMessage(), Toast.LENGTH_SHORT).show();
      return;
    } catch (Exception exception) {
      Toast.makeText(a, "头像文件读取失败", Toast.LENGTH_SHORT).show();
      return;
    }
    // The local preview is already set at this point. The reply in ProfileResponseCallback kind 1
    // stores the server address in the activity's birthday field.
    a.apiClient.post("/uploads", payload.toString(), new app.callback.ProfileResponseCallback(a, 1));
  }
}
