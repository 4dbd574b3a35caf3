/*
 * Inflates the feedback layout and verifies that twenty-six required child views are present
 * before returning a binding. The inflate overloads only build the root and optionally attach it.
 * bind then walks the IDs in ascending order, casting each found view and breaking out of the
 * labeled block at the first null. That break leads to a NullPointerException whose message names
 * the failing view's resource entry. Nothing further is checked once one view is missing.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ActivityFeedbackBinding {
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching gives the root layout params from that parent.
   * The explicit addView then attaches it only when asked, which requires a non-null parent.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by name.
    int id;
    // Each assignment to id precedes its lookup. This ordering is what lets the shared error path
    // below report the exact view that failed.
    missingId: {
      id = 2131362456;
      FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      id = 2131362457;
      EditText etEmail = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (etEmail == null) {
        break missingId;
      }

      id = 2131362458;
      EditText etFeedback = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (etFeedback == null) {
        break missingId;
      }

      id = 2131362459;
      TextView tvBack = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvBack == null) {
        break missingId;
      }

      id = 2131362460;
      // Several IDs are cast to LinearLayout, ImageView or TextView regardless of how the local
      // variable is named. Each cast must match the widget class declared in the layout, or
      // ClassCastException escapes bind.
      LinearLayout tvCategoryHealth = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryHealth == null) {
        break missingId;
      }

      id = 2131362461;
      TextView tvHint = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvHint == null) {
        break missingId;
      }

      id = 2131362462;
      ImageView tvCategoryHealthIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryHealthIcon == null) {
        break missingId;
      }

      id = 2131362463;
      ImageView tvCategoryOthers = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryOthers == null) {
        break missingId;
      }

      id = 2131362464;
      ImageView tvCategoryOthersIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryOthersIcon == null) {
        break missingId;
      }

      id = 2131362465;
      ImageView tvCategoryPrivacy = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryPrivacy == null) {
        break missingId;
      }

      id = 2131362466;
      ImageView tvCategoryPrivacyIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryPrivacyIcon == null) {
        break missingId;
      }

      id = 2131362467;
      LinearLayout tvCategoryRealty = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryRealty == null) {
        break missingId;
      }

      id = 2131362468;
      TextView tvSection = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvSection == null) {
        break missingId;
      }

      id = 2131362469;
      // Lookups continue in strict ID order, so a missing view here stops the search before any
      // later category, extra or footer view is looked up.
      LinearLayout llSection = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llSection == null) {
        break missingId;
      }

      id = 2131362470;
      ImageView tvCategoryRealtyIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryRealtyIcon == null) {
        break missingId;
      }

      id = 2131362471;
      TextView tvCategoryTech = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryTech == null) {
        break missingId;
      }

      id = 2131362472;
      // tvCategoryTechIcon is cast to LinearLayout. Changing that view to an image in the layout
      // would break this cast.
      LinearLayout tvCategoryTechIcon = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryTechIcon == null) {
        break missingId;
      }

      id = 2131362473;
      ImageView ivExtra = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivExtra == null) {
        break missingId;
      }

      id = 2131362474;
      TextView tvCategoryTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = 2131362475;
      LinearLayout llExtra = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llExtra == null) {
        break missingId;
      }

      id = 2131362476;
      ImageView ivExtraIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivExtraIcon == null) {
        break missingId;
      }

      id = 2131362477;
      TextView tvCategoryTraffic = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryTraffic == null) {
        break missingId;
      }

      id = 2131362478;
      LinearLayout tvCategoryTrafficIcon = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvCategoryTrafficIcon == null) {
        break missingId;
      }

      id = 2131362479;
      ImageView ivFooterIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivFooterIcon == null) {
        break missingId;
      }

      id = 2131362480;
      TextView tvFooter = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFooter == null) {
        break missingId;
      }

      id = 2131362481;
      // This is the last lookup. Only when it succeeds does control fall through to the root cast
      // and the return.
      LinearLayout llFooter = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llFooter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before the binding is created.
      LinearLayout rootView2 = (LinearLayout) rootView;
      return new ActivityFeedbackBinding();
    }
    // Example: if the first lookup at 2131362456 fails, id still holds 2131362456 here, and the
    // message names that entry even if many later views are missing too.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
