/*
 * Verifies the action-sheet dialog layout. inflate builds R.layout.dialog_action_sheet and calls
 * bind, which checks four child ids in order and casts the root to LinearLayout partway through.
 * It throws on the first missing id and otherwise returns an object that holds no views.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

/**
 * No fields, so an instance only records that the layout passed the checks in bind.
 */
public final class DialogActionSheetBinding {
  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given, while attaching is left to the addView
    // call that follows.
    View root = inflater.inflate(R.layout.dialog_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result breaks out of the labeled block, and id then names the missing view in the
      // exception.
      id = R.id.btnCancel;
      TextView btnCancel = ViewFinder.findChildViewById(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = ViewFinder.findChildViewById(id, rootView);
      if (layoutOptions == null) {
        break missingId;
      }

      // The layout root itself is expected to be a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // These two lookups run after the root cast, so a root that is not a LinearLayout throws
      // ClassCastException before tvSubtitle or tvTitle are checked.
      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewFinder.findChildViewById(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogActionSheetBinding();
    }
    // If btnCancel and layoutOptions are found but tvSubtitle is not, id is R.id.tvSubtitle and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
