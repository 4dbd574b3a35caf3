/*
 * Inflates the dialog_privacy_consent layout and makes sure btnAgree, btnDisagree and tvMessage
 * exist before returning a binding. Lookups run in that order, and the first null aborts bind with
 * a NullPointerException carrying that view's resource name. A root that is not a LinearLayout
 * raises ClassCastException.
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

public final class DialogPrivacyConsentBinding {
  @NonNull
  public static DialogPrivacyConsentBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attachment, which leaves placing the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyConsentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.dialog_privacy_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyConsentBinding bind(@NonNull final View rootView) {
    // Kept in step with each lookup, so a failed lookup leaves its own id here.
    int id;
    missingId: {
      id = 2131363059;
      final TextView btnAgree = (TextView) ViewFinder.findChildViewById(2131363059, rootView);
      if (btnAgree == null) {
        break missingId;
      }

      id = 2131363060;
      final TextView btnDisagree = (TextView) ViewFinder.findChildViewById(2131363060, rootView);
      if (btnDisagree == null) {
        break missingId;
      }

      id = 2131363061;
      final TextView tvMessage = (TextView) ViewFinder.findChildViewById(2131363061, rootView);
      if (tvMessage == null) {
        break missingId;
      }

      // the root view must be a LinearLayout
      final LinearLayout root = (LinearLayout) rootView;
      return new DialogPrivacyConsentBinding();
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
