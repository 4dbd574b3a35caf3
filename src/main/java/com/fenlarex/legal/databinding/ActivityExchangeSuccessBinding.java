/*
 * Inflates the exchange success layout and checks twenty required child views before a binding is
 * returned. Both inflate overloads route into bind. bind tries each ID in turn, casts the result
 * to the expected widget class, and leaves the labeled block on the first null. That exit produces
 * a NullPointerException whose message is built from the resource name of the ID that failed.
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

public final class ActivityExchangeSuccessBinding {
  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached against the parent and attaches only on request. When attachToParent is
   * true, the parent must be non-null.
   */
  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeSuccessBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by name.
    int id;
    // The labeled block gives one shared error exit. Each break carries its failing ID out through
    // the id variable instead of duplicating the throw twenty times.
    missingId: {
      id = 2131362352;
      TextView tvAddressInst = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAddressInst == null) {
        break missingId;
      }

      id = 2131362353;
      TextView tvAddressTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = 2131362354;
      TextView tvAddressesLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAddressesLabel == null) {
        break missingId;
      }

      id = 2131362355;
      TextView tvItemLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvItemLabel == null) {
        break missingId;
      }

      id = 2131362356;
      LinearLayout tvItemsIndicator = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvItemsIndicator == null) {
        break missingId;
      }

      id = 2131362357;
      TextView tvNoteLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvNoteLabel == null) {
        break missingId;
      }

      id = 2131362358;
      // tvRemove is cast to LinearLayout, not TextView. If the layout's widget type for this ID
      // changes, this cast throws ClassCastException.
      LinearLayout tvRemove = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvRemove == null) {
        break missingId;
      }

      id = 2131362359;
      TextView tvRemoveInst = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRemoveInst == null) {
        break missingId;
      }

      id = 2131362360;
      TextView extraText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (extraText == null) {
        break missingId;
      }

      id = 2131362361;
      LinearLayout tvRemoveInstructions = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvRemoveInstructions == null) {
        break missingId;
      }

      id = 2131362362;
      TextView tvRemoveTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRemoveTitle == null) {
        break missingId;
      }

      id = 2131362363;
      LinearLayout extraRow = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (extraRow == null) {
        break missingId;
      }

      id = 2131362364;
      TextView extraRowText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (extraRowText == null) {
        break missingId;
      }

      id = 2131362365;
      // tvUploadTitle is cast to ImageView, so the layout must declare an ImageView or a subclass
      // of it for this ID.
      ImageView tvUploadTitle = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = 2131362366;
      TextView viewCompleted = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (viewCompleted == null) {
        break missingId;
      }

      id = 2131362367;
      LinearLayout viewCompletedBack = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (viewCompletedBack == null) {
        break missingId;
      }

      id = 2131362368;
      TextView viewEmptyState = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (viewEmptyState == null) {
        break missingId;
      }

      id = 2131362369;
      TextView footerText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362370;
      LinearLayout vipLabel = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (vipLabel == null) {
        break missingId;
      }

      id = 2131362371;
      TextView vipText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (vipText == null) {
        break missingId;
      }

      // Reaching this line means all twenty lookups returned non-null. The root must still be a
      // LinearLayout for the cast to pass.
      LinearLayout rootView2 = (LinearLayout) rootView;
      return new ActivityExchangeSuccessBinding();
    }
    // Example: if the views at 2131362360 and 2131362370 are both missing, the loop-free sequence
    // stops at 2131362360 and only that entry is reported.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
