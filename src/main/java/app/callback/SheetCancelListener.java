/*
 * Dismisses the given bottom sheet when the view is tapped. Every kind does the same, and
 * dismissing also runs the sheet's dismiss listener, such as ProfileDismissListener.
 */
package app.callback;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetCancelListener implements View.OnClickListener {
  public final int kind;
  public final BottomSheetDialog dialog;

  public SheetCancelListener(BottomSheetDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 1:
        dialog.dismiss();
        break;
      case 0:
        {
          dialog.dismiss();
          break;
        }
      default:
        {
          dialog.dismiss();
          break;
        }
    }
  }
}
