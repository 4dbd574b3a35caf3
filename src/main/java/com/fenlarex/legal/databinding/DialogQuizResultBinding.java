/*
 * Inflates the dialog_quiz_result layout and checks that six TextViews and one ImageView are
 * present, in a fixed order. bind stops at the first missing view and reports it by resource name
 * through a NullPointerException. When all are found, the root must be a FrameLayout or the cast
 * throws ClassCastException.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class DialogQuizResultBinding {
  @NonNull
  public static DialogQuizResultBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuizResultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The root is added to parent below only on
    // request, so the binding is built the same way in both cases.
    final View root = inflater.inflate(R.layout.dialog_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuizResultBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress; this is the value read after any break.
    int id;
    missingId: {
      id = 2131363207;
      final TextView btnCancel = (TextView) ViewFinder.findChildViewById(2131363207, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131363208;
      // btnConfirm is looked up as an ImageView, so the layout must declare it as one or this cast
      // fails.
      final ImageView btnConfirm = (ImageView) ViewFinder.findChildViewById(2131363208, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = 2131363209;
      final TextView tvRewardPoints = (TextView) ViewFinder.findChildViewById(2131363209, rootView);
      if (tvRewardPoints == null) {
        break missingId;
      }

      id = 2131363210;
      final TextView tvScore = (TextView) ViewFinder.findChildViewById(2131363210, rootView);
      if (tvScore == null) {
        break missingId;
      }

      id = 2131363211;
      final TextView tvSubtitle = (TextView) ViewFinder.findChildViewById(2131363211, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = 2131363212;
      final TextView tvTitle = (TextView) ViewFinder.findChildViewById(2131363212, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363213;
      final TextView xuanchuanLayoutMain = (TextView) ViewFinder.findChildViewById(2131363213, rootView);
      if (xuanchuanLayoutMain == null) {
        break missingId;
      }

      // the root view must be a FrameLayout
      final FrameLayout root = (FrameLayout) rootView;
      return new DialogQuizResultBinding();
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
