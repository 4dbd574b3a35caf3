/*
 * Inflates the dialog_share layout and checks that three TextViews and the LinearLayouts
 * btnMomentsShare, btnWxShare and qrSwitchContainer all exist. bind visits them in a fixed order
 * and leaves its labeled block at the first null, naming that view in a NullPointerException.
 * Otherwise the root must cast to LinearLayout before a binding is returned.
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

public final class DialogShareBinding {
  @NonNull
  public static DialogShareBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent while telling the inflater not to attach keeps the parent's layout params.
    // The actual attach is left to the addView call.
    final View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = 2131363303;
      final TextView btnCancel = (TextView) ViewFinder.findChildViewById(2131363303, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131363304;
      // btnMomentsShare is a container rather than a TextView, so the layout must declare it as
      // LinearLayout for this cast to succeed.
      final LinearLayout btnMomentsShare = (LinearLayout) ViewFinder.findChildViewById(2131363304, rootView);
      if (btnMomentsShare == null) {
        break missingId;
      }

      id = 2131363305;
      final LinearLayout btnWxShare = (LinearLayout) ViewFinder.findChildViewById(2131363305, rootView);
      if (btnWxShare == null) {
        break missingId;
      }

      id = 2131363306;
      final TextView hangyehuodongLayoutbg2 = (TextView) ViewFinder.findChildViewById(2131363306, rootView);
      if (hangyehuodongLayoutbg2 == null) {
        break missingId;
      }

      id = 2131363307;
      final TextView hangyehuodongLayoutbg3 = (TextView) ViewFinder.findChildViewById(2131363307, rootView);
      if (hangyehuodongLayoutbg3 == null) {
        break missingId;
      }

      id = 2131363308;
      final LinearLayout qrSwitchContainer = (LinearLayout) ViewFinder.findChildViewById(2131363308, rootView);
      if (qrSwitchContainer == null) {
        break missingId;
      }

      // the root view must be a LinearLayout
      final LinearLayout root = (LinearLayout) rootView;
      return new DialogShareBinding();
    }
    // Only a break lands here, so id always names a lookup that came back null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
