/*
 * Inflates the dialog_update_prompt layout and checks for its five TextViews. bind tests each
 * lookup for null in order, so the exception it throws always names the earliest missing view.
 * With all five present, the root is cast to LinearLayout and a binding is returned.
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

public final class DialogUpdatePromptBinding {
  @NonNull
  public static DialogUpdatePromptBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePromptBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.dialog_update_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePromptBinding bind(@NonNull final View rootView) {
    // Reassigned before every lookup so the failure branch reports the right id.
    int id;
    missingId: {
      id = 2131363508;
      final TextView btnCancelUpdate = (TextView) ViewFinder.findChildViewById(2131363508, rootView);
      if (btnCancelUpdate == null) {
        break missingId;
      }

      id = 2131363509;
      final TextView btnConfirmUpdate = (TextView) ViewFinder.findChildViewById(2131363509, rootView);
      if (btnConfirmUpdate == null) {
        break missingId;
      }

      id = 2131363510;
      final TextView tvIgnoreAndUpdate = (TextView) ViewFinder.findChildViewById(2131363510, rootView);
      if (tvIgnoreAndUpdate == null) {
        break missingId;
      }

      id = 2131363511;
      final TextView tvUpdateMessage = (TextView) ViewFinder.findChildViewById(2131363511, rootView);
      if (tvUpdateMessage == null) {
        break missingId;
      }

      id = 2131363512;
      final TextView tvUpdateTitle = (TextView) ViewFinder.findChildViewById(2131363512, rootView);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // the root view must be a LinearLayout
      final LinearLayout root = (LinearLayout) rootView;
      return new DialogUpdatePromptBinding();
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tvUpdateTitle is missing, the first four lookups pass and the message
    // names that view's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
