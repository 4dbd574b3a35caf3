package app.callback;

import android.app.Dialog;
import android.widget.Toast;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.profile.CheckinActivity;

import org.json.JSONObject;

/**
 * Result of a makeup check-in: success closes the dialog and shows the returned calendar; an error
 * keeps the dialog open with its button enabled again.
 */
public final class DialogRequestCallback implements JsonObjectCallback {
  /**
   * kind is stored but not read.
   */
  public final int kind;
  public final CheckinActivity activity;
  public final Dialog dialog;
  public final CheckinDay day;

  public DialogRequestCallback(CheckinActivity activity, Dialog dialog, CheckinDay day, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.dialog = dialog;
    this.day = day;
  }

  @Override
  public final void onObject(JSONObject json) {
    // The dialog closes before the calendar is rebuilt from the reply.
    dialog.dismiss();
    Toast.makeText(activity, day.date + " 补签成功", Toast.LENGTH_SHORT).show();
    // The reply is taken as the whole calendar and bound again, not patched for this one day.
    CheckinActivity.bindCheckinData(activity, json);
  }

  @Override
  public final void onError(String message) {
    // The button is enabled again so the makeup can be retried from the same dialog.
    dialog.findViewById(R.id.btnPrimary).setEnabled(true);
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
  }
}
