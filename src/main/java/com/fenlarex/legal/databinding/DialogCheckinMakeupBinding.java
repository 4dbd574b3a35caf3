/*
 * Inflates the dialog_checkin_makeup layout and checks that each required child view exists,
 * failing fast with the resource name of the first one missing. Both inflate overloads lead into
 * bind. bind walks the child ids in a fixed order inside a labeled block. It returns a binding
 * only once every lookup has succeeded and the root casts to FrameLayout.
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

public final class DialogCheckinMakeupBinding {
  @NonNull
  public static DialogCheckinMakeupBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckinMakeupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root, and the attach is done by hand below.
    final View root = inflater.inflate(R.layout.dialog_checkin_makeup, parent, false);
    // When attachToParent is true the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckinMakeupBinding bind(@NonNull final View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = 2131362131;
      final ImageView icClose = (ImageView) ViewFinder.findChildViewById(2131362131, rootView);
      if (icClose == null) {
        break missingId;
      }

      id = 2131362132;
      final ImageView icRuleTip = (ImageView) ViewFinder.findChildViewById(2131362132, rootView);
      if (icRuleTip == null) {
        break missingId;
      }

      id = 2131362133;
      final TextView makeupCountText = (TextView) ViewFinder.findChildViewById(2131362133, rootView);
      if (makeupCountText == null) {
        break missingId;
      }

      id = 2131362134;
      final ImageView makeupIcon = (ImageView) ViewFinder.findChildViewById(2131362134, rootView);
      if (makeupIcon == null) {
        break missingId;
      }

      id = 2131362135;
      final FrameLayout makeupIconArea = (FrameLayout) ViewFinder.findChildViewById(2131362135, rootView);
      if (makeupIconArea == null) {
        break missingId;
      }

      id = 2131362136;
      final TextView makeupPriceText = (TextView) ViewFinder.findChildViewById(2131362136, rootView);
      if (makeupPriceText == null) {
        break missingId;
      }

      id = 2131362137;
      // This view must be present, but no reference to it is kept.
      if ((ImageView) ViewFinder.findChildViewById(2131362137, rootView) == null) {
        break missingId;
      }

      id = 2131362138;
      final FrameLayout xuanchuanLayoutMain = (FrameLayout) ViewFinder.findChildViewById(2131362138, rootView);
      if (xuanchuanLayoutMain == null) {
        break missingId;
      }

      id = 2131362139;
      final TextView textMessage = (TextView) ViewFinder.findChildViewById(2131362139, rootView);
      if (textMessage == null) {
        break missingId;
      }

      id = 2131362140;
      final TextView textTitle = (TextView) ViewFinder.findChildViewById(2131362140, rootView);
      if (textTitle == null) {
        break missingId;
      }

      // the root view must be a FrameLayout
      final FrameLayout root = (FrameLayout) rootView;
      return new DialogCheckinMakeupBinding();
    }
    // Lookups stop at the first null, so only that view's resource name is reported. For example,
    // if the first lookup returns null, none of the later ids are checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
