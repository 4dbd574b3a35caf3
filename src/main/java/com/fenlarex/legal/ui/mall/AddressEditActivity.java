/*
 * Lets the user create or edit a shipping address: name, phone, a province, city and district
 * region, street address, postal code and a default flag. An addressId extra above zero switches
 * the title to edit mode and fetches /addresses. The region comes from three NumberPickers fed by
 * loadRegions, which serves each parent's list from regionCache or requests it from /regions.
 * loadProvinceChildren and loadCityChildren chain these lookups down one level at a time.
 * province, city and district hold the chosen names, and updateRegionText displays them.
 */
package com.fenlarex.legal.ui.mall;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.base.EdgeToEdgeActivity;
import common.KeyedResponseHandler;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.HashMap;

import app.mall.handlers.AddressEditTask;
import app.mall.handlers.AddressSaveCallback;
import app.mall.handlers.RegionOptions;
import app.mall.handlers.RegionPickerCallback;

public class AddressEditActivity extends EdgeToEdgeActivity {
  public static final int DEFAULT_VALUE = 0;
  public final ApiClient apiClient = new ApiClient();
  public EditText nameInput;
  public EditText phoneInput;
  public TextView regionText;
  public EditText addressInput;
  public EditText postalCodeInput;
  public SwitchMaterial defaultSwitch;
  public NumberPicker provincePicker;
  public NumberPicker cityPicker;
  public NumberPicker districtPicker;
  /**
   * Zero, the default when the extra is absent, means a new address.
   */
  public long addressId;
  public String province = "";
  public String city = "";
  public String district = "";

  // Region lists already loaded, keyed by parent
  public final HashMap<String, RegionOptions> regionCache = new HashMap<>();
  /**
   * These are the names currently in the province and city pickers; an empty array means nothing
   * has been loaded yet.
   */
  public String[] provinceNames = new String[0];
  public String[] cityNames = new String[0];

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_edit);
    addressId = getIntent().getLongExtra("addressId", 0);
    applyWindowStyle(findViewById(R.id.addressEditTopBar), true);
    applyBottomInsets(findViewById(R.id.addressEditBottomBar));
    nameInput = findViewById(R.id.nameInput);
    phoneInput = findViewById(R.id.phoneInput);
    regionText = findViewById(R.id.regionText);
    addressInput = findViewById(R.id.addressInput);
    postalCodeInput = findViewById(R.id.postalCodeInput);
    defaultSwitch = findViewById(R.id.defaultSwitch);
    ((TextView) findViewById(R.id.addressEditTitle)).setText(addressId > 0 ? "编辑收货地址" : "新增收货地址");
    setClickRunnable(findViewById(R.id.addressEditBack), new AddressEditTask(this, 0));
    setClickRunnable(findViewById(R.id.regionRow), new AddressEditTask(this, 1));
    setClickRunnable(findViewById(R.id.saveAddressButton), new AddressEditTask(this, 2));
    if (addressId > 0) {
      // Edit mode loads the whole address list, not a single record, and hands it to a callback
      // built with code 0.
      apiClient.get("/addresses", new AddressSaveCallback(this, 0));
    }
  }

  public final void updateRegionText() {
    // Trimming removes only the outer spaces. All three parts empty gives the placeholder, while
    // "A", "" and "C" displays as "A  C" with the inner double space kept.
    String region = (province + " " + city + " " + district).trim();
    if (region.isEmpty()) {
      regionText.setText("省 / 市 / 区");
      regionText.setTextColor(getColor(R.color.app_text_muted));
    } else {
      regionText.setText(region);
      regionText.setTextColor(getColor(R.color.app_text));
    }
  }


  public final void loadRegions(String parentCode, RegionPickerCallback callback) {
    // A null parent is folded into the empty key, which requests the top-level /regions list.
    if (parentCode == null) parentCode = "";
    RegionOptions cached = regionCache.get(parentCode);
    // A cache hit calls the callback at once, with no network request.
    if (cached != null) {
      callback.refreshPicker(cached.options, cached.subOptions);
      return;
    }
    KeyedResponseHandler handler = new KeyedResponseHandler(this, parentCode, callback, 11);
    // The URL uses the trimmed code, but the handler receives the raw parentCode, which is also
    // the key looked up in the cache above.
    String trimmed = parentCode.trim();
    apiClient.get(trimmed.isEmpty() ? "/regions" : "/regions?parent=" + trimmed, handler);
  }

  public static void setupPicker(NumberPicker picker, String[] displayValues, int selectedIndex) {
    // Displayed values are cleared before the range changes, so the old array is never paired with
    // the new bounds.
    picker.setDisplayedValues(null);
    picker.setMinValue(0);
    picker.setMaxValue(Math.max(0, displayValues.length - 1));
    picker.setDisplayedValues(displayValues);
    picker.setWrapSelectorWheel(false);
    // Blocking descendant focus stops the picker's inner text field from taking focus and raising
    // the keyboard.
    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    // The selection is clamped into the list: with 3 values, 5 becomes 2 and -1 becomes 0.
    picker.setValue(Math.min(Math.max(selectedIndex, 0), displayValues.length - 1));
  }

  public static int indexOfValue(String[] values, String target) {
    // Returns -1 for a null target or when nothing matches; with duplicates, the first index wins.
    if (target == null) return -1;
    for (int i = 0; i < values.length; i++) {
      if (target.equals(values[i])) return i;
    }
    return -1;
  }

  public static String selectedPickerValue(NumberPicker picker) {
    String[] values = picker.getDisplayedValues();
    // Null or empty displayed values return an empty string instead of indexing into nothing.
    if (values == null || values.length == 0) return "";
    int idx = Math.min(picker.getValue(), values.length - 1);
    return values[idx];
  }

  public static String sanitizeValue(String s) {
    // The "-" placeholder, the loading label and null all read back as an empty string.
    if ("-".equals(s) || "加载中".equals(s)) return "";
    return s == null ? "" : s;
  }

  public final void loadProvinceChildren() {
    if (provincePicker == null || provinceNames.length == 0) return;
    // The selected province name itself is passed as the parent key for its city list.
    String pCode = provinceNames[Math.min(provincePicker.getValue(), provinceNames.length - 1)];
    loadRegions(pCode, new RegionPickerCallback(this, 0));
  }

  public final void loadCityChildren() {
    if (cityPicker == null) return;
    // When there are no cities, the district picker is reset to a single "-" entry and no request
    // is made; districtPicker must already exist at this point.
    if (cityNames.length == 0) {
      setupPicker(districtPicker, new String[]{"-"}, 0);
      return;
    }
    String cCode = cityNames[Math.min(cityPicker.getValue(), cityNames.length - 1)];
    loadRegions(cCode, new RegionPickerCallback(this, 2));
  }

  public final int dpToPx(int dp) {
    return Math.round(dp * getResources().getDisplayMetrics().density);
  }

  public final TextView createHeaderView(int textId, String text) {
    TextView tv = new TextView(this);
    tv.setText(text);
    tv.setTextSize(15);
    tv.setTextColor(getColor(textId));
    // textId is applied as a color resource, and fake bold thickens the stroke without switching
    // typeface.
    tv.getPaint().setFakeBoldText(true);
    return tv;
  }
}
