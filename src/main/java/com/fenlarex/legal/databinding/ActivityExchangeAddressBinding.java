/*
 * Inflates the exchange address layout and confirms that nineteen required child views exist under
 * its root before returning a binding. Either inflate overload passes control into bind, which
 * walks the IDs one by one and casts each found view to the widget class the code expects. The
 * first lookup that yields null breaks out of the labeled block. That failure is reported as a
 * NullPointerException naming the view's resource entry.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Used only through its static methods, and instances come from bind.
 */
public final class ActivityExchangeAddressBinding {
  @NonNull
  public static ActivityExchangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToParent false still lets the inflater build the root's layout
   * params from it. Attaching is a separate addView step taken only on request.
   */
  @NonNull
  public static ActivityExchangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exchange_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeAddressBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by name.
    int id;
    // Each step assigns id before the lookup, so every break leaves id set to the failing view's
    // ID. Moving an assignment after its lookup would report the previous view instead.
    missingId: {
      id = 2131362373;
      TextView tvAddressInst = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAddressInst == null) {
        break missingId;
      }

      id = 2131362374;
      TextView tvAddressTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = 2131362375;
      TextView tvAddressesLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAddressesLabel == null) {
        break missingId;
      }

      id = 2131362376;
      TextView tvImport = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvImport == null) {
        break missingId;
      }

      id = 2131362377;
      TextView tvNoteLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvNoteLabel == null) {
        break missingId;
      }

      id = 2131362378;
      TextView tvRemove = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRemove == null) {
        break missingId;
      }

      id = 2131362379;
      // Each found view is cast to the class written here. If the layout declares a different
      // widget type for the ID, the cast throws ClassCastException rather than the missing-view
      // error.
      LinearLayout tvUploadTitle = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = 2131362380;
      FrameLayout view2 = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (view2 == null) {
        break missingId;
      }

      id = 2131362381;
      LinearLayout viewEmptyState = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (viewEmptyState == null) {
        break missingId;
      }

      id = 2131362382;
      LinearLayout viewEmptyStateIllustration = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (viewEmptyStateIllustration == null) {
        break missingId;
      }

      id = 2131362383;
      LinearLayout viewUnlocked = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (viewUnlocked == null) {
        break missingId;
      }

      id = 2131362384;
      // ShapeableImageView comes from the Material Components library, so that library must be on
      // the classpath for this cast to resolve.
      ShapeableImageView viewUnlockedImage = (ShapeableImageView) ViewFinder.findChildViewById(id, rootView);
      if (viewUnlockedImage == null) {
        break missingId;
      }

      id = 2131362385;
      TextView viewUnlockedSubtitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (viewUnlockedSubtitle == null) {
        break missingId;
      }

      id = 2131362386;
      TextView viewUnlockedTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (viewUnlockedTitle == null) {
        break missingId;
      }

      id = 2131362387;
      TextView vipLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (vipLabel == null) {
        break missingId;
      }

      id = 2131362388;
      TextView vipText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (vipText == null) {
        break missingId;
      }

      id = 2131362389;
      EditText inputField = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (inputField == null) {
        break missingId;
      }

      id = 2131362390;
      TextView inputLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (inputLabel == null) {
        break missingId;
      }

      id = 2131362391;
      LinearLayout vipTextContent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (vipTextContent == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws before the binding is created.
      LinearLayout rootView2 = (LinearLayout) rootView;
      return new ActivityExchangeAddressBinding();
    }
    // Example: if the view at 2131362384 is missing, every earlier lookup has succeeded, id holds
    // 2131362384, and the message names that entry.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
