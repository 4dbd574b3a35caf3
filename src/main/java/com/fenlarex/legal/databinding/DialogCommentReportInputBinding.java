/*
 * Inflates the dialog_comment_report_input layout and confirms that its three TextViews and one
 * EditText are present before handing back a binding. Either inflate overload ends in bind, which
 * checks the ids one after another. bind throws NullPointerException naming the first missing
 * view, and a root that is not a LinearLayout fails the cast instead.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class DialogCommentReportInputBinding {
  @NonNull
  public static DialogCommentReportInputBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentReportInputBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.dialog_comment_report_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentReportInputBinding bind(@NonNull final View rootView) {
    // Tracks the id under test so the failure path can name it.
    int id;
    missingId: {
      id = 2131363233;
      final TextView btnCancel = (TextView) ViewFinder.findChildViewById(2131363233, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131363234;
      final TextView btnConfirm = (TextView) ViewFinder.findChildViewById(2131363234, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = 2131363235;
      final EditText etReportContent = (EditText) ViewFinder.findChildViewById(2131363235, rootView);
      if (etReportContent == null) {
        break missingId;
      }

      id = 2131363236;
      final TextView tvTitle = (TextView) ViewFinder.findChildViewById(2131363236, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // the root view must be a LinearLayout
      final LinearLayout root = (LinearLayout) rootView;
      return new DialogCommentReportInputBinding();
    }
    // Reached only by a break, never by falling through, since the block ends in a return.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
