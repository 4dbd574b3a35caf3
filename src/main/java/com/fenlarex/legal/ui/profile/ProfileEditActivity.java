/*
 * Edits the profile. onCreate binds the views, registers a document picker for the avatar, routes
 * six rows to ProfileActionRunnable actions 0–5, and requests /profile to fill the form. The
 * location is three strings shown together as one line. The province, city and district pickers
 * fill level by level: loadRegions fetches one level's names and codes, and onProvinceSelected and
 * onCitySelected request the next level using the code of the chosen row. The AvatarPickCallback
 * passed in receives each list.
 */
package com.fenlarex.legal.ui.profile;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.base.EdgeToEdgeActivity;
import app.callback.AvatarPickCallback;
import app.callback.ProfileActionRunnable;
import app.callback.ProfileResponseCallback;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.mall.AddressEditActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Edits the profile. The field names are crossed as their callers use them: birthday holds the
 * avatar URL, birthdayText shows the gender, gender holds the birthday, genderText shows it,
 * emailInput is the occupation and addressInput the bio.
 */
public class ProfileEditActivity extends EdgeToEdgeActivity {
  /**
   * Read from the "from_register" extra; it is false when the screen was opened without that
   * extra.
   */
  public boolean fromRegister;
  public ActivityResultLauncher<String[]> imagePickerLauncher;
  public ImageView avatarView;
  public EditText nicknameInput;
  public EditText emailInput;
  public EditText addressInput;
  public TextView birthdayText;
  public TextView genderText;
  public TextView regionText;
  public String birthday = "";
  public String gender = "";
  /**
   * The three region parts start empty. They are joined with single spaces and only the ends are
   * trimmed: a province "A" alone gives "A", but an empty city between "A" and "C" leaves two
   * spaces in the middle.
   */
  public String province = "";
  public String city = "";
  public String district = "";
  public NumberPicker provincePicker;
  public NumberPicker cityPicker;
  public NumberPicker districtPicker;
  // Region codes of the listed provinces and cities, used to load the next level
  public String[] provinceNames = new String[0];
  public String[] cityNames = new String[0];

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile_edit);
    fromRegister = getIntent().getBooleanExtra("from_register", false);
    applyWindowStyle(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), true);
    avatarView = findViewById(R.id.iv_user_image);
    nicknameInput = findViewById(R.id.input_user_nickname);
    emailInput = findViewById(R.id.input_user_email);
    addressInput = findViewById(R.id.input_user_name);
    birthdayText = findViewById(R.id.tv_hint_user_gender);
    genderText = findViewById(R.id.tv_hint_user_email);
    regionText = findViewById(R.id.tv_hint_user_extname);
    // OpenDocument takes an array of MIME types, hence the String[] launcher. The chosen URI goes
    // to AvatarPickCallback tag 0.
    imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new AvatarPickCallback(this, 0));
    setClickRunnable(findViewById(R.id.card_edit_email), new ProfileActionRunnable(this, 0));
    setClickRunnable(findViewById(R.id.container_user_nickname), new ProfileActionRunnable(this, 1));
    setClickRunnable(findViewById(R.id.container_user_gender), new ProfileActionRunnable(this, 2));
    setClickRunnable(findViewById(R.id.container_user_email), new ProfileActionRunnable(this, 3));
    setClickRunnable(findViewById(R.id.container_user_extname), new ProfileActionRunnable(this, 4));
    setClickRunnable(findViewById(R.id.container_user_name), new ProfileActionRunnable(this, 5));
    // Shows the placeholder before the profile reply arrives, since all three region strings start
    // empty.
    updateRegionText();
    apiClient.get("/profile", new ProfileResponseCallback(this, 0));
  }

  public final void updateRegionText() {
    String region = (province + " " + city + " " + district).trim();
    // An all-empty region shows the prompt in the secondary color. Anything else shows the joined
    // text in the primary color.
    regionText.setText(region.isEmpty() ? "请选择所在地" : region);
    regionText.setTextColor(getColor(region.isEmpty() ? R.color.text_secondary : R.color.text_primary));
  }

  /**
   * Uses the same joining rule as the region line but has no placeholder, so it returns "" when
   * nothing is chosen.
   */
  public final String getFullAddress() {
    return (province + " " + city + " " + district).trim();
  }

  /** "1990-03-15" is shown as "1990年03月15日"; other text is shown unchanged. */
  public static String formatBirthday(String date) {
    // The pattern guarantees the first ten characters, so the substrings are in range. Anything
    // after them is dropped: "1990-03-15T08:00" gives "1990年03月15日". null and non-matching text
    // pass through unchanged.
    if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}.*")) return date;
    return date.substring(0, 4) + "年" + date.substring(5, 7) + "月" + date.substring(8, 10) + "日";
  }

  /** Reads the picked image; larger than 5MB is refused with a message the caller shows. */
  public final byte[] readImageBytes(Uri uri) throws Exception {
    try (InputStream in = getContentResolver().openInputStream(uri)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) != -1; ) {
        out.write(buf, 0, n);
        // The size is checked after each chunk, so reading stops as soon as the running total
        // passes 5 × 1024 × 1024 bytes rather than after the whole file. A file of exactly 5 MB is
        // accepted.
        if (out.size() > 5242880) throw new IllegalArgumentException("头像图片不能超过 5MB");
      }
      return out.toByteArray();
    }
  }

  /** Loads a region level ("" for provinces) and hands names and codes to the callback. */
  public final void loadRegions(String parentCode, AvatarPickCallback callback) {
    // null and blank both become "", which requests the top level with no parent.
    String code = parentCode == null ? "" : parentCode.trim();
    apiClient.get(code.isEmpty() ? "/regions" : "/regions?parent=" + code, new JsonObjectCallback() {
      @Override public void onObject(JSONObject json) {
        JSONArray items = json.optJSONArray("items");
        // A reply without "items" yields two empty arrays instead of failing.
        int n = items == null ? 0 : items.length();
        String[] labels = new String[n];
        String[] codes = new String[n];
        for (int i = 0; i < n; i++) {
          JSONObject item = items.optJSONObject(i);
          // The label prefers "name", falls back to "label", then to "". A non-object entry keeps
          // its slot with "" in both arrays, so labels and codes stay index-aligned.
          labels[i] = item == null ? "" : item.optString("name", item.optString("label"));
          codes[i] = item == null ? "" : item.optString("code");
        }
        callback.onPickerOptions(labels, codes);
      }

      @Override public void onError(String message) {
        // On error the callback gets empty arrays, the same shape as a level with no entries.
        callback.onPickerOptions(new String[0], new String[0]);
      }
    });
  }

  public final void onProvinceSelected() {
    if (provincePicker == null || provinceNames.length == 0) return;
    // The picker value is clamped to the last code, so a picker left past the end of a shorter
    // list still maps to a valid entry: value 5 with 3 codes uses index 2.
    loadRegions(provinceNames[Math.min(provincePicker.getValue(), provinceNames.length - 1)], new AvatarPickCallback(this, 0));
  }

  public final void onCitySelected() {
    if (cityPicker == null) return;
    if (cityNames.length == 0) {
      // With no cities there is no code to look up, so the district picker gets a single "-" entry
      // at position 0 and no request is made.
      AddressEditActivity.setupPicker(districtPicker, new String[]{"-"}, 0);
      return;
    }
    loadRegions(cityNames[Math.min(cityPicker.getValue(), cityNames.length - 1)], new AvatarPickCallback(this, 2));
  }

  public final int dpToPx(int dp) {
    return Math.round(dp * getResources().getDisplayMetrics().density);
  }
}
