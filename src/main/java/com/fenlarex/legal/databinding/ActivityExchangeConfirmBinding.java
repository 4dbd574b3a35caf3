/*
 * Inflates the exchange confirmation layout and verifies that sixteen required child views are
 * present before returning a binding. The inflate overloads only create and optionally attach the
 * root. All validation lives in bind, which casts each lookup result and exits the labeled block
 * on the first null. The exception that follows turns the last assigned ID into its resource name,
 * so the message points at exactly one view.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityExchangeConfirmBinding {
  @NonNull
  public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params even when not attaching. A true attachToParent with a
   * null parent cannot be satisfied.
   */
  @NonNull
  public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exchange_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeConfirmBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by name.
    int id;
    // Lookups run in ascending ID order from 2131362322 to 2131362337. The block exits at the
    // first null, so later IDs are not searched at all.
    missingId: {
      id = 2131362322;
      TextView tvAddressInst = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAddressInst == null) {
        break missingId;
      }

      id = 2131362323;
      TextView tvAddressTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = 2131362324;
      TextView tvAddressesLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAddressesLabel == null) {
        break missingId;
      }

      id = 2131362325;
      // tvDivider is cast to FrameLayout and tvNoteLabel to LinearLayout. These casts must match
      // the widget classes declared in the layout, or a ClassCastException escapes bind.
      FrameLayout tvDivider = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvDivider == null) {
        break missingId;
      }

      id = 2131362326;
      TextView tvItemLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvItemLabel == null) {
        break missingId;
      }

      id = 2131362327;
      LinearLayout tvItemsIndicator = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvItemsIndicator == null) {
        break missingId;
      }

      id = 2131362328;
      LinearLayout tvNoteLabel = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvNoteLabel == null) {
        break missingId;
      }

      id = 2131362329;
      TextView tvRemove = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRemove == null) {
        break missingId;
      }

      id = 2131362330;
      TextView tvUploadTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = 2131362331;
      TextView extraText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (extraText == null) {
        break missingId;
      }

      id = 2131362332;
      LinearLayout view2 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (view2 == null) {
        break missingId;
      }

      id = 2131362333;
      // This cast to the Material ShapeableImageView ties bind to that library class for this ID.
      ShapeableImageView viewConfirm = (ShapeableImageView) ViewFinder.findChildViewById(id, rootView);
      if (viewConfirm == null) {
        break missingId;
      }

      id = 2131362334;
      TextView viewConfirmSubtitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (viewConfirmSubtitle == null) {
        break missingId;
      }

      id = 2131362335;
      TextView viewConfirmTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (viewConfirmTitle == null) {
        break missingId;
      }

      id = 2131362336;
      TextView vipText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (vipText == null) {
        break missingId;
      }

      id = 2131362337;
      LinearLayout vipTextContent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (vipTextContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another class fails at
      // this line.
      LinearLayout rootView2 = (LinearLayout) rootView;
      return new ActivityExchangeConfirmBinding();
    }
    // Control reaches this point only through a break, so id is the one failing ID.
    // getResourceName throws Resources.NotFoundException if that ID has no entry.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
