/*
 * Inflates the dialog_update_download layout and confirms that its three TextViews and one
 * ProgressBar exist. bind checks them in order and throws NullPointerException with the resource
 * name of the first one missing. Once all are present, the root must be a LinearLayout.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class DialogUpdateDownloadBinding {
  @NonNull
  public static DialogUpdateDownloadBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateDownloadBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true the root is added by hand,
    // which requires parent to be non-null.
    final View root = inflater.inflate(R.layout.dialog_update_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateDownloadBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = 2131363504;
      final TextView tvDownloadMessage = (TextView) ViewFinder.findChildViewById(2131363504, rootView);
      if (tvDownloadMessage == null) {
        break missingId;
      }

      id = 2131363505;
      // This id must refer to a ProgressBar in the layout, or the cast throws ClassCastException
      // before the null check runs.
      final ProgressBar tvDownloadProgress = (ProgressBar) ViewFinder.findChildViewById(2131363505, rootView);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = 2131363506;
      final TextView tvDownloadStatus = (TextView) ViewFinder.findChildViewById(2131363506, rootView);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = 2131363507;
      final TextView tvDownloadTitle = (TextView) ViewFinder.findChildViewById(2131363507, rootView);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      // the root view must be a LinearLayout
      final LinearLayout root = (LinearLayout) rootView;
      return new DialogUpdateDownloadBinding();
    }
    // Resolves the numeric id to its resource name, so the error names the view rather than a raw
    // number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
