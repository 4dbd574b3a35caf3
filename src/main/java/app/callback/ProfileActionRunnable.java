/*
 * Runs one of the profile editor's actions, chosen by kind: leave the screen, launch the image
 * picker, choose gender, choose a birthday, open the region sheet, or save. The dialog actions
 * wire up the other callbacks in this package, and their results land back in fields of the same
 * activity. The region sheet puts three NumberPickers on the activity, requests provinces through
 * loadRegions, and relies on ProfileDismissListener to clear them. Saving posts those fields to
 * /profile, and ProfileResponseCallback kind 2 finishes the screen.
 */
package app.callback;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.mall.AddressEditActivity;
import com.fenlarex.legal.ui.profile.ProfileEditActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;

import org.json.JSONObject;

import app.util.TextHelper;
import androidx.appcompat.app.AlertDialog;

public final class ProfileActionRunnable implements Runnable {
  public final int kind;
  public final ProfileEditActivity activity;

  public ProfileActionRunnable(ProfileEditActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          ProfileEditActivity a = activity;
          // When opened from registration, MainActivity starts with NEW_TASK and CLEAR_TASK, so it
          // replaces the whole back stack before this screen finishes. Otherwise finishing only
          // returns to the previous screen.
          if (a.fromRegister) {
            a.startActivity(new Intent(a, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
          }
          a.finish();
          break;
        }
      case 1:
        activity.imagePickerLauncher.launch(new String[] {"image/*"});
        break;
      case 2:
        {
          ProfileEditActivity a = activity;
          String[] items = {"男", "女", "保密"};
          // ChoiceClickListener kind 0 uses the tapped position to index this same items array, so
          // the two must stay in step.
          new AlertDialog.Builder(a).setTitle("选择性别").setItems(items, new ChoiceClickListener(0, a, items)).show();
          break;
        }
      case 3:
        {
          ProfileEditActivity a = activity;
          Calendar.getInstance();
          // The dialog always opens on a fixed date. Its month argument is zero-based, so 2 shows
          // 15 March 1990. The chosen date goes to BirthdayDateListener.
          new DatePickerDialog(a, new BirthdayDateListener(a), 1990, 2, 15).show();
          break;
        }
      case 4:
        {
          ProfileEditActivity a = activity;
          BottomSheetDialog dlg = new BottomSheetDialog(a);
          LinearLayout panel = new LinearLayout(a);
          panel.setOrientation(LinearLayout.VERTICAL);
          panel.setBackgroundColor(android.graphics.Color.WHITE);
          LinearLayout header = new LinearLayout(a);
          header.setOrientation(LinearLayout.HORIZONTAL);
          header.setGravity(Gravity.CENTER_VERTICAL);
          header.setPadding(a.dpToPx(16), a.dpToPx(14), a.dpToPx(16), a.dpToPx(14));
          TextView btnCancel = new TextView(a);
          btnCancel.setText("取消");
          btnCancel.setTextSize(15f);
          btnCancel.setTextColor(a.getColor(R.color.text_secondary));
          btnCancel.setOnClickListener(new SheetCancelListener(dlg, 0));
          TextView tvTitle = new TextView(a);
          tvTitle.setText("选择所在地");
          tvTitle.setTextSize(16f);
          tvTitle.setTextColor(a.getColor(R.color.text_primary));
          tvTitle.getPaint().setFakeBoldText(true);
          tvTitle.setGravity(Gravity.CENTER);
          // Zero width with weight 1 lets the title take the space between the two buttons and
          // stay centred.
          LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
          TextView btnConfirm = new TextView(a);
          btnConfirm.setText("确定");
          btnConfirm.setTextSize(15f);
          btnConfirm.setTextColor(a.getColor(R.color.primary_blue));
          btnConfirm.getPaint().setFakeBoldText(true);
          header.addView(btnCancel);
          header.addView(tvTitle, titleLp);
          header.addView(btnConfirm);
          panel.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          View div = new View(a);
          div.setBackgroundColor(a.getColor(R.color.divider));
          panel.addView(div, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
          LinearLayout pickers = new LinearLayout(a);
          pickers.setOrientation(LinearLayout.HORIZONTAL);
          pickers.setPadding(a.dpToPx(8), a.dpToPx(8), a.dpToPx(8), a.dpToPx(16));
          // The pickers live on the activity so AvatarPickCallback and the value listeners can
          // reach them. They are non-null only from here until the sheet's dismiss listener clears
          // them.
          a.provincePicker = new NumberPicker(a);
          a.cityPicker = new NumberPicker(a);
          a.districtPicker = new NumberPicker(a);
          // Zero width with equal weight gives each of the three columns a third of the row, each
          // 180dp tall.
          pickers.addView(a.provincePicker, new LinearLayout.LayoutParams(0, a.dpToPx(180), 1));
          pickers.addView(a.cityPicker, new LinearLayout.LayoutParams(0, a.dpToPx(180), 1));
          pickers.addView(a.districtPicker, new LinearLayout.LayoutParams(0, a.dpToPx(180), 1));
          panel.addView(pickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          // Placeholder rows show until AvatarPickCallback replaces them with real labels.
          AddressEditActivity.setupPicker(a.provincePicker, new String[] {"加载中"}, 0);
          AddressEditActivity.setupPicker(a.cityPicker, new String[] {"-"}, 0);
          AddressEditActivity.setupPicker(a.districtPicker, new String[] {"-"}, 0);
          // Province changes go to kind 1 and city changes to kind 0. The district picker gets no
          // listener.
          a.provincePicker.setOnValueChangedListener(new PickerValueListener(a, 1));
          a.cityPicker.setOnValueChangedListener(new PickerValueListener(a, 0));
          // Confirm is passed to NavigationClickListener kind 1 together with the dialog. Cancel
          // only dismisses it.
          btnConfirm.setOnClickListener(new NavigationClickListener(1, a, dlg));
          dlg.setOnDismissListener(new ProfileDismissListener(a, 0));
          // The region request is sent before the sheet is shown. Its reply goes to
          // AvatarPickCallback kind 1, which skips the update if the picker was already cleared.
          a.loadRegions("", new AvatarPickCallback(a, 1));
          dlg.setContentView(panel);
          dlg.show();
          break;
        }
      default:
        {
          // If textOf gives an empty nickname, a prompt is shown and nothing is sent.
          String nickname = TextHelper.textOf(activity.nicknameInput);
          if (nickname.isEmpty()) {
            Toast.makeText(activity, "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
          }
          JSONObject payload = new JSONObject();
          try {
            payload.put("nickname", nickname);
            // Each key reads the activity field the other callbacks write. avatarUrl comes from
            // birthday, set by the upload reply. gender comes from birthdayText, set by the gender
            // dialog. birthday comes from gender, set by the date picker.
            payload.put("avatarUrl", activity.birthday);
            payload.put("gender", activity.birthdayText.getText().toString());
            payload.put("birthday", activity.gender);
            // Occupation and bio are trimmed before sending, and location comes from
            // getFullAddress.
            payload.put("occupation", activity.emailInput.getText().toString().trim());
            payload.put("location", activity.getFullAddress());
            payload.put("bio", activity.addressInput.getText().toString().trim());
          } catch (Exception ignored) {
          }
          // On success, ProfileResponseCallback kind 2 stores the nickname in prefs and finishes
          // the screen.
          activity.apiClient.post("/profile", payload.toString(), new app.callback.ProfileResponseCallback(activity, 2));
          break;
        }
    }
  }
}
