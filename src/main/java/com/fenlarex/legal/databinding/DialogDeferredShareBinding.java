/*
 * Inflates the dialog_deferred_share layout and checks for cancelNosharebtn, iconClock, sharebtn
 * and text2, in that order. bind breaks out of the labeled block at the first null lookup and
 * turns the recorded id into a resource name for the NullPointerException message. If all are
 * found, the root must still cast to LinearLayout.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class DialogDeferredShareBinding {
  @NonNull
  public static DialogDeferredShareBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeferredShareBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.dialog_deferred_share, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeferredShareBinding bind(@NonNull final View rootView) {
    // Declared outside the block so the code after it can read the last id tried.
    int id;
    missingId: {
      id = 2131362262;
      final TextView cancelNosharebtn = (TextView) ViewFinder.findChildViewById(2131362262, rootView);
      if (cancelNosharebtn == null) {
        break missingId;
      }

      id = 2131362263;
      final ImageView iconClock = (ImageView) ViewFinder.findChildViewById(2131362263, rootView);
      if (iconClock == null) {
        break missingId;
      }

      id = 2131362264;
      final TextView sharebtn = (TextView) ViewFinder.findChildViewById(2131362264, rootView);
      if (sharebtn == null) {
        break missingId;
      }

      id = 2131362265;
      final TextView text2 = (TextView) ViewFinder.findChildViewById(2131362265, rootView);
      if (text2 == null) {
        break missingId;
      }

      // the root view must be a LinearLayout
      final LinearLayout root = (LinearLayout) rootView;
      return new DialogDeferredShareBinding();
    }
    // If bind is handed a view that lacks some of these ids, the first one absent in lookup order
    // is the one named here.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
